/*
 * Binds the view_key_edit layout by collecting its views into a 23-slot array: the root
 * ConstraintLayout sits in slot 0, and the 22 id-mapped views sit in slots 1 to 22, with each slot
 * used exactly once. The constructor hands slots 1 to 22 to the superclass in its parameter order
 * and keeps the root as rootLayout. The layout binds no variables or expressions and observes no
 * fields, so the remaining methods only track a single invalidate-all flag.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewKeyEditBindingImpl extends ViewKeyEditBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order of these puts, not the superclass parameter order; the
        // constructor reorders them, so slot 21 (btn_add_key_size) becomes its first view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_exit_edit, 1);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_delete_key, 2);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_save_edit, 3);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.preview_bg, 4);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_preview, 5);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_info, 6);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_edit, 7);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.preview, 8);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tab_setting, 9);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tab_map, 10);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_key_param, 11);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_key_name, 12);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.et_key_name, 13);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_count, 14);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_key_interact, 15);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_click, 16);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_press, 17);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.layout_key_size, 18);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_reduce_key_size, 19);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.tv_key_size, 20);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.btn_add_key_size, 21);
        sViewsWithIds.put(com.sydalix.hm_cloud.R.id.rv_maps, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewKeyEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is slot 0 for the root plus the 22 ids above; adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ViewKeyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, hence onFieldChange returning false for every notice.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Slot 0 is the root view, found by layout tag rather than id, and its tag is cleared
        // after capture.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // Runs last so the flag word, all ones from its initializer, is reset to 0x1 before a pass
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flag, and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and ignores the value, returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; nothing is written to the views.
     */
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
