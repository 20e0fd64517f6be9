/*
 * Binds item_upload_keyboard_category: a LinearLayout root with a CheckView, an ImageView and a
 * TextView, found by check_view, iv_image and tv_text. Both inflate overloads hand the inflated
 * root to bind. bind resolves the three children in that order and stops at the first missing one,
 * throwing a NullPointerException that names its id. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;
import com.lxj.xpopup.widget.CheckView;

public final class ItemUploadKeyboardCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.check_view; image comes from R.id.iv_image and text from R.id.tv_text.
   */
  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public ItemUploadKeyboardCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView checkView, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadKeyboardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadKeyboardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the view below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_upload_keyboard_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadKeyboardCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.check_view;
      // The result is cast to CheckView on assignment, so a view of another type under check_view
      // throws ClassCastException rather than being reported as missing.
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemUploadKeyboardCategoryBinding((LinearLayout) rootView, checkView, image, text);
    }
    // With check_view present but iv_image absent, id still holds R.id.iv_image, so that name is
    // reported and tv_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
