/*
 * Turns an inflated layout of image views, text views and two ConstraintLayout panels into typed,
 * final view references without repeated findViewById calls. A static table gives 114 view ids the
 * slots 1 to 114. The library's mapBindings walks the view tree once and fills a 115-slot array.
 * The second constructor casts each slot to its widget type and passes it to the superclass,
 * keeping slot 0, the root, for itself. No variables or expressions are bound, so the only runtime
 * state is mDirtyFlags, which construction sets, executeBindings clears and hasPendingBindings
 * reads.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydalix.hm_cloud.R;

/**
 * Concrete binding for this layout: it supplies the id-to-slot table, keeps the root view and
 * tracks whether a rebind is pending, while the superclass holds the per-view fields.
 */
public class ViewAddKeyboardKeyBindingImpl extends ViewAddKeyboardKeyBinding {

    /**
     * Null because the layout pulls in no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and mapBindings looks up every id it
     * meets in the tree here. An id missing from this table leaves its slot null, and the matching
     * cast in the constructor then yields a null field.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer, before any instance exists, and not written
        // again. Slot values run densely from 1 to 114, so together with slot 0 they fit the
        // 115-entry array the first constructor requests.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is later cast to AppCompatImageView, so the view under this id must be that type
        // or a subclass, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.btn_hide, 1);
        sViewsWithIds.put(R.id.btn_switch_keyboard, 2);
        sViewsWithIds.put(R.id.btn_switch_pad, 3);
        // Slot 4 is one of the two panels cast to ConstraintLayout in the constructor; the other
        // is slot 103 below.
        sViewsWithIds.put(R.id.layout_keyboard, 4);
        sViewsWithIds.put(R.id.btn_key_esc, 5);
        sViewsWithIds.put(R.id.btn_key_f1, 6);
        sViewsWithIds.put(R.id.btn_key_f2, 7);
        sViewsWithIds.put(R.id.btn_key_f3, 8);
        sViewsWithIds.put(R.id.btn_key_f4, 9);
        sViewsWithIds.put(R.id.btn_key_f5, 10);
        sViewsWithIds.put(R.id.btn_key_f6, 11);
        sViewsWithIds.put(R.id.btn_key_f7, 12);
        sViewsWithIds.put(R.id.btn_key_f8, 13);
        sViewsWithIds.put(R.id.btn_key_f9, 14);
        sViewsWithIds.put(R.id.btn_key_f10, 15);
        sViewsWithIds.put(R.id.btn_key_f11, 16);
        sViewsWithIds.put(R.id.btn_key_f12, 17);
        sViewsWithIds.put(R.id.btn_key_ins, 18);
        sViewsWithIds.put(R.id.btn_key_del, 19);
        sViewsWithIds.put(R.id.btn_key_pg_up, 20);
        sViewsWithIds.put(R.id.btn_key_pg_dn, 21);
        sViewsWithIds.put(R.id.btn_key_home, 22);
        sViewsWithIds.put(R.id.btn_key_end, 23);
        sViewsWithIds.put(R.id.btn_key_back_quote, 24);
        sViewsWithIds.put(R.id.btn_key_tilde, 25);
        sViewsWithIds.put(R.id.btn_key_1, 26);
        sViewsWithIds.put(R.id.btn_key_2, 27);
        sViewsWithIds.put(R.id.btn_key_3, 28);
        sViewsWithIds.put(R.id.btn_key_4, 29);
        sViewsWithIds.put(R.id.btn_key_5, 30);
        sViewsWithIds.put(R.id.btn_key_6, 31);
        sViewsWithIds.put(R.id.btn_key_7, 32);
        sViewsWithIds.put(R.id.btn_key_8, 33);
        sViewsWithIds.put(R.id.btn_key_9, 34);
        sViewsWithIds.put(R.id.btn_key_0, 35);
        sViewsWithIds.put(R.id.btn_key_reduce, 36);
        sViewsWithIds.put(R.id.btn_key_equal, 37);
        sViewsWithIds.put(R.id.btn_key_back, 38);
        sViewsWithIds.put(R.id.btn_key_bias_re, 39);
        sViewsWithIds.put(R.id.btn_key_mul, 40);
        sViewsWithIds.put(R.id.btn_key_reduce_re, 41);
        sViewsWithIds.put(R.id.btn_key_add, 42);
        sViewsWithIds.put(R.id.btn_key_tab, 43);
        sViewsWithIds.put(R.id.btn_key_q, 44);
        sViewsWithIds.put(R.id.btn_key_w, 45);
        sViewsWithIds.put(R.id.btn_key_e, 46);
        sViewsWithIds.put(R.id.btn_key_r, 47);
        sViewsWithIds.put(R.id.btn_key_t, 48);
        sViewsWithIds.put(R.id.btn_key_y, 49);
        sViewsWithIds.put(R.id.btn_key_u, 50);
        sViewsWithIds.put(R.id.btn_key_i, 51);
        sViewsWithIds.put(R.id.btn_key_o, 52);
        sViewsWithIds.put(R.id.btn_key_p, 53);
        sViewsWithIds.put(R.id.btn_key_bracket_left, 54);
        sViewsWithIds.put(R.id.btn_key_bracket_right, 55);
        sViewsWithIds.put(R.id.btn_key_bias_reverse, 56);
        sViewsWithIds.put(R.id.btn_key_1_re, 57);
        sViewsWithIds.put(R.id.btn_key_2_re, 58);
        sViewsWithIds.put(R.id.btn_key_3_re, 59);
        sViewsWithIds.put(R.id.btn_key_capital, 60);
        sViewsWithIds.put(R.id.btn_key_a, 61);
        sViewsWithIds.put(R.id.btn_key_s, 62);
        sViewsWithIds.put(R.id.btn_key_d, 63);
        sViewsWithIds.put(R.id.btn_key_f, 64);
        sViewsWithIds.put(R.id.btn_key_g, 65);
        sViewsWithIds.put(R.id.btn_key_h, 66);
        sViewsWithIds.put(R.id.btn_key_j, 67);
        sViewsWithIds.put(R.id.btn_key_k, 68);
        sViewsWithIds.put(R.id.btn_key_l, 69);
        sViewsWithIds.put(R.id.btn_key_semicolon, 70);
        sViewsWithIds.put(R.id.btn_key_quote, 71);
        sViewsWithIds.put(R.id.btn_key_enter, 72);
        sViewsWithIds.put(R.id.btn_key_4_re, 73);
        sViewsWithIds.put(R.id.btn_key_5_re, 74);
        sViewsWithIds.put(R.id.btn_key_6_re, 75);
        sViewsWithIds.put(R.id.btn_key_enter_re, 76);
        sViewsWithIds.put(R.id.btn_key_shift, 77);
        sViewsWithIds.put(R.id.btn_key_z, 78);
        sViewsWithIds.put(R.id.btn_key_x, 79);
        sViewsWithIds.put(R.id.btn_key_c, 80);
        sViewsWithIds.put(R.id.btn_key_v, 81);
        sViewsWithIds.put(R.id.btn_key_b, 82);
        sViewsWithIds.put(R.id.btn_key_n, 83);
        sViewsWithIds.put(R.id.btn_key_m, 84);
        sViewsWithIds.put(R.id.btn_key_comma, 85);
        sViewsWithIds.put(R.id.btn_key_dot, 86);
        sViewsWithIds.put(R.id.btn_key_bias, 87);
        sViewsWithIds.put(R.id.btn_key_shift_re, 88);
        sViewsWithIds.put(R.id.btn_key_up, 89);
        sViewsWithIds.put(R.id.btn_key_7_re, 90);
        sViewsWithIds.put(R.id.btn_key_8_re, 91);
        sViewsWithIds.put(R.id.btn_key_9_re, 92);
        sViewsWithIds.put(R.id.btn_key_ctrl, 93);
        sViewsWithIds.put(R.id.btn_key_alt, 94);
        sViewsWithIds.put(R.id.btn_key_space, 95);
        sViewsWithIds.put(R.id.btn_key_alt_re, 96);
        sViewsWithIds.put(R.id.btn_key_ctrl_re, 97);
        sViewsWithIds.put(R.id.btn_key_left, 98);
        sViewsWithIds.put(R.id.btn_key_down, 99);
        sViewsWithIds.put(R.id.btn_key_right, 100);
        sViewsWithIds.put(R.id.btn_key_0_re, 101);
        sViewsWithIds.put(R.id.btn_key_dot_re, 102);
        sViewsWithIds.put(R.id.layout_pad, 103);
        sViewsWithIds.put(R.id.btn_edit_mouse_left, 104);
        sViewsWithIds.put(R.id.btn_edit_mouse_right, 105);
        sViewsWithIds.put(R.id.btn_edit_mouse_middle, 106);
        sViewsWithIds.put(R.id.btn_edit_pulley_up, 107);
        sViewsWithIds.put(R.id.btn_edit_pulley_down, 108);
        sViewsWithIds.put(R.id.btn_edit_shot_key, 109);
        sViewsWithIds.put(R.id.tv_edit_shot_key, 110);
        sViewsWithIds.put(R.id.btn_edit_arrow_pad, 111);
        sViewsWithIds.put(R.id.tv_edit_arrow_pad, 112);
        sViewsWithIds.put(R.id.btn_edit_letter_pad, 113);
        // Last and highest slot, 114. Adding a view means appending slot 115 here, raising the 115
        // passed to mapBindings to 116, and placing the new cast in the superclass argument list.
        sViewsWithIds.put(R.id.tv_edit_letter_pad, 114);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    /**
     * Root of the layout, taken from slot 0. It is not in the id table; mapBindings puts the root
     * at slot 0 by its layout tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for a freshly inflated root: it resolves every mapped view in one tree walk,
     * then delegates to the array constructor.
     */
    public ViewAddKeyboardKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 115 is the array size: slot 0 for the root plus the 114 mapped ids. A smaller value
        // would leave the highest slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 115, sIncludes, sViewsWithIds));
    }
    /**
     * Expects an array laid out by the id table above. An array built with any other table puts
     * views in the wrong fields or fails a cast.
     */
    public ViewAddKeyboardKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, since nothing in this layout is observed. Each following
        // argument is one slot cast to its widget type, and the position of each cast must match
        // the superclass constructor's parameter order, not slot order. For example, the first
        // argument is slot 111, the second is slot 113, and slot 1 only comes ninth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[111]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[113]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[104]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[106]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[105]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[108]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[107]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[109]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[101]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[96]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[97]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[102]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[98]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[100]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[95]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[103]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[112]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[114]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[110]
            );
        // Casting slot 0 to ConstraintLayout ties this field to the root's type; a different root
        // element in the layout would make this line throw.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that let mapBindings find the root, so the view carries no stale
        // tag once bound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that getBinding on that view can return this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Must come after the fields are set, because it asks for a rebind that later runs
        // executeBindings on this object. mDirtyFlags starts at -1 and becomes 1 here.
        invalidateAll();
    }

    /**
     * Marks all bindings stale and schedules executeBindings. With no variables, bit 0x1 is the
     * only flag in use.
     */
    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags against a concurrent executeBindings or hasPendingBindings;
        // requestRebind runs only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll;
     * false only when mDirtyFlags is exactly 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the initial -1, so the check does not depend on
            // which bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every variableId, since the layout declares no
     * variables. Callers get true whatever id or value they pass, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered (local field count 0), so there is no change to act on
     * and no rebind is requested from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a requested rebind fires or when pending bindings are executed directly. No view
     * property depends on data, so the only effect is clearing the dirty flag.
     */
    @Override
    public void executeBindings() {
        // Clearing the flag under the lock keeps hasPendingBindings from seeing a half-written
        // long, and makes it report false once this returns.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
