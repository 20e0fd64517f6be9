/*
 * Adds a dialog-close hook to the binding activity. onDialogClosed ignores its argument and, being
 * final, cannot be overridden.
 */
package com.braberio.watermelon.core.base.ui.activity;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.Nullable;

public abstract class BaseDialogActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> {
    public final void onDialogClosed(@Nullable Object data) {
    }
}
