/*
 * Turns the app's 28 data-binding layouts into their generated binding classes, and maps root-view
 * tag strings back to layout ids. getDataBinder first converts an R.layout id into a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the single string
 * accepted for that layout, and constructs the matching binding. getLayoutId goes the other way,
 * from tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString resolves
 * variable ids through InnerBrLookup. All three tables are filled in static initializers when each
 * class loads, and collectDependencies adds the base-adapters mapper from the data binding
 * library.
 */
package com.sydalix.hm_cloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.databinding.ActivityGameBindingImpl;
import com.sydalix.hm_cloud.databinding.DialogCommonAppBindingImpl;
import com.sydalix.hm_cloud.databinding.DialogEditControllerNameBindingImpl;
import com.sydalix.hm_cloud.databinding.DialogGameErrorBindingImpl;
import com.sydalix.hm_cloud.databinding.DialogGameToastBindingImpl;
import com.sydalix.hm_cloud.databinding.DialogNoOperateOfflineBindingImpl;
import com.sydalix.hm_cloud.databinding.DialogShareBindingImpl;
import com.sydalix.hm_cloud.databinding.HmDialogTimeNotEnoughBindingImpl;
import com.sydalix.hm_cloud.databinding.IncludeHmNativeSettingMouseRowBindingImpl;
import com.sydalix.hm_cloud.databinding.IncludeHmNativeSettingOperationRowBindingImpl;
import com.sydalix.hm_cloud.databinding.ItemKeyboardBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewAddGamepadKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewAddKeyboardKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewCombineKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewContainerItemKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewContainerKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewControllerEditBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewEditCombineKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewEditContainerKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewEditKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewEditRouletteKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewGameControllerBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewGameNoticeBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewGameSettingsBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewKeyBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewKeyEditBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewKeyboardListBindingImpl;
import com.sydalix.hm_cloud.databinding.ViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper; each layout appears in four places (a LAYOUT_
 * constant, INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and InnerLayoutIdLookup), so
 * adding or renaming a layout means editing all four consistently.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as a layout this mapper does not handle; every index must stay
   * positive, distinct and match one switch case.
   */
  private static final int LAYOUT_ACTIVITYGAME = 1;

  private static final int LAYOUT_DIALOGCOMMONAPP = 2;

  private static final int LAYOUT_DIALOGEDITCONTROLLERNAME = 3;

  private static final int LAYOUT_DIALOGGAMEERROR = 4;

  private static final int LAYOUT_DIALOGGAMETOAST = 5;

  private static final int LAYOUT_DIALOGNOOPERATEOFFLINE = 6;

  private static final int LAYOUT_DIALOGSHARE = 7;

  private static final int LAYOUT_HMDIALOGTIMENOTENOUGH = 8;

  private static final int LAYOUT_INCLUDEHMNATIVESETTINGMOUSEROW = 9;

  private static final int LAYOUT_INCLUDEHMNATIVESETTINGOPERATIONROW = 10;

  private static final int LAYOUT_ITEMKEYBOARD = 11;

  private static final int LAYOUT_VIEWADDGAMEPADKEY = 12;

  private static final int LAYOUT_VIEWADDKEYBOARDKEY = 13;

  private static final int LAYOUT_VIEWCOMBINEKEY = 14;

  private static final int LAYOUT_VIEWCONTAINERITEMKEY = 15;

  private static final int LAYOUT_VIEWCONTAINERKEY = 16;

  private static final int LAYOUT_VIEWCONTROLLEREDIT = 17;

  private static final int LAYOUT_VIEWEDITCOMBINEKEY = 18;

  private static final int LAYOUT_VIEWEDITCONTAINERKEY = 19;

  private static final int LAYOUT_VIEWEDITKEY = 20;

  private static final int LAYOUT_VIEWEDITROULETTEKEY = 21;

  private static final int LAYOUT_VIEWGAMECONTROLLER = 22;

  private static final int LAYOUT_VIEWGAMENOTICE = 23;

  private static final int LAYOUT_VIEWGAMESETTINGS = 24;

  private static final int LAYOUT_VIEWKEY = 25;

  private static final int LAYOUT_VIEWKEYEDIT = 26;

  private static final int LAYOUT_VIEWKEYBOARDLIST = 27;

  /**
   * Highest index; 28 equals the number of layouts, which is also the initial capacity given to
   * both layout tables.
   */
  private static final int LAYOUT_VIEWLOADING = 28;

  /**
   * Keys are R.layout resource ids and values are the local indices above; 28 is only the starting
   * capacity, so the array still grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // A layout left out of this block maps to 0, so getDataBinder returns null for it even if a
    // switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_app, LAYOUT_DIALOGCOMMONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_controller_name, LAYOUT_DIALOGEDITCONTROLLERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_error, LAYOUT_DIALOGGAMEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_toast, LAYOUT_DIALOGGAMETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_operate_offline, LAYOUT_DIALOGNOOPERATEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hm_dialog_time_not_enough, LAYOUT_HMDIALOGTIMENOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_hm_native_setting_mouse_row, LAYOUT_INCLUDEHMNATIVESETTINGMOUSEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_hm_native_setting_operation_row, LAYOUT_INCLUDEHMNATIVESETTINGOPERATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard, LAYOUT_ITEMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_gamepad_key, LAYOUT_VIEWADDGAMEPADKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_keyboard_key, LAYOUT_VIEWADDKEYBOARDKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_combine_key, LAYOUT_VIEWCOMBINEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_item_key, LAYOUT_VIEWCONTAINERITEMKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_container_key, LAYOUT_VIEWCONTAINERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_controller_edit, LAYOUT_VIEWCONTROLLEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_combine_key, LAYOUT_VIEWEDITCOMBINEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_container_key, LAYOUT_VIEWEDITCONTAINERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_key, LAYOUT_VIEWEDITKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_roulette_key, LAYOUT_VIEWEDITROULETTEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_controller, LAYOUT_VIEWGAMECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_notice, LAYOUT_VIEWGAMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_settings, LAYOUT_VIEWGAMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_key, LAYOUT_VIEWKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_key_edit, LAYOUT_VIEWKEYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_keyboard_list, LAYOUT_VIEWKEYBOARDLIST);
    // Last of the 28 entries, one for each LAYOUT_ constant from 1 to 28.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
  }

  /**
   * Lists mappers this one relies on; the framework can consult them for layouts not handled here,
   * and the single entry is the data binding library's base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view inflated from layoutId. It returns null when layoutId is
   * not one of the 28 layouts, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag differs from that layout's expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown keys give 0; for example R.layout.view_key gives 25 (LAYOUT_VIEWKEY), while an id
    // from another module gives 0 and falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never checked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: compare the tag with the one string that layout
      // accepts, build the binding on a match, otherwise throw; only the "_0" suffix is accepted,
      // so any other suffix is rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAME: {
          // The literal is placed first in equals, which safely handles tags of any type, such as
          // a non-String tag, which returns false and reaches the throw.
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          // The message includes the received tag, which shows the layout the view really came
          // from when a wrong layoutId was passed.
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONAPP: {
          if ("layout/dialog_common_app_0".equals(tag)) {
            return new DialogCommonAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCONTROLLERNAME: {
          if ("layout/dialog_edit_controller_name_0".equals(tag)) {
            return new DialogEditControllerNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_controller_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEERROR: {
          if ("layout/dialog_game_error_0".equals(tag)) {
            return new DialogGameErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETOAST: {
          if ("layout/dialog_game_toast_0".equals(tag)) {
            return new DialogGameToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOOPERATEOFFLINE: {
          if ("layout/dialog_no_operate_offline_0".equals(tag)) {
            return new DialogNoOperateOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_operate_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_HMDIALOGTIMENOTENOUGH: {
          if ("layout/hm_dialog_time_not_enough_0".equals(tag)) {
            // Same check as above for this dialog; each case constructs its own binding class with
            // the shared component and the root view.
            return new HmDialogTimeNotEnoughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hm_dialog_time_not_enough is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHMNATIVESETTINGMOUSEROW: {
          if ("layout/include_hm_native_setting_mouse_row_0".equals(tag)) {
            return new IncludeHmNativeSettingMouseRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hm_native_setting_mouse_row is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEHMNATIVESETTINGOPERATIONROW: {
          if ("layout/include_hm_native_setting_operation_row_0".equals(tag)) {
            return new IncludeHmNativeSettingOperationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_hm_native_setting_operation_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYBOARD: {
          if ("layout/item_keyboard_0".equals(tag)) {
            return new ItemKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDGAMEPADKEY: {
          if ("layout/view_add_gamepad_key_0".equals(tag)) {
            return new ViewAddGamepadKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_gamepad_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDKEYBOARDKEY: {
          if ("layout/view_add_keyboard_key_0".equals(tag)) {
            return new ViewAddKeyboardKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_keyboard_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMBINEKEY: {
          if ("layout/view_combine_key_0".equals(tag)) {
            return new ViewCombineKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_combine_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTAINERITEMKEY: {
          if ("layout/view_container_item_key_0".equals(tag)) {
            return new ViewContainerItemKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_container_item_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTAINERKEY: {
          if ("layout/view_container_key_0".equals(tag)) {
            return new ViewContainerKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_container_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTROLLEREDIT: {
          if ("layout/view_controller_edit_0".equals(tag)) {
            return new ViewControllerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_controller_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITCOMBINEKEY: {
          if ("layout/view_edit_combine_key_0".equals(tag)) {
            return new ViewEditCombineKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_combine_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITCONTAINERKEY: {
          if ("layout/view_edit_container_key_0".equals(tag)) {
            return new ViewEditContainerKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_container_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITKEY: {
          if ("layout/view_edit_key_0".equals(tag)) {
            return new ViewEditKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITROULETTEKEY: {
          if ("layout/view_edit_roulette_key_0".equals(tag)) {
            return new ViewEditRouletteKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_roulette_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMECONTROLLER: {
          if ("layout/view_game_controller_0".equals(tag)) {
            // Same tag check as above; a view inflated from another layout but passed with this
            // layoutId fails here with the received tag in the message.
            return new ViewGameControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMENOTICE: {
          if ("layout/view_game_notice_0".equals(tag)) {
            return new ViewGameNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMESETTINGS: {
          if ("layout/view_game_settings_0".equals(tag)) {
            return new ViewGameSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEY: {
          if ("layout/view_key_0".equals(tag)) {
            return new ViewKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_key is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYEDIT: {
          if ("layout/view_key_edit_0".equals(tag)) {
            return new ViewKeyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_key_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYBOARDLIST: {
          if ("layout/view_keyboard_list_0".equals(tag)) {
            return new ViewKeyboardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_keyboard_list is invalid. Received: " + tag);
        }
        // Last case, index 28; the switch has no default because only the indices 1 to 28 can be
        // stored in the lookup.
        case  LAYOUT_VIEWLOADING: {
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          // Throws for a tag mismatch on view_loading, just like every earlier case.
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning this mapper does not handle layoutId; null
    // tells the caller to look elsewhere.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id; for example "layout/view_key_0" gives
   * R.layout.view_key, while "layout/view_key_1" or null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would also yield null here, so this check only returns 0
    // early.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because auto-unboxing a null Integer into the int result
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that takes several root views for one layout. On every path that does not throw it
   * returns null, and for a known layout it throws RuntimeException when the first view has no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning here for a null or empty array avoids the exception that reading views[0] would
    // raise.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a variable id to its name. Id 0 gives "_all", and any other id gives null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Tag-to-layout table read by getLayoutId; its 28 keys are exactly the strings that
   * getDataBinder's switch accepts, so the two must be changed together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the "layout/<name>_0" tag strings and values are R.layout ids, the reverse
     * direction of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each tag here must equal the literal compared in the matching switch case, or getLayoutId
      // and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/dialog_common_app_0", R.layout.dialog_common_app);
      sKeys.put("layout/dialog_edit_controller_name_0", R.layout.dialog_edit_controller_name);
      sKeys.put("layout/dialog_game_error_0", R.layout.dialog_game_error);
      sKeys.put("layout/dialog_game_toast_0", R.layout.dialog_game_toast);
      sKeys.put("layout/dialog_no_operate_offline_0", R.layout.dialog_no_operate_offline);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/hm_dialog_time_not_enough_0", R.layout.hm_dialog_time_not_enough);
      sKeys.put("layout/include_hm_native_setting_mouse_row_0", R.layout.include_hm_native_setting_mouse_row);
      sKeys.put("layout/include_hm_native_setting_operation_row_0", R.layout.include_hm_native_setting_operation_row);
      sKeys.put("layout/item_keyboard_0", R.layout.item_keyboard);
      sKeys.put("layout/view_add_gamepad_key_0", R.layout.view_add_gamepad_key);
      sKeys.put("layout/view_add_keyboard_key_0", R.layout.view_add_keyboard_key);
      sKeys.put("layout/view_combine_key_0", R.layout.view_combine_key);
      sKeys.put("layout/view_container_item_key_0", R.layout.view_container_item_key);
      sKeys.put("layout/view_container_key_0", R.layout.view_container_key);
      sKeys.put("layout/view_controller_edit_0", R.layout.view_controller_edit);
      sKeys.put("layout/view_edit_combine_key_0", R.layout.view_edit_combine_key);
      sKeys.put("layout/view_edit_container_key_0", R.layout.view_edit_container_key);
      sKeys.put("layout/view_edit_key_0", R.layout.view_edit_key);
      sKeys.put("layout/view_edit_roulette_key_0", R.layout.view_edit_roulette_key);
      sKeys.put("layout/view_game_controller_0", R.layout.view_game_controller);
      sKeys.put("layout/view_game_notice_0", R.layout.view_game_notice);
      sKeys.put("layout/view_game_settings_0", R.layout.view_game_settings);
      sKeys.put("layout/view_key_0", R.layout.view_key);
      sKeys.put("layout/view_key_edit_0", R.layout.view_key_edit);
      sKeys.put("layout/view_keyboard_list_0", R.layout.view_keyboard_list);
      // Last of the 28 tag entries, matching the view_loading case.
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
    }

    /**
     * The private constructor stops the class from being instantiated from outside; only the
     * static table is used.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Id-to-name table for data-binding variables, matching BR._all = 0; its capacity of 1 fits its
   * single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry, pairing id 0 with the name of the BR field that holds it.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor stops the class from being instantiated from outside; only the
     * static table is used.
     */
    private InnerBrLookup() {}
  }
}
