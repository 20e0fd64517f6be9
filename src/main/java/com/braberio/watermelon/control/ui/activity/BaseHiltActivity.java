package com.braberio.watermelon.control.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the keyboard editor: a Hilt entry point (through Hilt_KeyboardEditActivity) whose
 * subclass supplies its binding with getViewBinding() and sets itself up in initData(Bundle).
 */
public abstract class BaseHiltActivity<VB extends ViewBinding> extends Hilt_KeyboardEditActivity<VB> {

    public abstract VB getViewBinding();

    @Override
    public VB getBinding() {
        return getViewBinding();
    }
}
