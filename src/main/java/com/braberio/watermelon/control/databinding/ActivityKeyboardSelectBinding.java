/*
 * View binding for activity_keyboard_select: a LinearLayout root holding two RecyclerViews, a
 * Toolbar, a back ImageView and a title TextView. bind() looks up the five children in declaration
 * order, stops at the first one that is missing, reports its resource name, and casts the root
 * only after all five are found. inflate() feeds the inflated root into bind().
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ActivityKeyboardSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  public ActivityKeyboardSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLeft, @NonNull RecyclerView recyclerViewRight,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewRight = recyclerViewRight;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is what bind() receives.
    View root = inflater.inflate(R.layout.activity_keyboard_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id pointing at the child that was
      // not found.
      id = R.id.recycler_view_left;
      RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recycler_view_right;
      RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_back and toolbar_title are searched from the root, not from the toolbar, so they
      // are found wherever they sit under the root.
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is always reported before a wrong root type
      // would be.
      return new ActivityKeyboardSelectBinding((LinearLayout) rootView, recyclerViewLeft,
          recyclerViewRight, toolbar, toolbarBack, toolbarTitle);
    }
    // Only one id is ever reported, even if several children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
