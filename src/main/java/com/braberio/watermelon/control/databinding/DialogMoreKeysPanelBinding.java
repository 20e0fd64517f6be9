/*
 * Gives typed access to the views of the dialog_more_keys_panel layout. Both inflate methods end
 * in bind, and bind can also take a root that is already inflated. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException naming that id, so any binding it returns has every field set. The layout
 * holds a close ImageView, two GridLayouts, two title TextViews, and Gp and Kb sets of four slots
 * numbered 0 to 3, each slot with a delete ImageView, edit and use TextViews, an empty
 * FrameLayout, an info LinearLayout and a name TextView.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

/**
 * Every field is a final reference set once by the constructor, so binding a different view tree
 * means creating a new instance rather than updating this one.
 */
public final class DialogMoreKeysPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it was given, so it is the same
     * object the caller passed to bind.
     */
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final ImageView btnCloseMoreKeys;
    /**
     * Slot fields come in sets indexed 0 to 3, and only the index ties a slot's delete, edit, use,
     * empty, info and name views together. Code that works on one slot must use the same index
     * across all six kinds.
     */
    @NonNull
    public final ImageView btnGpDel0;
    @NonNull
    public final ImageView btnGpDel1;
    @NonNull
    public final ImageView btnGpDel2;
    @NonNull
    public final ImageView btnGpDel3;
    @NonNull
    public final TextView btnGpEdit0;
    @NonNull
    public final TextView btnGpEdit1;
    @NonNull
    public final TextView btnGpEdit2;
    @NonNull
    public final TextView btnGpEdit3;
    @NonNull
    public final TextView btnGpUse0;
    @NonNull
    public final TextView btnGpUse1;
    @NonNull
    public final TextView btnGpUse2;
    @NonNull
    public final TextView btnGpUse3;
    @NonNull
    public final ImageView btnKbDel0;
    @NonNull
    public final ImageView btnKbDel1;
    @NonNull
    public final ImageView btnKbDel2;
    @NonNull
    public final ImageView btnKbDel3;
    @NonNull
    public final TextView btnKbEdit0;
    @NonNull
    public final TextView btnKbEdit1;
    @NonNull
    public final TextView btnKbEdit2;
    @NonNull
    public final TextView btnKbEdit3;
    @NonNull
    public final TextView btnKbUse0;
    @NonNull
    public final TextView btnKbUse1;
    @NonNull
    public final TextView btnKbUse2;
    @NonNull
    public final TextView btnKbUse3;
    /**
     * Held as plain references; nothing in this class records which slot views sit inside which
     * grid.
     */
    @NonNull
    public final GridLayout gridMoreKeysGamepad;
    @NonNull
    public final GridLayout gridMoreKeysKeyboard;
    /**
     * Each slot has both an empty FrameLayout and an info LinearLayout as separate fields, so
     * choosing which of the two is shown is left to the code holding the binding.
     */
    @NonNull
    public final FrameLayout layoutGpEmpty0;
    @NonNull
    public final FrameLayout layoutGpEmpty1;
    @NonNull
    public final FrameLayout layoutGpEmpty2;
    @NonNull
    public final FrameLayout layoutGpEmpty3;
    @NonNull
    public final LinearLayout layoutGpInfo0;
    @NonNull
    public final LinearLayout layoutGpInfo1;
    @NonNull
    public final LinearLayout layoutGpInfo2;
    @NonNull
    public final LinearLayout layoutGpInfo3;
    @NonNull
    public final FrameLayout layoutKbEmpty0;
    @NonNull
    public final FrameLayout layoutKbEmpty1;
    @NonNull
    public final FrameLayout layoutKbEmpty2;
    @NonNull
    public final FrameLayout layoutKbEmpty3;
    @NonNull
    public final LinearLayout layoutKbInfo0;
    @NonNull
    public final LinearLayout layoutKbInfo1;
    @NonNull
    public final LinearLayout layoutKbInfo2;
    @NonNull
    public final LinearLayout layoutKbInfo3;
    @NonNull
    public final TextView tvGpName0;
    @NonNull
    public final TextView tvGpName1;
    @NonNull
    public final TextView tvGpName2;
    @NonNull
    public final TextView tvGpName3;
    @NonNull
    public final TextView tvKbName0;
    @NonNull
    public final TextView tvKbName1;
    @NonNull
    public final TextView tvKbName2;
    @NonNull
    public final TextView tvKbName3;
    @NonNull
    public final TextView tvMoreKeysGamepadTitle;
    @NonNull
    public final TextView tvMoreKeysKeyboardTitle;

    /**
     * Stores all 54 views without checking them; bind is the path that guarantees none is null.
     * There are 26 TextView parameters, so a call that swaps two of them still compiles and wires
     * the wrong views. Arguments must therefore follow exactly this parameter order.
     */
    public DialogMoreKeysPanelBinding(@NonNull ScrollView rootView,
            @NonNull ImageView btnCloseMoreKeys,
            @NonNull ImageView btnGpDel0,
            @NonNull ImageView btnGpDel1,
            @NonNull ImageView btnGpDel2,
            @NonNull ImageView btnGpDel3,
            @NonNull TextView btnGpEdit0,
            @NonNull TextView btnGpEdit1,
            @NonNull TextView btnGpEdit2,
            @NonNull TextView btnGpEdit3,
            @NonNull TextView btnGpUse0,
            @NonNull TextView btnGpUse1,
            @NonNull TextView btnGpUse2,
            @NonNull TextView btnGpUse3,
            @NonNull ImageView btnKbDel0,
            @NonNull ImageView btnKbDel1,
            @NonNull ImageView btnKbDel2,
            @NonNull ImageView btnKbDel3,
            @NonNull TextView btnKbEdit0,
            @NonNull TextView btnKbEdit1,
            @NonNull TextView btnKbEdit2,
            @NonNull TextView btnKbEdit3,
            @NonNull TextView btnKbUse0,
            @NonNull TextView btnKbUse1,
            @NonNull TextView btnKbUse2,
            @NonNull TextView btnKbUse3,
            @NonNull GridLayout gridMoreKeysGamepad,
            @NonNull GridLayout gridMoreKeysKeyboard,
            @NonNull FrameLayout layoutGpEmpty0,
            @NonNull FrameLayout layoutGpEmpty1,
            @NonNull FrameLayout layoutGpEmpty2,
            @NonNull FrameLayout layoutGpEmpty3,
            @NonNull LinearLayout layoutGpInfo0,
            @NonNull LinearLayout layoutGpInfo1,
            @NonNull LinearLayout layoutGpInfo2,
            @NonNull LinearLayout layoutGpInfo3,
            @NonNull FrameLayout layoutKbEmpty0,
            @NonNull FrameLayout layoutKbEmpty1,
            @NonNull FrameLayout layoutKbEmpty2,
            @NonNull FrameLayout layoutKbEmpty3,
            @NonNull LinearLayout layoutKbInfo0,
            @NonNull LinearLayout layoutKbInfo1,
            @NonNull LinearLayout layoutKbInfo2,
            @NonNull LinearLayout layoutKbInfo3,
            @NonNull TextView tvGpName0,
            @NonNull TextView tvGpName1,
            @NonNull TextView tvGpName2,
            @NonNull TextView tvGpName3,
            @NonNull TextView tvKbName0,
            @NonNull TextView tvKbName1,
            @NonNull TextView tvKbName2,
            @NonNull TextView tvKbName3,
            @NonNull TextView tvMoreKeysGamepadTitle,
            @NonNull TextView tvMoreKeysKeyboardTitle) {
        this.rootView = rootView;
        this.btnCloseMoreKeys = btnCloseMoreKeys;
        this.btnGpDel0 = btnGpDel0;
        this.btnGpDel1 = btnGpDel1;
        this.btnGpDel2 = btnGpDel2;
        this.btnGpDel3 = btnGpDel3;
        this.btnGpEdit0 = btnGpEdit0;
        this.btnGpEdit1 = btnGpEdit1;
        this.btnGpEdit2 = btnGpEdit2;
        this.btnGpEdit3 = btnGpEdit3;
        this.btnGpUse0 = btnGpUse0;
        this.btnGpUse1 = btnGpUse1;
        this.btnGpUse2 = btnGpUse2;
        this.btnGpUse3 = btnGpUse3;
        this.btnKbDel0 = btnKbDel0;
        this.btnKbDel1 = btnKbDel1;
        this.btnKbDel2 = btnKbDel2;
        this.btnKbDel3 = btnKbDel3;
        this.btnKbEdit0 = btnKbEdit0;
        this.btnKbEdit1 = btnKbEdit1;
        this.btnKbEdit2 = btnKbEdit2;
        this.btnKbEdit3 = btnKbEdit3;
        this.btnKbUse0 = btnKbUse0;
        this.btnKbUse1 = btnKbUse1;
        this.btnKbUse2 = btnKbUse2;
        this.btnKbUse3 = btnKbUse3;
        this.gridMoreKeysGamepad = gridMoreKeysGamepad;
        this.gridMoreKeysKeyboard = gridMoreKeysKeyboard;
        this.layoutGpEmpty0 = layoutGpEmpty0;
        this.layoutGpEmpty1 = layoutGpEmpty1;
        this.layoutGpEmpty2 = layoutGpEmpty2;
        this.layoutGpEmpty3 = layoutGpEmpty3;
        this.layoutGpInfo0 = layoutGpInfo0;
        this.layoutGpInfo1 = layoutGpInfo1;
        this.layoutGpInfo2 = layoutGpInfo2;
        this.layoutGpInfo3 = layoutGpInfo3;
        this.layoutKbEmpty0 = layoutKbEmpty0;
        this.layoutKbEmpty1 = layoutKbEmpty1;
        this.layoutKbEmpty2 = layoutKbEmpty2;
        this.layoutKbEmpty3 = layoutKbEmpty3;
        this.layoutKbInfo0 = layoutKbInfo0;
        this.layoutKbInfo1 = layoutKbInfo1;
        this.layoutKbInfo2 = layoutKbInfo2;
        this.layoutKbInfo3 = layoutKbInfo3;
        this.tvGpName0 = tvGpName0;
        this.tvGpName1 = tvGpName1;
        this.tvGpName2 = tvGpName2;
        this.tvGpName3 = tvGpName3;
        this.tvKbName0 = tvKbName0;
        this.tvKbName1 = tvKbName1;
        this.tvKbName2 = tvKbName2;
        this.tvKbName3 = tvKbName3;
        this.tvMoreKeysGamepadTitle = tvMoreKeysGamepadTitle;
        this.tvMoreKeysKeyboardTitle = tvMoreKeysKeyboardTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater builds no LayoutParams from the root's layout_
     * attributes. A later addView then falls back to the container's default params.
     */
    @NonNull
    public static DialogMoreKeysPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly. With false, parent may be null.
     */
    @NonNull
    public static DialogMoreKeysPanelBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the returned View is the layout root itself, not
        // the parent. Passing parent still lets LayoutInflater build LayoutParams for that parent
        // type from the root's layout_ attributes. Attaching through addView afterwards keeps root
        // pointing at the inflated root.
        View root = inflater.inflate(R.layout.dialog_more_keys_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a ScrollView, because the return statement casts it and any other type
     * throws ClassCastException. Each lookup assigns to a variable of the field's type. A view
     * found under a required id but of another class therefore also fails with ClassCastException,
     * at that assignment.
     */
    @NonNull
    public static DialogMoreKeysPanelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it is still in scope and
        // holds the id whose lookup returned null.
        int id;
        // Leaves the block at the first missing child; its id is reported below
        missingId: {
            // Lookups run in the constructor's parameter order, and that order alone decides which
            // id is reported when several are missing. For example, if btn_gp_use_1 and
            // tv_kb_name_0 are both absent, the break at btn_gp_use_1 comes first and tv_kb_name_0
            // is never looked up.
            id = R.id.btn_close_more_keys;
            ImageView btnCloseMoreKeys = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseMoreKeys == null) {
                break missingId;
            }

            // The four Gp delete views are ImageViews, while the edit and use views after them are
            // TextViews. Changing a view's class in the layout needs the matching type here, in
            // the field and in the constructor.
            id = R.id.btn_gp_delete_0;
            ImageView btnGpDel0 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpDel0 == null) {
                break missingId;
            }
            id = R.id.btn_gp_delete_1;
            ImageView btnGpDel1 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpDel1 == null) {
                break missingId;
            }
            id = R.id.btn_gp_delete_2;
            ImageView btnGpDel2 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpDel2 == null) {
                break missingId;
            }
            id = R.id.btn_gp_delete_3;
            ImageView btnGpDel3 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpDel3 == null) {
                break missingId;
            }
            id = R.id.btn_gp_edit_0;
            TextView btnGpEdit0 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpEdit0 == null) {
                break missingId;
            }
            id = R.id.btn_gp_edit_1;
            TextView btnGpEdit1 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpEdit1 == null) {
                break missingId;
            }
            id = R.id.btn_gp_edit_2;
            TextView btnGpEdit2 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpEdit2 == null) {
                break missingId;
            }
            id = R.id.btn_gp_edit_3;
            TextView btnGpEdit3 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpEdit3 == null) {
                break missingId;
            }
            id = R.id.btn_gp_use_0;
            TextView btnGpUse0 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpUse0 == null) {
                break missingId;
            }
            id = R.id.btn_gp_use_1;
            TextView btnGpUse1 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpUse1 == null) {
                break missingId;
            }
            id = R.id.btn_gp_use_2;
            TextView btnGpUse2 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpUse2 == null) {
                break missingId;
            }
            id = R.id.btn_gp_use_3;
            TextView btnGpUse3 = ViewBindings.findChildViewById(rootView, id);
            if (btnGpUse3 == null) {
                break missingId;
            }

            // The Kb slot controls mirror the Gp block: delete, edit and use for indices 0 to 3,
            // in that order.
            id = R.id.btn_kb_delete_0;
            ImageView btnKbDel0 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbDel0 == null) {
                break missingId;
            }
            id = R.id.btn_kb_delete_1;
            ImageView btnKbDel1 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbDel1 == null) {
                break missingId;
            }
            id = R.id.btn_kb_delete_2;
            ImageView btnKbDel2 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbDel2 == null) {
                break missingId;
            }
            id = R.id.btn_kb_delete_3;
            ImageView btnKbDel3 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbDel3 == null) {
                break missingId;
            }
            id = R.id.btn_kb_edit_0;
            TextView btnKbEdit0 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbEdit0 == null) {
                break missingId;
            }
            id = R.id.btn_kb_edit_1;
            TextView btnKbEdit1 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbEdit1 == null) {
                break missingId;
            }
            id = R.id.btn_kb_edit_2;
            TextView btnKbEdit2 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbEdit2 == null) {
                break missingId;
            }
            id = R.id.btn_kb_edit_3;
            TextView btnKbEdit3 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbEdit3 == null) {
                break missingId;
            }
            id = R.id.btn_kb_use_0;
            TextView btnKbUse0 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbUse0 == null) {
                break missingId;
            }
            id = R.id.btn_kb_use_1;
            TextView btnKbUse1 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbUse1 == null) {
                break missingId;
            }
            id = R.id.btn_kb_use_2;
            TextView btnKbUse2 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbUse2 == null) {
                break missingId;
            }
            id = R.id.btn_kb_use_3;
            TextView btnKbUse3 = ViewBindings.findChildViewById(rootView, id);
            if (btnKbUse3 == null) {
                break missingId;
            }

            // Both grids are required as well, so a layout lacking either one fails here even when
            // every slot view exists.
            id = R.id.grid_more_keys_gamepad;
            GridLayout gridMoreKeysGamepad = ViewBindings.findChildViewById(rootView, id);
            if (gridMoreKeysGamepad == null) {
                break missingId;
            }
            id = R.id.grid_more_keys_keyboard;
            GridLayout gridMoreKeysKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (gridMoreKeysKeyboard == null) {
                break missingId;
            }

            // Empty and info containers for Gp slots 0 to 3; each index has one of each, and each
            // is looked up on its own.
            id = R.id.layout_gp_empty_0;
            FrameLayout layoutGpEmpty0 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpEmpty0 == null) {
                break missingId;
            }
            id = R.id.layout_gp_empty_1;
            FrameLayout layoutGpEmpty1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpEmpty1 == null) {
                break missingId;
            }
            id = R.id.layout_gp_empty_2;
            FrameLayout layoutGpEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpEmpty2 == null) {
                break missingId;
            }
            id = R.id.layout_gp_empty_3;
            FrameLayout layoutGpEmpty3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpEmpty3 == null) {
                break missingId;
            }
            id = R.id.layout_gp_info_0;
            LinearLayout layoutGpInfo0 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpInfo0 == null) {
                break missingId;
            }
            id = R.id.layout_gp_info_1;
            LinearLayout layoutGpInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpInfo1 == null) {
                break missingId;
            }
            id = R.id.layout_gp_info_2;
            LinearLayout layoutGpInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpInfo2 == null) {
                break missingId;
            }
            id = R.id.layout_gp_info_3;
            LinearLayout layoutGpInfo3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGpInfo3 == null) {
                break missingId;
            }

            // Same pair of containers for the Kb slots, in the same index order.
            id = R.id.layout_kb_empty_0;
            FrameLayout layoutKbEmpty0 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbEmpty0 == null) {
                break missingId;
            }
            id = R.id.layout_kb_empty_1;
            FrameLayout layoutKbEmpty1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbEmpty1 == null) {
                break missingId;
            }
            id = R.id.layout_kb_empty_2;
            FrameLayout layoutKbEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbEmpty2 == null) {
                break missingId;
            }
            id = R.id.layout_kb_empty_3;
            FrameLayout layoutKbEmpty3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbEmpty3 == null) {
                break missingId;
            }
            id = R.id.layout_kb_info_0;
            LinearLayout layoutKbInfo0 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbInfo0 == null) {
                break missingId;
            }
            id = R.id.layout_kb_info_1;
            LinearLayout layoutKbInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbInfo1 == null) {
                break missingId;
            }
            id = R.id.layout_kb_info_2;
            LinearLayout layoutKbInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbInfo2 == null) {
                break missingId;
            }
            id = R.id.layout_kb_info_3;
            LinearLayout layoutKbInfo3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutKbInfo3 == null) {
                break missingId;
            }

            // Name TextViews for both sets, Gp before Kb, each running 0 to 3.
            id = R.id.tv_gp_name_0;
            TextView tvGpName0 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpName0 == null) {
                break missingId;
            }
            id = R.id.tv_gp_name_1;
            TextView tvGpName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpName1 == null) {
                break missingId;
            }
            id = R.id.tv_gp_name_2;
            TextView tvGpName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpName2 == null) {
                break missingId;
            }
            id = R.id.tv_gp_name_3;
            TextView tvGpName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvGpName3 == null) {
                break missingId;
            }
            id = R.id.tv_kb_name_0;
            TextView tvKbName0 = ViewBindings.findChildViewById(rootView, id);
            if (tvKbName0 == null) {
                break missingId;
            }
            id = R.id.tv_kb_name_1;
            TextView tvKbName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvKbName1 == null) {
                break missingId;
            }
            id = R.id.tv_kb_name_2;
            TextView tvKbName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvKbName2 == null) {
                break missingId;
            }
            id = R.id.tv_kb_name_3;
            TextView tvKbName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvKbName3 == null) {
                break missingId;
            }

            // The two titles are the last required lookups; reaching the return means all 53 child
            // ids were found.
            id = R.id.tv_more_keys_gamepad_title;
            TextView tvMoreKeysGamepadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreKeysGamepadTitle == null) {
                break missingId;
            }
            id = R.id.tv_more_keys_keyboard_title;
            TextView tvMoreKeysKeyboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreKeysKeyboardTitle == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, so no id is checked for it. The locals are
            // passed one for one in the constructor's parameter order.
            return new DialogMoreKeysPanelBinding((ScrollView) rootView, btnCloseMoreKeys,
                    btnGpDel0, btnGpDel1, btnGpDel2, btnGpDel3,
                    btnGpEdit0, btnGpEdit1, btnGpEdit2, btnGpEdit3,
                    btnGpUse0, btnGpUse1, btnGpUse2, btnGpUse3,
                    btnKbDel0, btnKbDel1, btnKbDel2, btnKbDel3,
                    btnKbEdit0, btnKbEdit1, btnKbEdit2, btnKbEdit3,
                    btnKbUse0, btnKbUse1, btnKbUse2, btnKbUse3,
                    gridMoreKeysGamepad, gridMoreKeysKeyboard,
                    layoutGpEmpty0, layoutGpEmpty1, layoutGpEmpty2, layoutGpEmpty3,
                    layoutGpInfo0, layoutGpInfo1, layoutGpInfo2, layoutGpInfo3,
                    layoutKbEmpty0, layoutKbEmpty1, layoutKbEmpty2, layoutKbEmpty3,
                    layoutKbInfo0, layoutKbInfo1, layoutKbInfo2, layoutKbInfo3,
                    tvGpName0, tvGpName1, tvGpName2, tvGpName3,
                    tvKbName0, tvKbName1, tvKbName2, tvKbName3,
                    tvMoreKeysGamepadTitle, tvMoreKeysKeyboardTitle);
        }
        // Reached only through a break, so id is the id of the failed lookup. getResourceName
        // gives the package:type/entry form; for example, a missing btn_gp_use_2 yields a name
        // ending in :id/btn_gp_use_2.
        String resourceName = rootView.getResources().getResourceName(id);
        // A failed lookup surfaces as this exception instead of a null return, so callers of bind
        // and inflate get either a fully set binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
