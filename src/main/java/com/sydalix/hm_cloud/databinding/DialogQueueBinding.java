/*
 * Binds the dialog_queue layout, whose LinearLayout root holds one required TextView for the queue
 * time. Both inflate overloads inflate the layout and pass the root to bind, which looks the text
 * view up by ID. If that lookup fails, bind throws a NullPointerException naming the missing ID,
 * so a binding it returns never has a null field.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;

/**
 * A view binding class for the layout file {@code R.layout.dialog_queue}.
 */
public final class DialogQueueBinding implements ViewBinding {
  /**
   * The root view of the binded layout file.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The UI element initialized from the binded {@code R.id.tvQueueTime} ID.
   */
  @NonNull
  public final TextView tvQueueTime;

  /**
   * Stores both views without checking them; go through bind or inflate to get the lookup
   * guarantee.
   */
  public DialogQueueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQueueTime) {
    this.rootView = rootView;
    this.tvQueueTime = tvQueueTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.dialog_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the code after the labeled block can report which ID
      // was missing.
      id = R.id.tvQueueTime;
      TextView tvQueueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogQueueBinding((LinearLayout) rootView, tvQueueTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
