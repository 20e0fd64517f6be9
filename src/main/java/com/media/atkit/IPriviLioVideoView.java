package com.media.atkit;

import com.media.atkit.widgets.IBasePriviLioVideoView;

/** The stream view as BaseVideoView drives it. */
public interface IPriviLioVideoView extends IBasePriviLioVideoView {
    void hideKeyboard();
}
