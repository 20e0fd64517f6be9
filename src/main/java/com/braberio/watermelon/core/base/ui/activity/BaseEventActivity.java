/*
 * Overrides onCreate only to pass the saved state to the superclass, so creation behaves exactly
 * as in BaseDialogActivity.
 */
package com.braberio.watermelon.core.base.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.Nullable;

public abstract class BaseEventActivity<VB extends ViewBinding> extends BaseDialogActivity<VB> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
