/*
 * Concrete binding for view_add_gamepad_key. It finds the layout's views through a fixed table
 * that maps each id to a slot, then passes them to the abstract parent in that parent's parameter
 * order. It also keeps a dirty-flag word that the rebind cycle reads and clears. The shown binding
 * code evaluates no expressions, so a rebind only resets that flag.
 */
package com.sydalix.hm_cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public class ViewAddGamepadKeyBindingImpl extends ViewAddGamepadKeyBinding {

    /**
     * sIncludes is null, so mapBindings resolves no included layouts; sViewsWithIds maps each view
     * id to its slot in the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 17 and mapBindings needs an
        // array of 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_hide, 1);
        sViewsWithIds.put(R.id.layout_board, 2);
        sViewsWithIds.put(R.id.btn_key_edit_lt, 3);
        sViewsWithIds.put(R.id.btn_key_edit_lb, 4);
        sViewsWithIds.put(R.id.btn_key_edit_ls, 5);
        sViewsWithIds.put(R.id.btn_edit_rocker_l, 6);
        sViewsWithIds.put(R.id.btn_edit_d_pad, 7);
        sViewsWithIds.put(R.id.btn_key_setting, 8);
        sViewsWithIds.put(R.id.btn_key_menu, 9);
        sViewsWithIds.put(R.id.btn_edit_rocker_r, 10);
        sViewsWithIds.put(R.id.btn_key_edit_x, 11);
        sViewsWithIds.put(R.id.btn_key_edit_y, 12);
        sViewsWithIds.put(R.id.btn_key_edit_a, 13);
        sViewsWithIds.put(R.id.btn_key_edit_b, 14);
        sViewsWithIds.put(R.id.btn_key_edit_rb, 15);
        sViewsWithIds.put(R.id.btn_key_edit_rt, 16);
        sViewsWithIds.put(R.id.btn_key_edit_rs, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ViewAddGamepadKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the 18-slot array by the table
        // above; the three-argument constructor then unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ViewAddGamepadKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in table order: btn_edit_d_pad is registered at 7, so
        // bindings[7] becomes btnEditDPad, the parent's first view parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 always holds the root itself, a LinearLayout here; the parent has no field for
        // it, so this class keeps it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups from that view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this instance pairs with those in hasPendingBindings and executeBindings, so
        // the 64-bit flag is never read half-written across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; once executeBindings clears the word, this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field ever triggers a rebind here; with zero local fields passed to the
        // parent, none are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
