/*
 * Concrete binding for activity_game. A static id-to-slot table lets mapBindings collect the
 * layout's views into a 7-entry array, and the constructor hands six of them to
 * ActivityGameBinding by slot. The layout has no binding expressions, so the dirty-flag cycle only
 * records that a rebind is pending. invalidateAll sets bit 0x1 and asks for a rebind,
 * executeBindings clears the flags, and hasPendingBindings reports whether any bit remains.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root FrameLayout is slot 0 and found by its tag; the 6 views with ids are slots 1 to 6.
 * There are no variables and no observed fields, so the local field count is 0.
 */
public class ActivityGameBindingImpl extends ActivityGameBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_game, 1);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.game_controller, 2);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_panel, 3);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.game_notice, 4);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.loading_view, 5);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_setting, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 plus the six ids in sViewsWithIds. A new id needs both a new
        // slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or this throws ClassCastException.
        // Slot numbers come from sViewsWithIds; for example, btn_setting is slot 6 and becomes
        // btnSetting.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.sydalix.hm_cloud.widget.GameController) bindings[2]
            , (com.sydalix.hm_cloud.widget.GameNoticeView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.sydalix.hm_cloud.widget.LoadingView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a later executeBindings, which here does nothing but clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with every bit set, so this is true from construction until the
            // first executeBindings clears them.
            if (mDirtyFlags != 0) {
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
        // No observable is tracked, so a field change never leads to a rebind.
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
