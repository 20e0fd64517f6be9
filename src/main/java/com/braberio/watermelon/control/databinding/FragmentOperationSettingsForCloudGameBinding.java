/*
 * Collects the views of the fragment_operation_settings_for_cloud_game layout into one object,
 * with a final field for each child view, so callers reach each control without their own
 * findViewById calls. Callers get an instance through inflate or bind. inflate builds the view
 * tree from the layout and hands its root to bind. bind finds all forty required children, casts
 * the root to NestedScrollView and passes everything to the constructor. If any child is absent,
 * bind throws rather than return a partly filled binding, and getRoot gives back the same root
 * that bind received.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

/**
 * Instances hold only references: every field is final and is set once in the constructor, and no
 * method changes any view.
 */
public final class FragmentOperationSettingsForCloudGameBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to NestedScrollView; if the layout root is some other
   * type, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The four plus and minus buttons are bound to R.id.btn_add_key_opacity, btn_add_sensitivity,
   * btn_reduce_key_opacity and btn_reduce_sensitivity; each field name drops the btn_ prefix and
   * ends in Button.
   */
  @NonNull
  public final ImageView addKeyOpacityButton;

  @NonNull
  public final ImageView addSensitivityButton;

  @NonNull
  public final ImageView reduceKeyOpacityButton;

  @NonNull
  public final ImageView reduceSensitivityButton;

  /**
   * Rows and items come in pairs: a plain view, and one bound to the same id with _legacy
   * appended. For example, itemMouseClick comes from R.id.item_mouse_click and
   * itemMouseClickLegacy from R.id.item_mouse_click_legacy; the layout must contain both views of
   * every pair.
   */
  @NonNull
  public final LinearLayout equipmentOperationModeRow;

  @NonNull
  public final LinearLayout equipmentOperationModeRowLegacy;

  @NonNull
  public final LinearLayout gameOperationModeRow;

  @NonNull
  public final LinearLayout gameOperationModeRowLegacy;

  @NonNull
  public final LinearLayout itemModeCustom;

  @NonNull
  public final LinearLayout itemModeCustomLegacy;

  @NonNull
  public final LinearLayout itemModeGamepad;

  @NonNull
  public final LinearLayout itemModeGamepadLegacy;

  @NonNull
  public final LinearLayout itemModeKeyboard;

  @NonNull
  public final LinearLayout itemModeKeyboardLegacy;

  @NonNull
  public final LinearLayout itemMouseClick;

  @NonNull
  public final LinearLayout itemMouseClickLegacy;

  @NonNull
  public final LinearLayout itemMouseNoAttack;

  @NonNull
  public final LinearLayout itemMouseNoAttackLegacy;

  @NonNull
  public final LinearLayout itemMouseTouch;

  @NonNull
  public final LinearLayout itemMouseTouchLegacy;

  /**
   * The demo icons map to ids with an iv_ prefix and a _demo suffix; for example,
   * mouseTouchDemoIcon comes from R.id.iv_mouse_touch_demo.
   */
  @NonNull
  public final ImageView modeCustomDemoIcon;

  @NonNull
  public final ImageView modeGamepadDemoIcon;

  @NonNull
  public final ImageView modeKeyboardDemoIcon;

  @NonNull
  public final ImageView mouseClickDemoIcon;

  @NonNull
  public final ImageView mouseNoAttackDemoIcon;

  @NonNull
  public final ImageView mouseTouchDemoIcon;

  /**
   * Bound to R.id.mouse_sensitivity_percentage and R.id.transparency_percentage, and typed as
   * AppCompatTextView, unlike the TextView labels that follow.
   */
  @NonNull
  public final AppCompatTextView mouseSensitivityPercentage;

  @NonNull
  public final AppCompatTextView transparencyPercentage;

  /**
   * The labels map to tv_-prefixed ids. In a field name, Legacy comes before Text, but in the id
   * it comes last: modeCustomLegacyText is bound to R.id.tv_mode_custom_legacy.
   */
  @NonNull
  public final TextView modeCustomText;

  @NonNull
  public final TextView modeCustomLegacyText;

  @NonNull
  public final TextView modeGamepadText;

  @NonNull
  public final TextView modeGamepadLegacyText;

  @NonNull
  public final TextView modeKeyboardText;

  @NonNull
  public final TextView modeKeyboardLegacyText;

  @NonNull
  public final TextView mouseClickText;

  @NonNull
  public final TextView mouseClickLegacyText;

  @NonNull
  public final TextView mouseNoAttackText;

  @NonNull
  public final TextView mouseNoAttackLegacyText;

  @NonNull
  public final TextView mouseTouchText;

  @NonNull
  public final TextView mouseTouchLegacyText;

  public FragmentOperationSettingsForCloudGameBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView addKeyOpacityButton, @NonNull ImageView addSensitivityButton,
      @NonNull ImageView reduceKeyOpacityButton, @NonNull ImageView reduceSensitivityButton,
      @NonNull LinearLayout equipmentOperationModeRow,
      @NonNull LinearLayout equipmentOperationModeRowLegacy,
      @NonNull LinearLayout gameOperationModeRow,
      @NonNull LinearLayout gameOperationModeRowLegacy, @NonNull LinearLayout itemModeCustom,
      @NonNull LinearLayout itemModeCustomLegacy, @NonNull LinearLayout itemModeGamepad,
      @NonNull LinearLayout itemModeGamepadLegacy, @NonNull LinearLayout itemModeKeyboard,
      @NonNull LinearLayout itemModeKeyboardLegacy, @NonNull LinearLayout itemMouseClick,
      @NonNull LinearLayout itemMouseClickLegacy, @NonNull LinearLayout itemMouseNoAttack,
      @NonNull LinearLayout itemMouseNoAttackLegacy, @NonNull LinearLayout itemMouseTouch,
      @NonNull LinearLayout itemMouseTouchLegacy, @NonNull ImageView modeCustomDemoIcon,
      @NonNull ImageView modeGamepadDemoIcon, @NonNull ImageView modeKeyboardDemoIcon,
      @NonNull ImageView mouseClickDemoIcon, @NonNull ImageView mouseNoAttackDemoIcon,
      @NonNull ImageView mouseTouchDemoIcon, @NonNull AppCompatTextView mouseSensitivityPercentage,
      @NonNull AppCompatTextView transparencyPercentage, @NonNull TextView modeCustomText,
      @NonNull TextView modeCustomLegacyText, @NonNull TextView modeGamepadText,
      @NonNull TextView modeGamepadLegacyText, @NonNull TextView modeKeyboardText,
      @NonNull TextView modeKeyboardLegacyText, @NonNull TextView mouseClickText,
      @NonNull TextView mouseClickLegacyText, @NonNull TextView mouseNoAttackText,
      @NonNull TextView mouseNoAttackLegacyText, @NonNull TextView mouseTouchText,
      @NonNull TextView mouseTouchLegacyText) {
    this.rootView = rootView;
    this.addKeyOpacityButton = addKeyOpacityButton;
    this.addSensitivityButton = addSensitivityButton;
    this.reduceKeyOpacityButton = reduceKeyOpacityButton;
    this.reduceSensitivityButton = reduceSensitivityButton;
    this.equipmentOperationModeRow = equipmentOperationModeRow;
    this.equipmentOperationModeRowLegacy = equipmentOperationModeRowLegacy;
    this.gameOperationModeRow = gameOperationModeRow;
    this.gameOperationModeRowLegacy = gameOperationModeRowLegacy;
    this.itemModeCustom = itemModeCustom;
    this.itemModeCustomLegacy = itemModeCustomLegacy;
    this.itemModeGamepad = itemModeGamepad;
    this.itemModeGamepadLegacy = itemModeGamepadLegacy;
    this.itemModeKeyboard = itemModeKeyboard;
    this.itemModeKeyboardLegacy = itemModeKeyboardLegacy;
    this.itemMouseClick = itemMouseClick;
    this.itemMouseClickLegacy = itemMouseClickLegacy;
    this.itemMouseNoAttack = itemMouseNoAttack;
    this.itemMouseNoAttackLegacy = itemMouseNoAttackLegacy;
    this.itemMouseTouch = itemMouseTouch;
    this.itemMouseTouchLegacy = itemMouseTouchLegacy;
    this.modeCustomDemoIcon = modeCustomDemoIcon;
    this.modeGamepadDemoIcon = modeGamepadDemoIcon;
    this.modeKeyboardDemoIcon = modeKeyboardDemoIcon;
    this.mouseClickDemoIcon = mouseClickDemoIcon;
    this.mouseNoAttackDemoIcon = mouseNoAttackDemoIcon;
    this.mouseTouchDemoIcon = mouseTouchDemoIcon;
    this.mouseSensitivityPercentage = mouseSensitivityPercentage;
    this.transparencyPercentage = transparencyPercentage;
    this.modeCustomText = modeCustomText;
    this.modeCustomLegacyText = modeCustomLegacyText;
    this.modeGamepadText = modeGamepadText;
    this.modeGamepadLegacyText = modeGamepadLegacyText;
    this.modeKeyboardText = modeKeyboardText;
    this.modeKeyboardLegacyText = modeKeyboardLegacyText;
    this.mouseClickText = mouseClickText;
    this.mouseClickLegacyText = mouseClickLegacyText;
    this.mouseNoAttackText = mouseNoAttackText;
    this.mouseNoAttackLegacyText = mouseNoAttackLegacyText;
    this.mouseTouchText = mouseTouchText;
    this.mouseTouchLegacyText = mouseTouchLegacyText;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, so callers get the scroll view type
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container from which to build
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed, but attaching is always false, so the inflater uses parent only to build
    // the root's LayoutParams. The inflater returns the layout's own root rather than parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.fragment_operation_settings_for_cloud_game, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * bind works on any view whose tree holds these ids, including one inflated elsewhere.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, and finds nothing when rootView is not a ViewGroup.
   */
  @NonNull
  public static FragmentOperationSettingsForCloudGameBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // If a lookup fails, the labeled block jumps past the constructor call to the error path, and
    // id still holds the identifier that was just tried.
    missingId: {
      // Lookups run in a fixed order, and the first miss ends the search. If btn_add_key_opacity
      // is found but btn_add_sensitivity is not, id holds R.id.btn_add_sensitivity at the break,
      // and the message names it even when later ids are missing too.
      id = R.id.btn_add_key_opacity;
      ImageView addKeyOpacityButton = ViewBindings.findChildViewById(rootView, id);
      if (addKeyOpacityButton == null) {
        break missingId;
      }

      id = R.id.btn_add_sensitivity;
      ImageView addSensitivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addSensitivityButton == null) {
        break missingId;
      }

      id = R.id.btn_reduce_key_opacity;
      ImageView reduceKeyOpacityButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceKeyOpacityButton == null) {
        break missingId;
      }

      id = R.id.btn_reduce_sensitivity;
      ImageView reduceSensitivityButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceSensitivityButton == null) {
        break missingId;
      }

      // The plain and legacy views of each pair are checked one after the other, so the plain view
      // is always reported first when both are absent.
      id = R.id.equipment_operation_mode_row;
      LinearLayout equipmentOperationModeRow = ViewBindings.findChildViewById(rootView, id);
      if (equipmentOperationModeRow == null) {
        break missingId;
      }

      id = R.id.equipment_operation_mode_row_legacy;
      LinearLayout equipmentOperationModeRowLegacy = ViewBindings.findChildViewById(rootView, id);
      if (equipmentOperationModeRowLegacy == null) {
        break missingId;
      }

      id = R.id.game_operation_mode_row;
      LinearLayout gameOperationModeRow = ViewBindings.findChildViewById(rootView, id);
      if (gameOperationModeRow == null) {
        break missingId;
      }

      id = R.id.game_operation_mode_row_legacy;
      LinearLayout gameOperationModeRowLegacy = ViewBindings.findChildViewById(rootView, id);
      if (gameOperationModeRowLegacy == null) {
        break missingId;
      }

      id = R.id.item_mode_custom;
      LinearLayout itemModeCustom = ViewBindings.findChildViewById(rootView, id);
      if (itemModeCustom == null) {
        break missingId;
      }

      id = R.id.item_mode_custom_legacy;
      LinearLayout itemModeCustomLegacy = ViewBindings.findChildViewById(rootView, id);
      if (itemModeCustomLegacy == null) {
        break missingId;
      }

      id = R.id.item_mode_gamepad;
      LinearLayout itemModeGamepad = ViewBindings.findChildViewById(rootView, id);
      if (itemModeGamepad == null) {
        break missingId;
      }

      id = R.id.item_mode_gamepad_legacy;
      LinearLayout itemModeGamepadLegacy = ViewBindings.findChildViewById(rootView, id);
      if (itemModeGamepadLegacy == null) {
        break missingId;
      }

      id = R.id.item_mode_keyboard;
      LinearLayout itemModeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (itemModeKeyboard == null) {
        break missingId;
      }

      id = R.id.item_mode_keyboard_legacy;
      LinearLayout itemModeKeyboardLegacy = ViewBindings.findChildViewById(rootView, id);
      if (itemModeKeyboardLegacy == null) {
        break missingId;
      }

      id = R.id.item_mouse_click;
      LinearLayout itemMouseClick = ViewBindings.findChildViewById(rootView, id);
      if (itemMouseClick == null) {
        break missingId;
      }

      id = R.id.item_mouse_click_legacy;
      LinearLayout itemMouseClickLegacy = ViewBindings.findChildViewById(rootView, id);
      if (itemMouseClickLegacy == null) {
        break missingId;
      }

      id = R.id.item_mouse_no_attack;
      LinearLayout itemMouseNoAttack = ViewBindings.findChildViewById(rootView, id);
      if (itemMouseNoAttack == null) {
        break missingId;
      }

      id = R.id.item_mouse_no_attack_legacy;
      LinearLayout itemMouseNoAttackLegacy = ViewBindings.findChildViewById(rootView, id);
      if (itemMouseNoAttackLegacy == null) {
        break missingId;
      }

      id = R.id.item_mouse_touch;
      LinearLayout itemMouseTouch = ViewBindings.findChildViewById(rootView, id);
      if (itemMouseTouch == null) {
        break missingId;
      }

      id = R.id.item_mouse_touch_legacy;
      LinearLayout itemMouseTouchLegacy = ViewBindings.findChildViewById(rootView, id);
      if (itemMouseTouchLegacy == null) {
        break missingId;
      }

      id = R.id.iv_mode_custom_demo;
      ImageView modeCustomDemoIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeCustomDemoIcon == null) {
        break missingId;
      }

      id = R.id.iv_mode_gamepad_demo;
      ImageView modeGamepadDemoIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeGamepadDemoIcon == null) {
        break missingId;
      }

      id = R.id.iv_mode_keyboard_demo;
      ImageView modeKeyboardDemoIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeKeyboardDemoIcon == null) {
        break missingId;
      }

      id = R.id.iv_mouse_click_demo;
      ImageView mouseClickDemoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mouseClickDemoIcon == null) {
        break missingId;
      }

      id = R.id.iv_mouse_no_attack_demo;
      ImageView mouseNoAttackDemoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mouseNoAttackDemoIcon == null) {
        break missingId;
      }

      id = R.id.iv_mouse_touch_demo;
      ImageView mouseTouchDemoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mouseTouchDemoIcon == null) {
        break missingId;
      }

      // Assigning the generic result to an AppCompatTextView local checks the found view's type at
      // this point. A view with this id that is not an AppCompatTextView throws ClassCastException
      // rather than taking the missing-view path.
      id = R.id.mouse_sensitivity_percentage;
      AppCompatTextView mouseSensitivityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mouseSensitivityPercentage == null) {
        break missingId;
      }

      id = R.id.transparency_percentage;
      AppCompatTextView transparencyPercentage = ViewBindings.findChildViewById(rootView, id);
      if (transparencyPercentage == null) {
        break missingId;
      }

      id = R.id.tv_mode_custom;
      TextView modeCustomText = ViewBindings.findChildViewById(rootView, id);
      if (modeCustomText == null) {
        break missingId;
      }

      id = R.id.tv_mode_custom_legacy;
      TextView modeCustomLegacyText = ViewBindings.findChildViewById(rootView, id);
      if (modeCustomLegacyText == null) {
        break missingId;
      }

      id = R.id.tv_mode_gamepad;
      TextView modeGamepadText = ViewBindings.findChildViewById(rootView, id);
      if (modeGamepadText == null) {
        break missingId;
      }

      id = R.id.tv_mode_gamepad_legacy;
      TextView modeGamepadLegacyText = ViewBindings.findChildViewById(rootView, id);
      if (modeGamepadLegacyText == null) {
        break missingId;
      }

      id = R.id.tv_mode_keyboard;
      TextView modeKeyboardText = ViewBindings.findChildViewById(rootView, id);
      if (modeKeyboardText == null) {
        break missingId;
      }

      id = R.id.tv_mode_keyboard_legacy;
      TextView modeKeyboardLegacyText = ViewBindings.findChildViewById(rootView, id);
      if (modeKeyboardLegacyText == null) {
        break missingId;
      }

      id = R.id.tv_mouse_click;
      TextView mouseClickText = ViewBindings.findChildViewById(rootView, id);
      if (mouseClickText == null) {
        break missingId;
      }

      id = R.id.tv_mouse_click_legacy;
      TextView mouseClickLegacyText = ViewBindings.findChildViewById(rootView, id);
      if (mouseClickLegacyText == null) {
        break missingId;
      }

      id = R.id.tv_mouse_no_attack;
      TextView mouseNoAttackText = ViewBindings.findChildViewById(rootView, id);
      if (mouseNoAttackText == null) {
        break missingId;
      }

      id = R.id.tv_mouse_no_attack_legacy;
      TextView mouseNoAttackLegacyText = ViewBindings.findChildViewById(rootView, id);
      if (mouseNoAttackLegacyText == null) {
        break missingId;
      }

      id = R.id.tv_mouse_touch;
      TextView mouseTouchText = ViewBindings.findChildViewById(rootView, id);
      if (mouseTouchText == null) {
        break missingId;
      }

      // This is the fortieth lookup; passing it means every field argument below is non-null.
      id = R.id.tv_mouse_touch_legacy;
      TextView mouseTouchLegacyText = ViewBindings.findChildViewById(rootView, id);
      if (mouseTouchLegacyText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast to NestedScrollView is the last check,
      // and it throws ClassCastException if the layout root is another view type.
      return new FragmentOperationSettingsForCloudGameBinding((NestedScrollView) rootView,
          addKeyOpacityButton, addSensitivityButton, reduceKeyOpacityButton,
          reduceSensitivityButton, equipmentOperationModeRow, equipmentOperationModeRowLegacy,
          gameOperationModeRow, gameOperationModeRowLegacy, itemModeCustom, itemModeCustomLegacy,
          itemModeGamepad, itemModeGamepadLegacy, itemModeKeyboard, itemModeKeyboardLegacy,
          itemMouseClick, itemMouseClickLegacy, itemMouseNoAttack, itemMouseNoAttackLegacy,
          itemMouseTouch, itemMouseTouchLegacy, modeCustomDemoIcon, modeGamepadDemoIcon,
          modeKeyboardDemoIcon, mouseClickDemoIcon, mouseNoAttackDemoIcon, mouseTouchDemoIcon,
          mouseSensitivityPercentage, transparencyPercentage, modeCustomText, modeCustomLegacyText,
          modeGamepadText, modeGamepadLegacyText, modeKeyboardText, modeKeyboardLegacyText,
          mouseClickText, mouseClickLegacyText, mouseNoAttackText, mouseNoAttackLegacyText,
          mouseTouchText, mouseTouchLegacyText);
    }
    // Runs only after a break. getResourceName turns the numeric id into a package:type/entry
    // string, and it throws Resources.NotFoundException instead if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to recover from a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
