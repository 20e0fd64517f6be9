/*
 * Gives callers the SurfaceView that a render implementation draws on.
 */
package com.media.atkit.listeners;

import android.view.SurfaceView;

public interface IRenderViewBase {
    SurfaceView getView();
}
