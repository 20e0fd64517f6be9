/*
 * Concrete binding for view_keyboard_list. The static table maps seven view ids to slots 1 to 7 of
 * the array that mapBindings fills, and slot 0 holds the root ConstraintLayout. The three-argument
 * constructor passes those slots to the abstract parent in that parent's parameter order. The
 * layout has no variables or observed fields, so the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and schedules the pass, and executeBindings clears it.
 */
package com.sydalix.hm_cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public class ViewKeyboardListBindingImpl extends ViewKeyboardListBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. Each index must agree
        // with the cast at that index in the constructor: gamepad_config is put at 2, and
        // bindings[2] becomes the gamepadConfig argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.gamepad_config, 2);
        sViewsWithIds.put(R.id.tv_gamepad_open, 3);
        sViewsWithIds.put(R.id.rv_gamepad, 4);
        sViewsWithIds.put(R.id.keyboard_config, 5);
        sViewsWithIds.put(R.id.tv_keyboard_open, 6);
        sViewsWithIds.put(R.id.rv_keyboard, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewKeyboardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: the root at index 0 plus the seven indices 1 to 7 put into the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ViewKeyboardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then stores this binding on
        // root, so later lookups from that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set. This call replaces that value with 1, so a first
        // bind is pending before any caller has done anything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched (the local field count is 0), so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a binding pass only clears the pending flag,
        // under the same lock that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
