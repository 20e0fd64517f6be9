/*
 * Concrete binding for privilio_dialog_time_not_enough. mapBindings walks the inflated tree into
 * an eighteen-slot array using the id table below. The second constructor casts each slot and
 * passes it to the parent in the parent's argument order. After setup the object tracks one dirty
 * bit under its own lock: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. There are no variables or observed fields, so none of these
 * calls changes a view.
 */
package com.braberio.watermelon.control.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.R;

public class PrivilioDialogTimeNotEnoughBindingImpl extends PrivilioDialogTimeNotEnoughBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 17 in the order the ids are listed. Slot 0 is reserved for the root,
     * which has no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.layout_main_option, 6);
        sViewsWithIds.put(R.id.tv_tag, 7);
        sViewsWithIds.put(R.id.layout_price, 8);
        sViewsWithIds.put(R.id.tv_currency_symbol, 9);
        sViewsWithIds.put(R.id.tv_main_price_value, 10);
        sViewsWithIds.put(R.id.tv_main_desc, 11);
        sViewsWithIds.put(R.id.btn_renew_now, 12);
        sViewsWithIds.put(R.id.layout_other_options, 13);
        sViewsWithIds.put(R.id.btn_option_1, 14);
        sViewsWithIds.put(R.id.btn_option_2, 15);
        sViewsWithIds.put(R.id.barrier_above_footer, 16);
        sViewsWithIds.put(R.id.layout_footer_features, 17);
    }
    // Pending rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;

    public PrivilioDialogTimeNotEnoughBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public PrivilioDialogTimeNotEnoughBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices pick slots to match the parent's alphabetical parameters. Example: the first
        // argument, barrierAboveFooter, reads bindings[16] because R.id.barrier_above_footer maps
        // to 16, and the last, tvTitle, reads bindings[4] from R.id.tv_title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // rootFrame is slot 0, the same view as root, so its tag is cleared first. setRootTag then
        // records this binding on it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into the single bit 0x1 and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while the lock is
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
}
