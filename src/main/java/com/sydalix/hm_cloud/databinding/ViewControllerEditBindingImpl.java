/*
 * Maps ten ids to slots 1 to 10 of an eleven-element array, casts those slots into the parent's
 * fields and stores this binding on the root. A single dirty-flag word is set by invalidateAll and
 * cleared by executeBindings. No variables are bound and no fields are observed, so a rebind
 * changes no view.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public class ViewControllerEditBindingImpl extends ViewControllerEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indices into the array that mapBindings returns. Slot 0 is the root
        // LinearLayout, which is why the size passed to mapBindings is 11.
        sViewsWithIds.put(R.id.layout_board, 1);
        sViewsWithIds.put(R.id.btn_exit_edit, 2);
        sViewsWithIds.put(R.id.btn_add_key, 3);
        sViewsWithIds.put(R.id.btn_add_combine_key, 4);
        sViewsWithIds.put(R.id.btn_add_roulette_key, 5);
        sViewsWithIds.put(R.id.btn_add_container_key, 6);
        sViewsWithIds.put(R.id.btn_edit_more, 7);
        sViewsWithIds.put(R.id.btn_edit, 8);
        sViewsWithIds.put(R.id.btn_save_edit, 9);
        sViewsWithIds.put(R.id.btn_edit_fold, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ViewControllerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ViewControllerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slots are taken out of sequence. For
        // example, bindings[4] (btn_add_combine_key) comes first as addCombineKeyButton, and
        // bindings[1] (layout_board) comes last as layoutBoard. Reordering either side without the
        // other puts views in the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[4]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[6]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[3]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here. Any nonzero value makes hasPendingBindings report
                // true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything and reports true.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
