/*
 * Concrete binding for item_keyboard. A static table maps nine view ids to slots 1 to 9 of the
 * array that mapBindings fills from the inflated tree, and slot 0 is the root FrameLayout. The
 * constructor passes those slots to the parent class. No variables or observable fields are bound,
 * so the dirty flags only record that a first pass is pending, and executeBindings just clears
 * them.
 */
package com.sydalix.hm_cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public class ItemKeyboardBindingImpl extends ItemKeyboardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number must match the bindings index read in the three-argument constructor. For
    // example, R.id.btn_delete is slot 5, and bindings[5] becomes btnDelete.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_keyboard_info, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_sharer_name, 4);
    sViewsWithIds.put(R.id.btn_delete, 5);
    sViewsWithIds.put(R.id.btn_use, 6);
    sViewsWithIds.put(R.id.iv_sign, 7);
    sViewsWithIds.put(R.id.btn_edit, 8);
    sViewsWithIds.put(R.id.layout_empty, 9);
  }
  // views
  @NonNull
  public final FrameLayout rootLayout;

  public ItemKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array length: slot 0 for the root plus the nine ids in the table. sIncludes is
    // null, so no included layouts are expected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared, and then setRootTag records this binding on the root view, which
    // is how ViewDataBinding later finds the binding for that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit 0x1 and schedules a rebind, so executeBindings runs once before
    // the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Locking on this guards mDirtyFlags, which is written here and in executeBindings and
        // read in hasPendingBindings.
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
    // Ignores variableId and variable, stores nothing, and reports true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the parent is 0, so no observed field can ask for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views. Clearing the flags is what makes hasPendingBindings
        // return false after the first pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
