/*
 * Builds an overlay of touch controls (buttons, sticks, D-pads, cross pads, roulettes, radial
 * menus and collapsible containers) from KeyInfo lists and forwards their touches to the key and
 * rocker listeners. Data arrives through setControllerData and fills the saved keyboardKeys or
 * gamepadKeys list. initKeyboard or initGamepad then copies each saved key into an edit list and
 * builds one view per copy, filed by controllerType. While GameConstants.controllerStatus is Edit,
 * clicks and drags select keys and move those copies. controllerChange commits the copies,
 * restoreOriginal discards them and saveKeyConfig sends them to the callback.
 */
package com.privilio.keyboard.sa;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.privilio.keyboard.sa.callback.ControllerEventCallback;
import com.privilio.keyboard.sa.callback.IGamepadTouchDelegate;
import com.privilio.keyboard.sa.callback.OnEditClickListener;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.callback.OnKeyTouchListener;
import com.privilio.keyboard.sa.callback.OnPositionChangeListener;
import com.privilio.keyboard.sa.callback.OnRockerOperationListener;
import com.privilio.keyboard.sa.callback.OnShakeListener;
import com.privilio.keyboard.sa.constants.AppVirtualOperateType;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;
import com.privilio.keyboard.sa.model.ControllerInfo;
import com.privilio.keyboard.sa.model.Direction;
import com.privilio.keyboard.sa.model.DirectionMode;
import com.privilio.keyboard.sa.utils.AppSizeUtils;
import com.privilio.keyboard.sa.utils.JsonConvert;
import com.privilio.keyboard.sa.widget.CollapsibleContainerView;
import com.privilio.keyboard.sa.widget.CombineKeyView;
import com.privilio.keyboard.sa.widget.DpadViewAt;
import com.privilio.keyboard.sa.widget.KeyView;
import com.privilio.keyboard.sa.widget.KeyViewAt;
import com.privilio.keyboard.sa.widget.RadialMenuView;
import com.privilio.keyboard.sa.widget.RockerView;
import com.privilio.keyboard.sa.widget.RockerViewAt;
import com.privilio.keyboard.sa.widget.RouletteKeyView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.media.atkit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameController extends ConstraintLayout {
   public static final String TAG = "GameController";
   /**
    * Full-size mask taken from the inflated layout. Key removal never touches it because it is
    * never listed in keyboardViews or gamepadViews. setMaskEnable switches whether it takes
    * touches.
    */
   private FrameLayout layoutMask;
   /**
    * Receives touches that land on the mask; cleared in onDetachedFromWindow.
    */
   private IGamepadTouchDelegate mGamePadTouchDelegate;
   @NonNull
   private List<KeyInfo> keyboardKeys = new ArrayList();
   @NonNull
   private List<KeyInfo> gamepadKeys = new ArrayList();
   @NonNull
   private List<KeyInfo> editKeyboardKeys = new ArrayList();
   @NonNull
   private List<KeyInfo> editGamepadKeys = new ArrayList();
   @NonNull
   private List<View> keyboardViews = new ArrayList();
   @NonNull
   private List<View> gamepadViews = new ArrayList();
   /**
    * Told which key was clicked or dragged while editing.
    */
   private OnEditClickListener listener = null;
   /**
    * Read at each KeyView press, and handed once to every RouletteKeyView when it is built.
    */
   private OnKeyEventListener keyEventListener = null;
   /**
    * Receives stick moves and directions from RockerView, D-pads, cross pads and the stick, letter
    * and arrow kinds of RockerViewAt.
    */
   private OnRockerOperationListener rockerListener = null;
   /**
    * Key listener used by KeyViewAt, RadialMenuView and CollapsibleContainerView.
    */
   private OnKeyEventListener keyEventListener2 = null;
   /**
    * Used only by the joystick type built in addRockerAt.
    */
   private OnRockerOperationListener rockerListener2 = null;
   /**
    * Asked for keyboard, gamepad or default data, and handed the JSON built by saveKeyConfig.
    */
   private ControllerEventCallback controllerCallback = null;
   /**
    * Key being edited. Clicks, drags and selectKey set it; clearSelection, clearEditBorders and
    * deleteKey clear it.
    */
   private KeyInfo currentKey = null;
   private boolean maskEnable = false;
   /**
    * Chooses which view list and edit list each add method fills. With NONE, most add methods
    * create the view but list it nowhere.
    */
   private AppVirtualOperateType controllerType = AppVirtualOperateType.NONE;
   /**
    * Last JSON object parsed in the controlSets shape. It stays unchanged when a later parse uses
    * the array shape or fails.
    */
   private JsonObject parsedJsonRoot = null;

   /**
    * Every constructor ends in init(), so the mask exists before any other method can run.
    */
   public GameController(Context context) {
      super(context);
      this.init();
   }

   public GameController(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public GameController(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   /**
    * Builds a plain KeyView for the round, elliptic, square and mouse-button shapes. It wires edit
    * clicks, presses to keyEventListener, and drag-to-move. The edit lists are left alone because
    * the init methods have already listed the key.
    */
   private KeyView addKeyButton(KeyInfo keyInfo) {
      Context context = this.getContext();
      KeyView keyView = new KeyView(context);
      keyView.setKeyInfo(keyInfo);
      keyView.setClickable(true);
      keyView.setFocusable(true);
      keyView.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            // Clicks only matter while editing; in play the touch listener below handles input.
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               KeyInfo key = GameController.this.getCurrentKey();
               if (key != null && GameController.this.listener != null) {
                  GameController.this.listener.onEditKeyClick(key);
               }
            }

         }
      });
      keyView.setOnKeyTouchListener(new OnKeyTouchListener() {
         public void onKeyTouch(boolean isTouch) {
            // A click value of 0 is a momentary button: the press follows the finger, and
            // longClick mirrors the touch state.
            if (keyInfo.getClick() == 0) {
               keyView.setLongClick(isTouch);
               if (GameController.this.keyEventListener != null) {
                  GameController.this.keyEventListener.onButtonPress(keyInfo, isTouch);
               }
            } else {
               // Any other click value latches. From longClick false, touch-down flips it to true
               // and sends a press; the lift sees true and sends nothing, so the key stays held.
               // The next touch-down flips it back to false and sends a press again; that lift
               // sees false and sends the release.
               boolean isLong = keyView.isLongClick();
               if (isTouch) {
                  keyView.setLongClick(!isLong);
                  if (GameController.this.keyEventListener != null) {
                     GameController.this.keyEventListener.onButtonPress(keyInfo, true);
                  }
               } else if (!isLong && GameController.this.keyEventListener != null) {
                  GameController.this.keyEventListener.onButtonPress(keyInfo, false);
               }
            }

         }
      });
      keyView.setPositionListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               KeyInfo key = GameController.this.getCurrentKey();
               if (key != null) {
                  // The dragged pixel position goes through the reconvert helpers before it is
                  // stored, the reverse direction of the convert calls used to place the view.
                  key.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
                  if (GameController.this.listener != null) {
                     GameController.this.listener.onEditKeyClick(GameController.this.getCurrentKey());
                  }
               }
            }

         }
      });
      // The tag holds the key id, and findKeyView matches on it, so ids need to be unique among
      // the children.
      keyView.setTag(keyInfo.getId());
      // Opacity is a percentage, so 80 gives alpha 0.8.
      keyView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      int w = 0;
      // A positive raw width wins and is scaled: rawWidth 60 with scale 1.5 gives 90. With
      // rawWidth 0 the stored width is used as is. Either result then goes through
      // convertLeftSize.
      if (keyInfo.getRawWidth() > 0) {
         w = (int)((float)keyInfo.getRawWidth() * keyInfo.getScale());
      } else {
         w = keyInfo.getWidth();
      }

      // The cast truncates the converted size to whole pixels.
      w = (int)AppSizeUtils.convertLeftSize(w);
      int h = 0;
      if (keyInfo.getRawHeight() > 0) {
         h = (int)((float)keyInfo.getRawHeight() * keyInfo.getScale());
      } else {
         h = keyInfo.getHeight();
      }

      // The height also goes through convertLeftSize, the same call as the width, not
      // convertTopSize.
      h = (int)AppSizeUtils.convertLeftSize(h);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
      // The list is picked from controllerType, not from which init method is running, so
      // setControllerType must match the data before it is loaded.
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.gamepadViews.add(keyView);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.keyboardViews.add(keyView);
      }

      this.addView(keyView, params);
      // Position is applied in a posted task, so it lands after this method has returned and the
      // view has been added.
      keyView.post(() -> {
         keyView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
         keyView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
      });
      return keyView;
   }

   /**
    * Builds a RouletteKeyView. keyEventListener is passed in here, so a listener set later does
    * not reach roulettes that are already built.
    */
   private RouletteKeyView addRouletteKey(KeyInfo keyInfo) {
      Context context = this.getContext();
      RouletteKeyView rktKeyView = new RouletteKeyView(context);
      rktKeyView.setKeyInfo(keyInfo);
      rktKeyView.setOnKeyEventListener(this.keyEventListener);
      rktKeyView.setPositionListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               KeyInfo key = GameController.this.getCurrentKey();
               if (key != null) {
                  key.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
                  if (GameController.this.listener != null) {
                     GameController.this.listener.onEditKeyClick(GameController.this.getCurrentKey());
                  }
               }
            }

         }
      });
      rktKeyView.setTag(keyInfo.getId());
      rktKeyView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      int w = 0;
      if (keyInfo.getRawWidth() > 0) {
         w = (int)((float)keyInfo.getRawWidth() * keyInfo.getScale());
      } else {
         w = keyInfo.getWidth();
      }

      w = (int)AppSizeUtils.convertLeftSize(w);
      int h = 0;
      if (keyInfo.getRawHeight() > 0) {
         h = (int)((float)keyInfo.getRawHeight() * keyInfo.getScale());
      } else {
         h = keyInfo.getHeight();
      }

      h = (int)AppSizeUtils.convertLeftSize(h);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
      // These are two separate checks, but the types exclude each other, so at most one list gets
      // the view.
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.gamepadViews.add(rktKeyView);
      }

      if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.keyboardViews.add(rktKeyView);
      }

      // Unlike the KeyView path, position is set directly, before the view is added.
      rktKeyView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
      rktKeyView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
      this.addView(rktKeyView, params);
      return rktKeyView;
   }

   /**
    * Replaces AppSizeUtils' screen size with this view's measured size and zeroes its navigation
    * bar height, so later conversions are relative to the controller itself. Nothing changes
    * before the first measure, while width or height is still 0.
    */
   private void calibrateScreenSize() {
      int actualW = this.getWidth();
      int actualH = this.getHeight();
      if (actualW > 0 && actualH > 0) {
         AppSizeUtils.overrideScreenSize(actualW, actualH);
         AppSizeUtils.navigationBarHeight = 0;
      }

   }

   private void changeViewVisibility(@NonNull List<View> views, int visibility) {
      for (View view : views) {
         view.setVisibility(visibility);
      }

   }

   /**
    * Puts the normal edit border back on the five bordered kinds (KeyViewAt, RockerViewAt,
    * RadialMenuView, CollapsibleContainerView, DpadViewAt) and drops the selection. Other kinds
    * never get a border.
    */
   private void clearSelection() {
      for(int i = 0; i < this.getChildCount(); ++i) {
         View view = this.getChildAt(i);
         if (view instanceof KeyViewAt || view instanceof RockerViewAt || view instanceof RadialMenuView || view instanceof CollapsibleContainerView || view instanceof DpadViewAt) {
            view.setForeground(this.getContext().getDrawable(R.drawable.at_bg_key_edit_normal));
         }
      }

      this.currentKey = null;
   }

   /**
    * Removes the selected key's view from its parent and clears the selection. Nothing happens
    * when no key is selected or its view is not found.
    */
   private void deleteKey() {
      if (this.currentKey != null) {
         View view = this.findKeyView(this, this.currentKey);
         if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
               ((ViewGroup)parent).removeView(view);
            }

            List<KeyInfo> currentKeys = this.getCurrentEditKeys();
            if (currentKeys != null) {
               currentKeys.remove(this.currentKey);
            }

            this.currentKey = null;
         }
      }

   }

   /**
    * Scans only the direct children of root and returns the first key view whose tag equals the
    * key id, or null if none matches.
    */
   private View findKeyView(ViewGroup root, KeyInfo keyInfo) {
      int childCount = root.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = root.getChildAt(i);
         boolean isKeyView = child instanceof KeyView || child instanceof RockerView || child instanceof CombineKeyView || child instanceof RouletteKeyView || child instanceof CollapsibleContainerView || child instanceof KeyViewAt || child instanceof RockerViewAt || child instanceof RadialMenuView || child instanceof DpadViewAt;
         // The instanceof guard keeps the mask and other children out of the tag comparison.
         if (isKeyView && child.getTag().equals(keyInfo.getId())) {
            return child;
         }
      }

      return null;
   }

   /**
    * INVISIBLE keeps each control's space in the layout. RadialMenuView children are left as
    * they are.
    */
   private void hideAllKey() {
      for(int i = 0; i < this.getChildCount(); ++i) {
         View view = this.getChildAt(i);
         if (view instanceof KeyView || view instanceof RockerView || view instanceof CombineKeyView || view instanceof RouletteKeyView || view instanceof CollapsibleContainerView || view instanceof KeyViewAt || view instanceof RockerViewAt || view instanceof DpadViewAt) {
            view.setVisibility(View.INVISIBLE);
         }
      }

   }

   /**
    * AppSizeUtils is set up before inflation. The layout is attached to this view, so inflate
    * returns this controller and the mask is found among its own children.
    */
   private void init() {
      AppSizeUtils.initScreen(this.getContext());
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.at_view_game_controller, this, true);
      this.layoutMask = (FrameLayout)view.findViewById(R.id.at_layout_mask);
      // The mask starts passive; setMaskEnable switches it on.
      this.layoutMask.setClickable(false);
      this.layoutMask.setFocusable(false);
      // Touches go to the delegate with this controller as the view. With no delegate the listener
      // returns false, so the event is not consumed.
      this.layoutMask.setOnTouchListener((v, event) -> {
         return this.mGamePadTouchDelegate != null && this.mGamePadTouchDelegate.onTouch(view, event);
      });
   }

   /**
    * Rebuilds every gamepad view from keys. The edit list and existing gamepad views are cleared
    * first, then each key is copied, listed, and mapped from its type string to a builder.
    */
   private void initGamepad(@NonNull List<KeyInfo> keys) {
      this.editGamepadKeys.clear();
      this.removeAllViews(this.gamepadViews);
      // suppressLayout exists from API 29. It batches the many addView calls, so layout runs once
      // after it is lifted.
      if (Build.VERSION.SDK_INT >= 29) {
         this.suppressLayout(true);
      }

      for (KeyInfo ki : keys) {
         // Copies keep the saved list untouched while the views are edited. The copy is listed
         // before the switch, so a key of unknown type stays in the edit list with no view.
         KeyInfo keyInfo = ki.copy();
         this.editGamepadKeys.add(keyInfo);
         String type = keyInfo.getType();
         int typeIndex;
         // The string first picks an index and the index then picks a builder; these indexes
         // differ from the ones in initKeyboard.
         switch(type) {
         case "xbox-rock-lt":
            typeIndex = 0;
            break;
         case "xbox-rock-rt":
            typeIndex = 1;
            break;
         case "button":
            typeIndex = 2;
            break;
         case "radial":
            typeIndex = 3;
            break;
         case "joystick":
            typeIndex = 4;
            break;
         case "xbox-round-small":
            typeIndex = 5;
            break;
         case "xbox-roulette":
            typeIndex = 6;
            break;
         case "xbox-round-medium":
            typeIndex = 7;
            break;
         case "xbox-elliptic":
            typeIndex = 8;
            break;
         case "kb-container":
            typeIndex = 9;
            break;
         case "xbox-combination":
            typeIndex = 10;
            break;
         case "gamepad_dpad":
            typeIndex = 11;
            break;
         case "mouse_click":
            typeIndex = 12;
            break;
         case "xbox-square":
            typeIndex = 13;
            break;
         case "xbox-cross":
            typeIndex = 14;
            break;
         default:
            typeIndex = -1;
            break;
         }

         switch(typeIndex) {
         case 0:
         case 1:
            // Stick types with neither a zone nor a stick background image use the plain
            // RockerView and its built-in drawables; otherwise RockerViewAt is used.
            if (keyInfo.getZoneBackgroundImage() == null && keyInfo.getStickBackgroundImage() == null) {
               this.addRocker(keyInfo);
               break;
            }

            this.addRockerAt(keyInfo);
            break;
         case 2:
         // Button and mouse-click keys share KeyViewAt.
         case 12:
            this.addKeyButtonAt(keyInfo);
            break;
         case 3:
            this.addRadialMenu(keyInfo);
            break;
         case 4:
            this.addRockerAt(keyInfo);
            break;
         case 5:
         // The small, medium, elliptic and square shapes all become plain KeyView buttons.
         case 7:
         case 8:
         case 13:
            this.addKeyButton(keyInfo);
            break;
         case 6:
            this.addRouletteKey(keyInfo);
            break;
         case 9:
            this.addCollapsibleContainer(keyInfo);
            break;
         case 10:
            this.addCombineKey(keyInfo);
            break;
         case 11:
            this.addDpadAt(keyInfo);
            break;
         case 14:
            this.addCrossRocker(keyInfo);
            break;
         // Unmapped types, index -1, build nothing.
         default:
            break;
         }
      }

      if (Build.VERSION.SDK_INT >= 29) {
         this.suppressLayout(false);
      }

   }

   /**
    * Keyboard counterpart of initGamepad, with its own type table. The letter and arrow pads
    * always use the plain RockerView.
    */
   private void initKeyboard(@NonNull List<KeyInfo> keys) {
      this.editKeyboardKeys.clear();
      this.removeAllViews(this.keyboardViews);
      if (Build.VERSION.SDK_INT >= 29) {
         this.suppressLayout(true);
      }

      for (KeyInfo ki : keys) {
         KeyInfo keyInfo = ki.copy();
         this.editKeyboardKeys.add(keyInfo);
         String type = keyInfo.getType();
         int typeIndex;
         switch(type) {
         case "xbox-rock-lt":
            typeIndex = 0;
            break;
         case "xbox-rock-rt":
            typeIndex = 1;
            break;
         case "button":
            typeIndex = 2;
            break;
         case "radial":
            typeIndex = 3;
            break;
         case "joystick":
            typeIndex = 4;
            break;
         case "kb-mouse-lt":
            typeIndex = 5;
            break;
         case "kb-mouse-md":
            typeIndex = 6;
            break;
         case "kb-mouse-rt":
            typeIndex = 7;
            break;
         case "kb-mouse-up":
            typeIndex = 8;
            break;
         case "kb-roulette":
            typeIndex = 9;
            break;
         case "kb-combination":
            typeIndex = 10;
            break;
         case "kb-round":
            typeIndex = 11;
            break;
         case "kb-mouse-down":
            typeIndex = 12;
            break;
         case "kb-container":
            typeIndex = 13;
            break;
         case "kb-rock-letter":
            typeIndex = 14;
            break;
         case "gamepad_dpad":
            typeIndex = 15;
            break;
         case "mouse_click":
            typeIndex = 16;
            break;
         case "kb-rock-arrow":
            typeIndex = 17;
            break;
         default:
            typeIndex = -1;
            break;
         }

         switch(typeIndex) {
         case 0:
         case 1:
            if (keyInfo.getZoneBackgroundImage() == null && keyInfo.getStickBackgroundImage() == null) {
               this.addRocker(keyInfo);
               break;
            }

            this.addRockerAt(keyInfo);
            break;
         case 2:
         case 16:
            this.addKeyButtonAt(keyInfo);
            break;
         case 3:
            this.addRadialMenu(keyInfo);
            break;
         case 4:
            this.addRockerAt(keyInfo);
            break;
         case 5:
         case 6:
         case 7:
         // The mouse-button and round types become plain KeyView buttons.
         case 8:
         case 11:
         case 12:
            this.addKeyButton(keyInfo);
            break;
         case 9:
            this.addRouletteKey(keyInfo);
            break;
         case 10:
            this.addCombineKey(keyInfo);
            break;
         case 13:
            this.addCollapsibleContainer(keyInfo);
            break;
         case 14:
         // Letter and arrow pads skip the background-image check that the stick types get.
         case 17:
            this.addRocker(keyInfo);
            break;
         case 15:
            this.addDpadAt(keyInfo);
            break;
         default:
            break;
         }
      }

      if (Build.VERSION.SDK_INT >= 29) {
         this.suppressLayout(false);
      }

   }

   /**
    * Reads controlSets.default and converts each element with
    * JsonConvert.parseControlItem(itemObj, 667, 375), skipping items it returns null for. A
    * missing controlSets or default gives an empty list. A failure ends the loop but keeps the
    * keys parsed before it: with elements [a, 5, b], only a is returned.
    */
   @NonNull
   private List<KeyInfo> parseNewJsonFormat(JsonObject jsonRoot) {
      List<KeyInfo> allKeys = new ArrayList();
      Gson gson = new Gson();

      try {
         JsonObject controlSets = jsonRoot.getAsJsonObject("controlSets");
         if (controlSets != null && controlSets.has("default")) {
            JsonArray defaultArray = controlSets.getAsJsonArray("default");

            for(int i = 0; i < defaultArray.size(); ++i) {
               // getAsJsonObject throws for a non-object element, and the catch below handles it.
               JsonObject itemObj = defaultArray.get(i).getAsJsonObject();
               KeyInfo keyInfo = JsonConvert.parseControlItem(itemObj, 667, 375);
               if (keyInfo != null) {
                  allKeys.add(keyInfo);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return allKeys;
   }

   /**
    * Detaches every listed view and empties the list so it can be refilled.
    */
   private void removeAllViews(@NonNull List<View> views) {
      for (View view : views) {
         this.removeView(view);
      }

      views.clear();
   }

   /**
    * Discards edits by rebuilding from the saved list, which makes fresh copies for the edit list.
    * With NONE nothing happens.
    */
   private void restoreOriginal() {
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.initGamepad(this.gamepadKeys);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.initKeyboard(this.keyboardKeys);
      }

   }

   /**
    * Clears the views of both types, then stores and builds the keys. Type 2 is keyboard and type
    * 1 is gamepad, and both read their keys from getKeyboard(). Any other type leaves the
    * controller empty.
    */
   private void setControllerDataInternal(@NonNull ControllerInfo data) {
      this.removeAllView();
      if (data.getType() == 2) {
         this.keyboardKeys.clear();
         this.keyboardKeys.addAll(data.getKeyboard());
         this.initKeyboard(data.getKeyboard());
      } else if (data.getType() == 1) {
         this.gamepadKeys.clear();
         this.gamepadKeys.addAll(data.getKeyboard());
         this.initGamepad(data.getKeyboard());
      }

   }

   /**
    * Hides the keyboard views and shows the gamepad views. With no saved gamepad keys it asks the
    * callback for data; with keys but no views it builds them. When both exist, the existing views
    * are just shown.
    */
   private void showGamepad() {
      this.changeViewVisibility(this.keyboardViews, View.INVISIBLE);
      this.changeViewVisibility(this.gamepadViews, View.VISIBLE);
      if (this.gamepadKeys.isEmpty()) {
         if (this.controllerCallback != null) {
            this.controllerCallback.getGamepadData();
         }
      } else if (this.gamepadViews.isEmpty()) {
         this.initGamepad(this.gamepadKeys);
      }

   }

   private void showKeyboard() {
      // Same steps as showGamepad for the keyboard, with any exception swallowed.
      try {
         this.changeViewVisibility(this.gamepadViews, View.INVISIBLE);
         this.changeViewVisibility(this.keyboardViews, View.VISIBLE);
         if (this.keyboardKeys.isEmpty()) {
            if (this.controllerCallback != null) {
               this.controllerCallback.getKeyboardData();
            }
         } else if (this.keyboardViews.isEmpty()) {
            this.initKeyboard(this.keyboardKeys);
         }
      } catch (Exception e) {
      }

   }

   private void addCombineKey(KeyInfo keyInfo) {
   }

   /**
    * The container is listed in gamepadViews for the gamepad type and in keyboardViews otherwise.
    * keyInfo.getLeft() is used both as the expand direction and as the X position. Its size is
    * wrap_content (-2), so the container sizes itself. keyEventListener2 is passed by value at
    * build time.
    */
   public void addCollapsibleContainer(KeyInfo keyInfo) {
      // Adds the key to the edit list only if it is absent, because the init methods have already
      // listed it before calling.
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         if (!this.editGamepadKeys.contains(keyInfo)) {
            this.editGamepadKeys.add(keyInfo);
         }
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD && !this.editKeyboardKeys.contains(keyInfo)) {
         this.editKeyboardKeys.add(keyInfo);
      }

      CollapsibleContainerView containerView = new CollapsibleContainerView(this.getContext());
      containerView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      containerView.setOnKeyEventListener(this.keyEventListener2);
      containerView.setEditClickCallback(new Runnable() {
         public void run() {
            if (GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      // A drag stores the new position but does not notify listener, unlike KeyView drags.
      containerView.setPositionListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
            }

         }
      });
      containerView.setTag(keyInfo.getId());
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX ? this.gamepadViews : this.keyboardViews).add(containerView);
      int direction = keyInfo.getLeft();
      containerView.setExpandDirection(direction);
      containerView.setKeyInfo(keyInfo);
      float x = AppSizeUtils.convertLeftSize(keyInfo.getLeft());
      float y = AppSizeUtils.convertTopSize(keyInfo.getTop());
      containerView.setX(x);
      containerView.setY(y);
      this.addView(containerView, params);
   }

   /**
    * Lists the key in the gamepad edit list whatever type is passed, builds the cross pad, and
    * makes the key current without drawing a border.
    */
   public void addCrossRocker(KeyInfo keyInfo, AppVirtualOperateType controllerType) {
      this.editGamepadKeys.add(keyInfo);
      this.addCrossRocker(keyInfo);
      this.currentKey = keyInfo;
   }

   /**
    * Builds an eight-direction D-pad that sends each direction to rockerListener and
    * DIRECTION_CENTER on release. It is filed by controllerType like the other views.
    */
   public DpadViewAt addDpadAt(KeyInfo keyInfo) {
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         if (!this.editGamepadKeys.contains(keyInfo)) {
            this.editGamepadKeys.add(keyInfo);
         }
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD && !this.editKeyboardKeys.contains(keyInfo)) {
         this.editKeyboardKeys.add(keyInfo);
      }

      Context context = this.getContext();
      DpadViewAt dpadView = new DpadViewAt(context);
      dpadView.setKeyInfo(keyInfo);
      // onStart does nothing; only direction changes and the release produce events.
      dpadView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
         public void onStart() {
         }

         public void direction(Direction direction) {
            if (GameController.this.rockerListener != null) {
               GameController.this.rockerListener.onRockerDirection(keyInfo, direction);
            }

         }

         public void onFinish() {
            if (GameController.this.rockerListener != null) {
               GameController.this.rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
            }

         }
      });
      dpadView.setEditClickCallback(new Runnable() {
         public void run() {
            if (GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      // A click notifies listener while editing without changing currentKey; only a drag sets it.
      dpadView.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit && GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      dpadView.setPositionChangeListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
            }

         }
      });
      dpadView.setTag(keyInfo.getId());
      dpadView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      int w = 0;
      if (keyInfo.getRawWidth() > 0) {
         w = (int)((float)keyInfo.getRawWidth() * keyInfo.getScale());
      } else {
         w = keyInfo.getWidth();
      }

      w = (int)AppSizeUtils.convertLeftSize(w);
      int h = 0;
      if (keyInfo.getRawHeight() > 0) {
         h = (int)((float)keyInfo.getRawHeight() * keyInfo.getScale());
      } else {
         h = keyInfo.getHeight();
      }

      h = (int)AppSizeUtils.convertLeftSize(h);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.gamepadViews.add(dpadView);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.keyboardViews.add(dpadView);
      }

      float x = AppSizeUtils.convertLeftSize(keyInfo.getLeft());
      float y = AppSizeUtils.convertTopSize(keyInfo.getTop());
      dpadView.setX(x);
      dpadView.setY(y);
      this.addView(dpadView, params);
      return dpadView;
   }

   /**
    * Builds a KeyViewAt for button and mouse-click keys. It reports presses to keyEventListener2
    * using the same momentary and latching rule as addKeyButton.
    */
   public KeyViewAt addKeyButtonAt(KeyInfo keyInfo) {
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         if (!this.editGamepadKeys.contains(keyInfo)) {
            this.editGamepadKeys.add(keyInfo);
         }
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD && !this.editKeyboardKeys.contains(keyInfo)) {
         this.editKeyboardKeys.add(keyInfo);
      }

      Context context = this.getContext();
      KeyViewAt keyView = new KeyViewAt(context);
      keyView.setKeyInfo(keyInfo);
      keyView.setClickable(true);
      keyView.setFocusable(true);
      // Notifies listener whenever KeyViewAt runs this callback; no edit-mode check is made here.
      keyView.setEditClickCallback(new Runnable() {
         public void run() {
            if (GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      keyView.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               KeyInfo key = GameController.this.getCurrentKey();
               if (key != null && GameController.this.listener != null) {
                  GameController.this.listener.onEditKeyClick(key);
               }
            }

         }
      });
      keyView.setOnKeyTouchListener(new OnKeyTouchListener() {
         public void onKeyTouch(boolean isTouch) {
            if (keyInfo.getClick() == 0) {
               keyView.setLongClick(isTouch);
               if (GameController.this.keyEventListener2 != null) {
                  GameController.this.keyEventListener2.onButtonPress(keyInfo, isTouch);
               }
            } else {
               boolean isLong = keyView.isLongClick();
               if (isTouch) {
                  keyView.setLongClick(!isLong);
                  if (GameController.this.keyEventListener2 != null) {
                     GameController.this.keyEventListener2.onButtonPress(keyInfo, true);
                  }
               } else if (!isLong && GameController.this.keyEventListener2 != null) {
                  GameController.this.keyEventListener2.onButtonPress(keyInfo, false);
               }
            }

         }
      });
      keyView.setPositionListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               KeyInfo key = GameController.this.getCurrentKey();
               if (key != null) {
                  key.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
                  if (GameController.this.listener != null) {
                     GameController.this.listener.onEditKeyClick(GameController.this.getCurrentKey());
                  }
               }
            }

         }
      });
      keyView.setTag(keyInfo.getId());
      keyView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      int w = 0;
      if (keyInfo.getRawWidth() > 0) {
         w = (int)((float)keyInfo.getRawWidth() * keyInfo.getScale());
      } else {
         w = keyInfo.getWidth();
      }

      w = (int)AppSizeUtils.convertLeftSize(w);
      int h = 0;
      if (keyInfo.getRawHeight() > 0) {
         h = (int)((float)keyInfo.getRawHeight() * keyInfo.getScale());
      } else {
         h = keyInfo.getHeight();
      }

      h = (int)AppSizeUtils.convertLeftSize(h);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.gamepadViews.add(keyView);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.keyboardViews.add(keyView);
      }

      this.addView(keyView, params);
      keyView.post(() -> {
         keyView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
         keyView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
      });
      return keyView;
   }

   /**
    * Builds a radial menu whose layout box is larger than the button, so the expanded items fit
    * around it.
    */
   public RadialMenuView addRadialMenu(KeyInfo keyInfo) {
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         if (!this.editGamepadKeys.contains(keyInfo)) {
            this.editGamepadKeys.add(keyInfo);
         }
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD && !this.editKeyboardKeys.contains(keyInfo)) {
         this.editKeyboardKeys.add(keyInfo);
      }

      RadialMenuView radialMenuView = new RadialMenuView(this.getContext());
      radialMenuView.setOpacity((float)keyInfo.getOpacity() / 100.0F);
      radialMenuView.setScale(keyInfo.getScale());
      if (keyInfo.getCenterLabel() != null) {
         radialMenuView.setCenterLabel(keyInfo.getCenterLabel());
      }

      radialMenuView.setExpandRadius(keyInfo.getExpandRadius());
      radialMenuView.setLongPressDelay(keyInfo.getLongPressDelay());
      if (keyInfo.getContainerArr() != null && !keyInfo.getContainerArr().isEmpty()) {
         radialMenuView.setButtons(keyInfo.getContainerArr());
      }

      if (this.keyEventListener2 != null) {
         radialMenuView.setKeyEventListener(this.keyEventListener2);
      }

      // The scale is the longer display side divided by 667, applied to getWidth to get the button
      // size in pixels. Example: 2400x1080 gives 3.598, width 40 gives radiusPx 143, and
      // expandRadius 2.0 gives containerSize (2+1)*143 = 429.
      float widthScale = (float)Math.max(this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels) / 667.0F;
      int radiusPx = (int)((float)keyInfo.getWidth() * widthScale);
      int containerSize = (int)((keyInfo.getExpandRadius() + 1.0F) * (float)radiusPx);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(containerSize, containerSize);
      // Radial menus are listed in gamepadViews for the gamepad type and in keyboardViews otherwise.
      (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX ? this.gamepadViews : this.keyboardViews).add(radialMenuView);
      float x = AppSizeUtils.convertLeftSize(keyInfo.getLeft());
      float y = AppSizeUtils.convertTopSize(keyInfo.getTop());
      // Shifts the box up and left by half the extra space: (429-143)/2 = 143, so the view sits at
      // x-143, y-143.
      float offset = (float)(containerSize - radiusPx) / 2.0F;
      radialMenuView.setX(x - offset);
      radialMenuView.setY(y - offset);
      radialMenuView.setEditClickCallback(new Runnable() {
         public void run() {
            if (GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      radialMenuView.setPositionListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               // The offset is added back before storing, so the key keeps the button's corner
               // rather than the box's.
               keyInfo.changePosition(AppSizeUtils.reconvertLeftSize((int)((float)x + offset)), AppSizeUtils.reconvertTopSize((int)((float)y + offset)));
            }

         }
      });
      radialMenuView.setTag(keyInfo.getId());
      this.addView(radialMenuView, params);
      return radialMenuView;
   }

   /**
    * Lists the key in the edit list for the given type, without the duplicate check. It then
    * builds a plain RockerView and makes the key current.
    */
   public void addRocker(KeyInfo keyInfo, AppVirtualOperateType controllerType) {
      if (controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.editGamepadKeys.add(keyInfo);
      } else if (controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.editKeyboardKeys.add(keyInfo);
      }

      this.addRocker(keyInfo);
      this.currentKey = keyInfo;
   }

   /**
    * Builds a RockerViewAt. Stick types send analog moves to rockerListener, joystick sends
    * eight-way directions to rockerListener2, and letter and arrow pads send directions to
    * rockerListener. Default drawables are set only when the key has no zone background image, and
    * joystick never gets them.
    */
   public RockerViewAt addRockerAt(KeyInfo keyInfo) {
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         if (!this.editGamepadKeys.contains(keyInfo)) {
            this.editGamepadKeys.add(keyInfo);
         }
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD && !this.editKeyboardKeys.contains(keyInfo)) {
         this.editKeyboardKeys.add(keyInfo);
      }

      Context context = this.getContext();
      RockerViewAt rockView = new RockerViewAt(context);
      rockView.setKeyInfo(keyInfo);
      String type = keyInfo.getType();
      switch(type) {
      case "xbox-rock-lt":
         if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
            rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
            rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_bg));
            rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_l));
         }

         // Stick types report the knob position as analog x and y through onRockerMove.
         rockView.setOnPositionListener((x, y) -> {
            if (this.rockerListener != null) {
               this.rockerListener.onRockerMove(keyInfo, x, y);
            }

         });
         break;
      case "xbox-rock-rt":
         if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
            rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
            rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_bg));
            rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_r));
         }

         rockView.setOnPositionListener((x, y) -> {
            if (this.rockerListener != null) {
               this.rockerListener.onRockerMove(keyInfo, x, y);
            }

         });
         break;
      case "joystick":
         // Joystick reports eight directions to the second rocker listener, and DIRECTION_CENTER
         // when released.
         rockView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
            public void onStart() {
            }

            public void direction(Direction direction) {
               if (GameController.this.rockerListener2 != null) {
                  GameController.this.rockerListener2.onRockerDirection(keyInfo, direction);
               }

            }

            public void onFinish() {
               if (GameController.this.rockerListener2 != null) {
                  GameController.this.rockerListener2.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
               }

            }
         });
         break;
      case "kb-rock-letter":
         // The letter-pad drawables are used only when there is no zone background image.
         if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
            rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
            rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_letter_pad));
            rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_default));
         }

         rockView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
            public void onStart() {
            }

            public void direction(Direction direction) {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, direction);
               }

            }

            public void onFinish() {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
               }

            }
         });
         break;
      case "kb-rock-arrow":
         if (TextUtils.isEmpty(keyInfo.getZoneBackgroundImage())) {
            rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
            rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_arrow_pad));
            rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_default));
         }

         rockView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
            public void onStart() {
            }

            public void direction(Direction direction) {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, direction);
               }

            }

            public void onFinish() {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
               }

            }
         });
         break;
      default:
         break;
      }

      rockView.setEditClickCallback(new Runnable() {
         public void run() {
            if (GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      rockView.setEditClickCallback(new Runnable() {
         public void run() {
            if (GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      rockView.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit && GameController.this.listener != null) {
               GameController.this.listener.onEditKeyClick(keyInfo);
            }

         }
      });
      // A drag stores the position without notifying listener.
      rockView.setPositionChangeListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
            }

         }
      });
      rockView.setTag(keyInfo.getId());
      rockView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      int w = 0;
      if (keyInfo.getRawWidth() > 0) {
         w = (int)((float)keyInfo.getRawWidth() * keyInfo.getScale());
      } else {
         w = keyInfo.getWidth();
      }

      w = (int)AppSizeUtils.convertLeftSize(w);
      int h = 0;
      if (keyInfo.getRawHeight() > 0) {
         h = (int)((float)keyInfo.getRawHeight() * keyInfo.getScale());
      } else {
         h = keyInfo.getHeight();
      }

      h = (int)AppSizeUtils.convertLeftSize(h);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.gamepadViews.add(rockView);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.keyboardViews.add(rockView);
      }

      // x goes through convertLeftSize and y through convertTopSize.
      rockView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
      rockView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
      this.addView(rockView, params);
      return rockView;
   }

   /**
    * Removes the foreground entirely, where clearSelection puts back the normal border, and drops
    * the selection.
    */
   public void clearEditBorders() {
      for(int i = 0; i < this.getChildCount(); ++i) {
         View view = this.getChildAt(i);
         if (view instanceof KeyViewAt || view instanceof RockerViewAt || view instanceof RadialMenuView || view instanceof CollapsibleContainerView || view instanceof DpadViewAt) {
            view.setForeground(null);
         }
      }

      this.currentKey = null;
   }

   /**
    * Commits edits by copying the edit list into the saved list and rebuilding from it, so the
    * views then bind to new copies. 1 is gamepad, 2 is keyboard, and other values do nothing.
    */
   public void controllerChange(int type) {
      if (type == 1) {
         this.gamepadKeys.clear();
         this.gamepadKeys.addAll(this.editGamepadKeys);
         this.initGamepad(this.gamepadKeys);
      } else if (type == 2) {
         this.keyboardKeys.clear();
         this.keyboardKeys.addAll(this.editKeyboardKeys);
         this.initKeyboard(this.keyboardKeys);
      }

   }

   /**
    * Returns a new list, so changes to it do not reach the edit lists. Returns null when
    * controllerType is NONE.
    */
   public List<KeyInfo> getCurrentEditKeys() {
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         return new ArrayList(this.editGamepadKeys);
      } else {
         return this.controllerType == AppVirtualOperateType.APP_KEYBOARD ? new ArrayList(this.editKeyboardKeys) : null;
      }
   }

   /**
    * Drops the primary listeners, the callback and the touch delegate once the view leaves the
    * window.
    */
   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      this.keyEventListener = null;
      this.rockerListener = null;
      this.controllerCallback = null;
      this.mGamePadTouchDelegate = null;
   }

   /**
    * Accepts two JSON shapes. A top-level array is read by Gson straight into KeyInfo objects. An
    * object with controlSets is stored in parsedJsonRoot and handed to parseNewJsonFormat. Empty
    * input, other shapes, a null Gson result and parse errors all give an empty list.
    */
   @NonNull
   public List<KeyInfo> parseJsonCfg(String json) {
      if (TextUtils.isEmpty(json)) {
         return new ArrayList();
      } else {
         try {
            Gson gson = new Gson();
            // Leading whitespace is ignored when detecting the shape, but the untrimmed text is
            // what gets parsed.
            String trimmed = json.trim();
            if (trimmed.startsWith("[")) {
               try {
                  Type listType = (new TypeToken<List<KeyInfo>>() {
                  }).getType();
                  List<KeyInfo> list = (List)gson.fromJson(json, listType);
                  if (list != null) {
                     return list;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else if (trimmed.startsWith("{")) {
               try {
                  // Only objects that have controlSets count; any other object falls through to
                  // the empty list.
                  JsonObject root = gson.fromJson(json, JsonObject.class);
                  if (root != null && root.has("controlSets")) {
                     this.parsedJsonRoot = root;
                     return this.parseNewJsonFormat(root);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return new ArrayList();
      }
   }

   /**
    * Detaches the views of one type (2 keyboard, 1 gamepad); keyboardViews and gamepadViews keep
    * their entries.
    */
   public void removeAllView(int type) {
      if (type == 2) {
         for (View item : this.keyboardViews) {
            this.removeView(item);
         }
      } else if (type == 1) {
         for (View item : this.gamepadViews) {
            this.removeView(item);
         }
      }

   }

   /**
    * Removes the key's view and drops it from both view lists and both edit lists, whatever
    * controllerType is. The edit lists are cleaned even when no view is found.
    */
   public void removeKeyByInfo(@Nullable KeyInfo keyInfo) {
      if (keyInfo != null) {
         View keyView = this.findKeyView(this, keyInfo);
         if (keyView != null) {
            this.removeView(keyView);
            // Removal from both lists covers a view filed under either type without checking which
            // one.
            this.keyboardViews.remove(keyView);
            this.gamepadViews.remove(keyView);
         }

         this.editKeyboardKeys.remove(keyInfo);
         this.editGamepadKeys.remove(keyInfo);
      }
   }

   /**
    * Only asks the callback for default data of the current type; no local state changes here.
    */
   public void restoreDefault() {
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         if (this.controllerCallback != null) {
            this.controllerCallback.getDefaultGamepadData();
         }
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD && this.controllerCallback != null) {
         this.controllerCallback.getDefaultKeyboardData();
      }

   }

   /**
    * Adds a view back for a key. Radial keys are turned into buttons first, so they return as
    * KeyViewAt. Joystick and the two stick types use RockerViewAt, gamepad_dpad uses DpadViewAt,
    * and any other type is ignored.
    */
   public void restoreKey(@Nullable KeyInfo keyInfo) {
      if (keyInfo == null) {
         return;
      }
      String type = keyInfo.getType();
      Log.e("GameController", "restoreKey type=" + type + " text=" + keyInfo.getText() + " w=" + keyInfo.getWidth() + " h=" + keyInfo.getHeight());
      if ("button".equals(type) || "mouse_click".equals(type) || "radial".equals(type)) {
         if ("radial".equals(type)) {
            keyInfo.setType("button");
         }

         this.addKeyButtonAt(keyInfo);
      } else if ("joystick".equals(type)) {
         this.addRockerAt(keyInfo);
      } else if (!"xbox-rock-lt".equals(type) && !"xbox-rock-rt".equals(type)) {
         if ("gamepad_dpad".equals(type)) {
            this.addDpadAt(keyInfo);
         }
      } else {
         this.addRockerAt(keyInfo);
      }

   }

   /**
    * Sends an object holding the edit list under "keyboard" and "type" 1 for the gamepad or 2 for
    * the keyboard. With NONE the object is empty but is still sent.
    */
   public void saveKeyConfig() {
      JsonObject data = new JsonObject();
      Gson gson = new Gson();
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         // Gson serializes the edit copies as they stand, including positions changed by drags.
         data.add("keyboard", gson.toJsonTree(this.editGamepadKeys));
         data.addProperty("type", 1);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         data.add("keyboard", gson.toJsonTree(this.editKeyboardKeys));
         data.addProperty("type", 2);
      }

      if (this.controllerCallback != null) {
         this.controllerCallback.updateKeyboardData(data);
      }

   }

   /**
    * Tapping the selected key again deselects it. Otherwise every bordered view is reset, the key
    * becomes current, and its view gets the selected border. Passing null just clears the
    * selection.
    */
   public void selectKey(KeyInfo keyInfo) {
      // Selection is compared by id rather than by object, so a copy of the selected key also
      // counts as selected.
      if (keyInfo != null && this.currentKey != null && keyInfo.getId().equals(this.currentKey.getId())) {
         this.clearSelection();
      } else {
         this.clearSelection();
         this.currentKey = keyInfo;
         if (keyInfo != null) {
            View view = this.findKeyView(this, keyInfo);
            if (view != null) {
               view.setForeground(this.getContext().getDrawable(R.drawable.at_bg_key_edit_selected));
            }
         }

      }
   }

   /**
    * Sizes are converted against the view's own size, so when it has not been measured yet this
    * waits for the first global layout. The listener removes itself first so it runs only once.
    */
   public void setControllerData(@NonNull ControllerInfo data) {
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         this.calibrateScreenSize();
         this.setControllerDataInternal(data);
      } else {
         this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
               GameController.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               GameController.this.calibrateScreenSize();
               GameController.this.setControllerDataInternal(data);
            }
         });
      }

   }

   /**
    * Only stores the type; existing views stay in the lists they were filed in.
    */
   public void setControllerType(AppVirtualOperateType controllerType) {
      if (this.controllerType != controllerType) {
         this.controllerType = controllerType;
      }
   }

   /**
    * Makes the mask take touches when enabled and tells each RouletteKeyView child whether to show
    * its roulette, then redraws it.
    */
   public void setMaskEnable(boolean maskEnable) {
      this.maskEnable = maskEnable;
      this.layoutMask.setClickable(maskEnable);
      this.layoutMask.setFocusable(maskEnable);

      for(int i = 0; i < this.getChildCount(); ++i) {
         View childAt = this.getChildAt(i);
         if (childAt instanceof RouletteKeyView) {
            RouletteKeyView rktView = (RouletteKeyView)childAt;
            rktView.setShowRoulette(maskEnable);
            rktView.invalidate();
         }
      }

   }

   /**
    * Shows the normal edit border on the bordered kinds without changing the selection.
    */
   public void showEditBorders() {
      for(int i = 0; i < this.getChildCount(); ++i) {
         View view = this.getChildAt(i);
         if (view instanceof KeyViewAt || view instanceof RockerViewAt || view instanceof RadialMenuView || view instanceof CollapsibleContainerView || view instanceof DpadViewAt) {
            view.setForeground(this.getContext().getDrawable(R.drawable.at_bg_key_edit_normal));
         }
      }

   }

   /**
    * Applies an edited KeyInfo to its view, found by id. Containers are rebuilt, radial menus get
    * a new box size, and other views are resized; a KeyViewAt also refreshes its text and tips.
    */
   public void updateKeyView(KeyInfo newKeyInfo) {
      if (newKeyInfo != null) {
         View keyView = this.findKeyView(this, newKeyInfo);
         if (keyView != null) {
            ViewGroup.LayoutParams layoutParams = keyView.getLayoutParams();
            if (keyView instanceof CollapsibleContainerView) {
               // Removal drops the key from the edit lists and addCollapsibleContainer appends it
               // again, so the key moves to the end of its list and the saved order changes.
               this.removeKeyByInfo(newKeyInfo);
               if (newKeyInfo.getContainerArr() != null) {
                  for (KeyInfo subKey : newKeyInfo.getContainerArr()) {
                     // Each sub-key becomes a square as tall as the container: a height of 50
                     // gives 50x50 items.
                     subKey.setWidth(newKeyInfo.getHeight());
                     subKey.setHeight(newKeyInfo.getHeight());
                  }
               }

               this.addCollapsibleContainer(newKeyInfo);
            } else if (keyView instanceof RadialMenuView) {
               // Same box sizing as addRadialMenu; setX and setY are left unchanged.
               float widthScale = (float)Math.max(this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels) / 667.0F;
               int radiusPx = (int)((float)newKeyInfo.getWidth() * widthScale);
               int containerSize = (int)((newKeyInfo.getExpandRadius() + 1.0F) * (float)radiusPx);
               layoutParams.width = containerSize;
               layoutParams.height = containerSize;
               keyView.setLayoutParams(layoutParams);
            } else {
               int w = 0;
               if (newKeyInfo.getRawWidth() > 0) {
                  w = (int)((float)newKeyInfo.getRawWidth() * newKeyInfo.getScale());
               } else {
                  w = newKeyInfo.getWidth();
               }

               layoutParams.width = (int)AppSizeUtils.convertLeftSize(w);
               int h = 0;
               if (newKeyInfo.getRawHeight() > 0) {
                  h = (int)((float)newKeyInfo.getRawHeight() * newKeyInfo.getScale());
               } else {
                  h = newKeyInfo.getHeight();
               }

               layoutParams.height = (int)AppSizeUtils.convertLeftSize(h);
               keyView.setLayoutParams(layoutParams);
               if (keyView instanceof KeyViewAt) {
                  KeyViewAt keyViewAt = (KeyViewAt)keyView;
                  keyViewAt.updateText(newKeyInfo.getText());
                  keyViewAt.updateLabelTips(newKeyInfo);
               }

            }
         }
      }
   }

   /**
    * Builds an eight-way cross pad that swaps its background image to match the pressed direction
    * and reports the directions to rockerListener.
    */
   public RockerView addCrossRocker(KeyInfo keyInfo) {
      Context context = this.getContext();
      RockerView rockerView = new RockerView(context);
      rockerView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_cross_default));
      rockerView.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               if (keyInfo != null && GameController.this.listener != null) {
                  GameController.this.listener.onEditKeyClick(keyInfo);
               }
            }

         }
      });
      rockerView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
         public void onStart() {
         }

         public void direction(Direction direction) {
            // DIRECTION_CENTER and any other value keep the current image.
            switch (direction) {
               case DIRECTION_LEFT:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_left));
                  break;
               case DIRECTION_UP:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_up));
                  break;
               case DIRECTION_RIGHT:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_right));
                  break;
               case DIRECTION_DOWN:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_down));
                  break;
               case DIRECTION_UP_LEFT:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_left_up));
                  break;
               case DIRECTION_UP_RIGHT:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_right_up));
                  break;
               case DIRECTION_DOWN_LEFT:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_left_down));
                  break;
               case DIRECTION_DOWN_RIGHT:
                  rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_right_down));
                  break;
               default:
                  break;
            }

            // The image is swapped before the listener is told.
            if (GameController.this.rockerListener != null) {
               GameController.this.rockerListener.onRockerDirection(keyInfo, direction);
            }

         }

         public void onFinish() {
            // The release restores the neutral image before center is reported.
            rockerView.setBackgroundBitmap(ContextCompat.getDrawable(GameController.this.getContext(), R.drawable.at_img_rocker_cross_default));
            if (GameController.this.rockerListener != null) {
               GameController.this.rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
            }

         }
      });
      rockerView.setPositionChangeListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
               if (keyInfo != null && GameController.this.listener != null) {
                  GameController.this.listener.onEditKeyClick(keyInfo);
               }
            }

         }
      });
      rockerView.setTag(keyInfo.getId());
      rockerView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      int w = 0;
      if (keyInfo.getRawWidth() > 0) {
         w = (int)((float)keyInfo.getRawWidth() * keyInfo.getScale());
      } else {
         w = keyInfo.getWidth();
      }

      w = (int)AppSizeUtils.convertLeftSize(w);
      int h = 0;
      if (keyInfo.getRawHeight() > 0) {
         h = (int)((float)keyInfo.getRawHeight() * keyInfo.getScale());
      } else {
         h = keyInfo.getHeight();
      }

      h = (int)AppSizeUtils.convertLeftSize(h);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.gamepadViews.add(rockerView);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.keyboardViews.add(rockerView);
      }

      rockerView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
      rockerView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
      this.addView(rockerView, params);
      return rockerView;
   }

   /**
    * Detaches all key views of both types and empties both view lists; the edit and saved lists
    * are untouched.
    */
   public void removeAllView() {
      for (View item : this.keyboardViews) {
         this.removeView(item);
      }

      this.keyboardViews.clear();

      for (View item : this.gamepadViews) {
         this.removeView(item);
      }

      this.gamepadViews.clear();
   }

   /**
    * Builds a plain RockerView with built-in drawables. Stick types report analog moves and letter
    * and arrow pads report eight-way directions, all to rockerListener. Other types get no
    * drawables and no input listener.
    */
   private RockerView addRocker(KeyInfo keyInfo) {
      Context context = this.getContext();
      RockerView rockView = new RockerView(context);
      String type = keyInfo.getType();
      switch(type) {
      case "xbox-rock-lt":
         rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
         rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_bg));
         rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_l));
         rockView.setOnPositionListener((x, y) -> {
            if (this.rockerListener != null) {
               this.rockerListener.onRockerMove(keyInfo, x, y);
            }

         });
         break;
      case "xbox-rock-rt":
         rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
         rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_bg));
         rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_r));
         rockView.setOnPositionListener((x, y) -> {
            if (this.rockerListener != null) {
               this.rockerListener.onRockerMove(keyInfo, x, y);
            }

         });
         break;
      case "kb-rock-letter":
         rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
         rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_letter_pad));
         rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_default));
         rockView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
            public void onStart() {
            }

            public void direction(Direction direction) {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, direction);
               }

            }

            public void onFinish() {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
               }

            }
         });
         break;
      case "kb-rock-arrow":
         rockView.setArrowBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_arrow));
         rockView.setBackgroundBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_arrow_pad));
         rockView.setRockerBitmap(ContextCompat.getDrawable(this.getContext(), R.drawable.at_img_rocker_default));
         rockView.setOnShakeListener(DirectionMode.DIRECTION_8, new OnShakeListener() {
            public void onStart() {
            }

            public void direction(Direction direction) {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, direction);
               }

            }

            public void onFinish() {
               if (GameController.this.rockerListener != null) {
                  GameController.this.rockerListener.onRockerDirection(keyInfo, Direction.DIRECTION_CENTER);
               }

            }
         });
         break;
      default:
         break;
      }

      // While editing, a click selects the key and notifies listener.
      rockView.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               if (GameController.this.listener != null) {
                  GameController.this.listener.onEditKeyClick(keyInfo);
               }
            }

         }
      });
      rockView.setPositionChangeListener(new OnPositionChangeListener() {
         public void onPositionChange(int x, int y) {
            if (GameConstants.controllerStatus == ControllerStatus.Edit) {
               GameController.this.setCurrentKey(keyInfo);
               if (keyInfo != null) {
                  keyInfo.changePosition(AppSizeUtils.reconvertLeftSize(x), AppSizeUtils.reconvertTopSize(y));
                  if (GameController.this.listener != null) {
                     GameController.this.listener.onEditKeyClick(GameController.this.getCurrentKey());
                  }
               }
            }

         }
      });
      rockView.setTag(keyInfo.getId());
      rockView.setAlpha((float)keyInfo.getOpacity() / 100.0F);
      int w = 0;
      if (keyInfo.getRawWidth() > 0) {
         w = (int)((float)keyInfo.getRawWidth() * keyInfo.getScale());
      } else {
         w = keyInfo.getWidth();
      }

      w = (int)AppSizeUtils.convertLeftSize(w);
      int h = 0;
      if (keyInfo.getRawHeight() > 0) {
         h = (int)((float)keyInfo.getRawHeight() * keyInfo.getScale());
      } else {
         h = keyInfo.getHeight();
      }

      h = (int)AppSizeUtils.convertLeftSize(h);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
      if (this.controllerType == AppVirtualOperateType.APP_STICK_XBOX) {
         this.gamepadViews.add(rockView);
      } else if (this.controllerType == AppVirtualOperateType.APP_KEYBOARD) {
         this.keyboardViews.add(rockView);
      }

      rockView.setX(AppSizeUtils.convertLeftSize(keyInfo.getLeft()));
      rockView.setY(AppSizeUtils.convertTopSize(keyInfo.getTop()));
      this.addView(rockView, params);
      return rockView;
   }

   public boolean isMaskEnable() {
      return this.maskEnable;
   }

   public void setGamePadTouchDelegate(IGamepadTouchDelegate gamepadTouchDelegate) {
      this.mGamePadTouchDelegate = gamepadTouchDelegate;
   }

   public KeyInfo getCurrentKey() {
      return this.currentKey;
   }

   /**
    * KeyView reads this field at every event, but roulettes keep the value they were given when
    * built.
    */
   public void setKeyEventListener(OnKeyEventListener keyEventListener) {
      this.keyEventListener = keyEventListener;
   }

   public void setOnRockerListener(OnRockerOperationListener rockerListener) {
      this.rockerListener = rockerListener;
   }

   public void setControllerCallback(ControllerEventCallback controllerCallback) {
      this.controllerCallback = controllerCallback;
   }

   /**
    * KeyViewAt reads this field at every event, but radial menus and containers keep the value
    * they were given when built.
    */
   public void setKeyEventListener2(OnKeyEventListener keyEventListener2) {
      this.keyEventListener2 = keyEventListener2;
   }

   public void setRockerOperationListener2(OnRockerOperationListener rockerListener2) {
      this.rockerListener2 = rockerListener2;
   }

   public AppVirtualOperateType getControllerType() {
      return this.controllerType;
   }

   /**
    * Only stores the key; no border is drawn.
    */
   public void setCurrentKey(KeyInfo currentKey) {
      this.currentKey = currentKey;
   }

   public JsonObject getParsedJsonRoot() {
      return this.parsedJsonRoot;
   }

   public void setListener(OnEditClickListener listener) {
      this.listener = listener;
   }

   /**
    * Public access to the direct-child search by key id.
    */
   public View findKeyViewPublic(KeyInfo keyInfo) {
      return this.findKeyView(this, keyInfo);
   }

   /**
    * Same as clearSelection: resets the borders to normal and clears the current key.
    */
   public void deselectKey() {
      this.clearSelection();
   }
}
