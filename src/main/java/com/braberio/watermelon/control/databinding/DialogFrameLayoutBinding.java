/*
 * Wraps the dialog_frame_layout view, whose root is itself a FrameLayout, so rootView and
 * frameLayout hold the same object. inflate builds the tree, optionally adds it to a parent and
 * hands it to bind, which only checks and casts the root.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberio.watermelon.control.R;

public final class DialogFrameLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  public DialogFrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the attaching is done
    // below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrameLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast directly, and a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new DialogFrameLayoutBinding((FrameLayout) rootView, frameLayout);
  }
}
