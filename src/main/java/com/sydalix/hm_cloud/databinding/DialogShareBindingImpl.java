/*
 * Concrete binding for dialog_share: the first constructor collects the layout's views into a
 * seven-slot array, and the second casts each slot into the parent's fields and keeps the root
 * FrameLayout in a field of its own. There are no variables or observed fields, so a single dirty
 * bit tracks whether a rebind is pending: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public class DialogShareBindingImpl extends DialogShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so the six views with IDs take slots 1 to 6.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_handle, 2);
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.btn_wechat, 4);
        sViewsWithIds.put(R.id.btn_qq, 5);
        sViewsWithIds.put(R.id.btn_copy, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: one slot for the root plus six for the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 3 → bg, 6 → btnCopy, 5 → btnQq, 4 → btnWechat, 2 → ivHandle, 1 → tvTitle;
        // changing an index in sViewsWithIds without changing it here would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[6]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[5]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.sydalix.hm_cloud.widget.DrawableTextView) bindings[1]
            );
        // The parent exposes no root field, so slot 0 is kept here; its plain tag is cleared
        // before setRootTag records this binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single pending bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value the field
            // is declared with.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
