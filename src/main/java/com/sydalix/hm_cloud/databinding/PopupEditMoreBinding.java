/*
 * Binds popup_edit_more: a FrameLayout root holding three AppCompatTextView buttons. inflate
 * creates the layout detached, adds it to the parent if asked, and passes it to bind. bind finds
 * the delete, edit-name and restore buttons in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;

public final class PopupEditMoreBinding implements ViewBinding {
  /**
   * Named rootView here rather than root, and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDeleteKey;

  @NonNull
  public final AppCompatTextView btnEditName;

  @NonNull
  public final AppCompatTextView btnRestore;

  public PopupEditMoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnDeleteKey, @NonNull AppCompatTextView btnEditName,
      @NonNull AppCompatTextView btnRestore) {
    this.rootView = rootView;
    this.btnDeleteKey = btnDeleteKey;
    this.btnEditName = btnEditName;
    this.btnRestore = btnRestore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind gets the popup's own root. A true
    // attachToParent then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_edit_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditMoreBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup that failed. If btn_restore is absent, the first two buttons
    // are found and the message names btn_restore.
    int id;
    missingId: {
      id = R.id.btn_delete_key;
      AppCompatTextView btnDeleteKey = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteKey == null) {
        break missingId;
      }

      id = R.id.btn_edit_name;
      AppCompatTextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      AppCompatTextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a FrameLayout.
      return new PopupEditMoreBinding((FrameLayout) rootView, btnDeleteKey, btnEditName, btnRestore);
    }
    // Builds the error from the full resource name of the missing id, so the message identifies
    // the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
