/*
 * Holds typed references to the views of the dialog_save_keyboard_dialog layout, so callers reach
 * them without their own lookups. A caller either uses an inflate method, which builds the layout
 * and passes its root to bind, or calls bind directly on a view it already has. bind looks up
 * fourteen child views by id in a fixed order. It stops at the first one not found and throws a
 * NullPointerException naming that id's resource, so a binding object is only built when every
 * view exists.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

/**
 * Every field is final and set once by the constructor, so an instance keeps the same views for
 * its whole life.
 */
public final class DialogSaveKeyboardDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class that carries the diver_center id.
   */
  @NonNull
  public final View dividerCenter;

  @NonNull
  public final EditText editKeyboardName;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupUpload;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final BLFrameLayout layoutEditCategory;

  @NonNull
  public final TextView layoutEditCategoryName;

  @NonNull
  public final BLFrameLayout layoutEditKeyboardName;

  @NonNull
  public final RecyclerView recyclerViewKeyboard;

  @NonNull
  public final BLTextView tvDefine;

  @NonNull
  public final TextView tvMyKeyboardCategoryTitle;

  @NonNull
  public final TextView tvMyKeyboardConfigName;

  @NonNull
  public final TextView tvMyKeyboardConfigTitle;

  @NonNull
  public final TextView tvSaveKeyboardConfigTitle;

  @NonNull
  public final BLTextView tvUpload;

  /**
   * Stores the given views without checking them; bind is the path that first confirms each one
   * was found.
   */
  public DialogSaveKeyboardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerCenter, @NonNull EditText editKeyboardName,
      @NonNull Group groupUpload, @NonNull ImageView ivCloseDialog,
      @NonNull BLFrameLayout layoutEditCategory, @NonNull TextView layoutEditCategoryName,
      @NonNull BLFrameLayout layoutEditKeyboardName, @NonNull RecyclerView recyclerViewKeyboard,
      @NonNull BLTextView tvDefine, @NonNull TextView tvMyKeyboardCategoryTitle,
      @NonNull TextView tvMyKeyboardConfigName, @NonNull TextView tvMyKeyboardConfigTitle,
      @NonNull TextView tvSaveKeyboardConfigTitle, @NonNull BLTextView tvUpload) {
    this.rootView = rootView;
    this.dividerCenter = dividerCenter;
    this.editKeyboardName = editKeyboardName;
    this.groupUpload = groupUpload;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutEditCategory = layoutEditCategory;
    this.layoutEditCategoryName = layoutEditCategoryName;
    this.layoutEditKeyboardName = layoutEditKeyboardName;
    this.recyclerViewKeyboard = recyclerViewKeyboard;
    this.tvDefine = tvDefine;
    this.tvMyKeyboardCategoryTitle = tvMyKeyboardCategoryTitle;
    this.tvMyKeyboardConfigName = tvMyKeyboardConfigName;
    this.tvMyKeyboardConfigTitle = tvMyKeyboardConfigTitle;
    this.tvSaveKeyboardConfigTitle = tvSaveKeyboardConfigTitle;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the same ConstraintLayout given at construction; after inflate, that is the top view
   * of the layout file.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root gets no layout params from a parent, and the caller
   * must add it to a container.
   */
  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
   * than parent, which bind needs, while parent still supplies the layout params the root gets.
   */
  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_keyboard_dialog, parent, false);
    // Attaching is done by hand afterwards, so when attachToParent is true, parent must be
    // non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with id
    // still set; reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first in this
      // sequence is reported.
      id = R.id.diver_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.edit_keyboard_name;
      // findChildViewById searches the descendants of rootView and returns null if no view has the
      // id. The result is cast on assignment, so a view of another class with this id fails with a
      // ClassCastException rather than being skipped.
      EditText editKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (editKeyboardName == null) {
        break missingId;
      }

      id = R.id.group_upload;
      Group groupUpload = ViewBindings.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.layout_edit_category;
      BLFrameLayout layoutEditCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCategory == null) {
        break missingId;
      }

      id = R.id.layout_edit_category_name;
      TextView layoutEditCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCategoryName == null) {
        break missingId;
      }

      id = R.id.layout_edit_keyboard_name;
      BLFrameLayout layoutEditKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditKeyboardName == null) {
        break missingId;
      }

      id = R.id.recycler_view_keyboard;
      RecyclerView recyclerViewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_define;
      BLTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.tv_my_keyboard_category_title;
      TextView tvMyKeyboardCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_keyboard_config_name;
      TextView tvMyKeyboardConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigName == null) {
        break missingId;
      }

      id = R.id.tv_my_keyboard_config_title;
      TextView tvMyKeyboardConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_keyboard_config_title;
      TextView tvSaveKeyboardConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveKeyboardConfigTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      BLTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here even after all fourteen lookups pass.
      return new DialogSaveKeyboardDialogBinding((ConstraintLayout) rootView, dividerCenter,
          editKeyboardName, groupUpload, ivCloseDialog, layoutEditCategory, layoutEditCategoryName,
          layoutEditKeyboardName, recyclerViewKeyboard, tvDefine, tvMyKeyboardCategoryTitle,
          tvMyKeyboardConfigName, tvMyKeyboardConfigTitle, tvSaveKeyboardConfigTitle, tvUpload);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/tv_upload,
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
