/*
 * Wraps the views of the remaining-game-duration layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child by id and fails fast with the missing id's resource name
 * if one is absent. The root LinearLayout is also exposed as the content container, so both fields
 * point to the same view.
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

public final class ViewRemainingGameDurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView remainingGameDuration;

  @NonNull
  public final LinearLayout remainingGameDurationContent;

  @NonNull
  public final ImageView remainingGameDurationClose;

  @NonNull
  public final TextView remainingGameDurationRecharge;

  /**
   * Only stores the references; it checks nothing, so bind is the normal way to get an instance
   * with all views present.
   */
  public ViewRemainingGameDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remainingGameDuration, @NonNull LinearLayout remainingGameDurationContent,
      @NonNull ImageView remainingGameDurationClose, @NonNull TextView remainingGameDurationRecharge) {
    this.rootView = rootView;
    this.remainingGameDuration = remainingGameDuration;
    this.remainingGameDurationContent = remainingGameDurationContent;
    this.remainingGameDurationClose = remainingGameDurationClose;
    this.remainingGameDurationRecharge = remainingGameDurationRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it by hand.
   */
  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that inflate returns the layout's own root rather than
    // the parent; the root is then attached separately.
    View root = inflater.inflate(R.layout.view_remaining_game_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemainingGameDurationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names exactly the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.remaining_game_duration;
      TextView remainingGameDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDuration == null) {
        break missingId;
      }

      // The content field is the root itself, not a child lookup, so it can never be missing.
      LinearLayout remainingGameDurationContent = (LinearLayout) rootView;

      id = R.id.remaining_game_duration_close;
      ImageView remainingGameDurationClose = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDurationClose == null) {
        break missingId;
      }

      id = R.id.remaining_game_duration_recharge;
      TextView remainingGameDurationRecharge = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDurationRecharge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ViewRemainingGameDurationBinding((LinearLayout) rootView, remainingGameDuration,
          remainingGameDurationContent, remainingGameDurationClose, remainingGameDurationRecharge);
    }
    // Turns the numeric id into its resource name so the exception message is readable, for
    // example naming remaining_game_duration when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
