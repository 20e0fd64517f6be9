/*
 * Concrete binding for the mouse-mode row. A static table gives each child view ID a slot in the
 * array mapBindings fills, and the constructor passes those slots to the base in its order, with
 * slot 0 as the root. There are no variables or expressions, so executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydalix.hm_cloud.R;

public class IncludeHmNativeSettingMouseRowBindingImpl extends IncludeHmNativeSettingMouseRowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The IDs carry a demo_ prefix while the fields do not, so the slot numbers are the only
        // link between them. For example, demo_item_touch is slot 1 and ends up in itemMouseTouch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.demo_item_touch, 1);
        sViewsWithIds.put(R.id.demo_iv_mouse_touch, 2);
        sViewsWithIds.put(R.id.demo_tv_mouse_touch, 3);
        sViewsWithIds.put(R.id.demo_item_mouse_click, 4);
        sViewsWithIds.put(R.id.demo_iv_mouse_click, 5);
        sViewsWithIds.put(R.id.demo_tv_mouse_click, 6);
        sViewsWithIds.put(R.id.demo_item_no_attack, 7);
        sViewsWithIds.put(R.id.demo_iv_mouse_no_attack, 8);
        sViewsWithIds.put(R.id.demo_tv_mouse_no_attack, 9);
    }

    public IncludeHmNativeSettingMouseRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 slots is the nine IDs above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IncludeHmNativeSettingMouseRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the base's parameter order. For example, bindings[4]
        // (demo_item_mouse_click) is the first argument, itemMouseClick, and bindings[0] becomes
        // rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flag value with 0x1 and schedules the first pass.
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
            // Non-zero from invalidateAll until executeBindings resets the flag, read under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
