/*
 * Concrete binding for view_edit_roulette_key. The constructor has mapBindings sort the layout's
 * views into a seven-slot array, passes slots one to six up to the parent fields, and keeps slot
 * zero as the root LinearLayout. The layout has no variables and no observable fields, so the
 * rebind cycle only sets and clears a dirty flag and never writes to a view.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydalix.hm_cloud.R;

public class ViewEditRouletteKeyBindingImpl extends ViewEditRouletteKeyBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, so ids
    // start at 1 and mapBindings is given a size of 7.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_board, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tips, 3);
    sViewsWithIds.put(R.id.layout_key, 4);
    sViewsWithIds.put(R.id.btn_save_edit, 5);
    sViewsWithIds.put(R.id.btn_edit_fold, 6);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ViewEditRouletteKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ViewEditRouletteKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, btnEditFold
    // comes from slot 6 and btnSaveEdit from slot 5.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared first, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initialiser sets mDirtyFlags to all ones before this body runs, so after
    // construction this call leaves it at 0x1 with a rebind requested.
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
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and returns true for any variableId.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flag under the same lock that invalidateAll uses, so hasPendingBindings returns
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
