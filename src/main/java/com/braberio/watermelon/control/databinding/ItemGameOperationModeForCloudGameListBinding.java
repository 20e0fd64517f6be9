/*
 * Wraps an inflated item_game_operation_mode_for_cloud_game_list layout as typed view references:
 * a LinearLayout root holding a TextView and an ImageView. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind resolves each child by id and throws if one is absent, so a binding
 * it returns holds non-null views whose references never change after construction.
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

public final class ItemGameOperationModeForCloudGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.title, while titleImg comes from R.id.title_img.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImg;

  public ItemGameOperationModeForCloudGameListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.title = title;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is false, so the inflater can take layout params from
    // the parent without attaching; attaching happens at most once below, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.item_game_operation_mode_for_cloud_game_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameOperationModeForCloudGameListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      return new ItemGameOperationModeForCloudGameListBinding((LinearLayout) rootView, title,
          titleImg);
    }
    // id holds whichever lookup failed, because it is reassigned just before each lookup; a
    // missing title_img reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
