/*
 * Concrete binding for dialog_common_app, built directly by AppCommonDialog over the view it
 * inflates. mapBindings places the layout's views into a 5-entry array using sViewsWithIds. The
 * constructor then passes slots 3, 4, 2 and 1 to the base as btnLeft, btnRight, tvSubtitle and
 * tvTitle. With no binding expressions, the dirty flags only mark a rebind as pending until
 * executeBindings clears them.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root FrameLayout is slot 0 and found by its tag; the 4 views with ids are slots 1 to 4.
 * There are no variables and no observed fields, so the local field count is 0.
 */
public class DialogCommonAppBindingImpl extends DialogCommonAppBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_title, 1);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_subtitle, 2);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_left, 3);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_right, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogCommonAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus four ids; the count must cover the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogCommonAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not sViewsWithIds: btn_left is
        // slot 3 but is the first argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Flags begin with every bit set, so this is true until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
