/*
 * View binding for activity_keyboard_edit: a FrameLayout root with one required child,
 * renderViewParent. inflate() creates the root and hands it to bind(), which finds the child by
 * id. If the child is absent, bind() throws NullPointerException carrying the child's resource
 * name.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class ActivityKeyboardEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout renderViewParent;

  public ActivityKeyboardEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout renderViewParent) {
    this.rootView = rootView;
    this.renderViewParent = renderViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself, which bind() expects.
    View root = inflater.inflate(R.layout.activity_keyboard_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.render_view_parent;
      FrameLayout renderViewParent = ViewBindings.findChildViewById(rootView, id);
      if (renderViewParent == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type surfaces as
      // ClassCastException, not the missing-view error.
      return new ActivityKeyboardEditBinding((FrameLayout) rootView, renderViewParent);
    }
    // id holds the render_view_parent id, the only lookup that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
