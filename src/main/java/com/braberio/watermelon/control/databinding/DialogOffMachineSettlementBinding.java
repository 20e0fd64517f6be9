/*
 * Binds the dialog_off_machine_settlement layout, resolving its banner and content containers, two
 * CardView controls and three text views into typed fields. inflate creates the view tree and
 * hands it to bind, which throws a NullPointerException naming the first required id it cannot
 * find.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

/**
 * All fields are final references fixed at construction.
 */
public final class DialogOffMachineSettlementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * A CardView rather than a button, so any click handling has to be set on the card itself.
   */
  @NonNull
  public final CardView cancel;

  @NonNull
  public final CardView confirm;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView leftDayCard;

  @NonNull
  public final TextView leftDur;

  @NonNull
  public final TextView tvTitle;

  /**
   * No validation here; only bind guarantees that each argument exists.
   */
  public DialogOffMachineSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull CardView cancel, @NonNull CardView confirm,
      @NonNull FrameLayout layoutContent, @NonNull TextView leftDayCard,
      @NonNull TextView leftDur, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cancel = cancel;
    this.confirm = confirm;
    this.layoutContent = layoutContent;
    this.leftDayCard = leftDayCard;
    this.leftDur = leftDur;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; a true attachToParent then calls addView on it, so it
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_off_machine_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in declaration order and stops at the first absent one.
   */
  @NonNull
  public static DialogOffMachineSettlementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search; if banner_container is found but cancel is not, id ends as
      // R.id.cancel.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      CardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CardView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.left_day_card;
      TextView leftDayCard = ViewBindings.findChildViewById(rootView, id);
      if (leftDayCard == null) {
        break missingId;
      }

      id = R.id.left_dur;
      TextView leftDur = ViewBindings.findChildViewById(rootView, id);
      if (leftDur == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all children are found.
      return new DialogOffMachineSettlementBinding((ConstraintLayout) rootView, bannerContainer,
          cancel, confirm, layoutContent, leftDayCard, leftDur, tvTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
