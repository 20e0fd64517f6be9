/*
 * Binds item_save_local_keyboard_name, whose root is a BLConstraintLayout containing one TextView
 * found by R.id.tv_keyboard_name. Both inflate overloads build the root and pass it on to bind.
 * bind finds that child, casts the root and returns the binding, or throws a NullPointerException
 * naming the id when the child is absent.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemSaveLocalKeyboardNameBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * Resolved from R.id.tv_keyboard_name inside the root.
   */
  @NonNull
  public final TextView keyboardName;

  public ItemSaveLocalKeyboardNameBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView keyboardName) {
    this.rootView = rootView;
    this.keyboardName = keyboardName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the parent, if given, only supplies layout
    // params before the optional addView below.
    View root = inflater.inflate(R.layout.item_save_local_keyboard_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_keyboard_name;
      TextView keyboardName = ViewBindings.findChildViewById(rootView, id);
      if (keyboardName == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout; a layout with another root type fails with
      // ClassCastException even though the child was found.
      return new ItemSaveLocalKeyboardNameBinding((BLConstraintLayout) rootView, keyboardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
