/*
 * View binding for activity_kaopuyun. inflate() loads the layout, and bind() resolves its fragment
 * container and game background image into non-null fields. The ConstraintLayout root is stored
 * twice, as rootView and parentLayout. A missing child stops bind() at the first absent id, in
 * declaration order, with NullPointerException naming the resource, so a constructed binding
 * always has every field.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ActivityKaopuyunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView gameBackground;

  public ActivityKaopuyunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView gameBackground) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.gameBackground = gameBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaopuyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaopuyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params; attaching
    // happens separately below so bind() gets the layout root.
    View root = inflater.inflate(R.layout.activity_kaopuyun, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaopuyunBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Cast before the child lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.image_view_game_bg;
      ImageView gameBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameBackground == null) {
        break missingId;
      }

      return new ActivityKaopuyunBinding((ConstraintLayout) rootView, parentLayout,
          fragmentContainerView, gameBackground);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
