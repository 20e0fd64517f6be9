package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The round, square and mouse keys of the older layouts. It draws and sends like {@link KeyViewAt}; in Edit
 * mode a tap without a drag is a click, which the game controller handles through its click listener.
 */
public class KeyView extends KeyViewAt {
    public KeyView(@NonNull Context context) {
        this(context, null);
    }

    public KeyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEditClickCallback(this::performClick);
    }
}
