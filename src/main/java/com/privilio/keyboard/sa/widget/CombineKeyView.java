package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A key that sends several codes at once; it draws and sends like {@link KeyView}. */
public class CombineKeyView extends KeyView {
    public CombineKeyView(@NonNull Context context) {
        super(context);
    }

    public CombineKeyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
