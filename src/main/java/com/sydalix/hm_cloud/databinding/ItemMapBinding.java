/*
 * View-binding holder for item_map. bind looks up the single required child, iv_map, under a root
 * that must be a ConstraintLayout. The inflate overloads inflate the layout and hand the result to
 * bind. A missing child breaks out of the labelled block and raises a NullPointerException naming
 * the missing resource id.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;

/**
 * The binding class for the item_map layout file.
 */
public final class ItemMapBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivMap;

  public ItemMapBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivMap) {
    this.root = root;
    this.ivMap = ivMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMapBinding bind(@NonNull View view) {
    // id is declared outside the labelled block so that, after a break, the error can report which
    // id was not found.
    int id;
    missingId: {
      id = R.id.iv_map;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(view, id);
      if (ivMap == null) {
        break missingId;
      }

      // Throws ClassCastException if view is not a ConstraintLayout.
      return new ItemMapBinding((ConstraintLayout) view, ivMap);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so bind gets the layout's own root. When attachToParent
    // is true, the root is then added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
