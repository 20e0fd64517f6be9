/*
 * Binds the view_play_party_permission layout, rooted in a LinearLayout, to five typed children:
 * an agree button, a close button, a circular avatar, a message text and a nickname text. The
 * inflate overloads both end in bind. bind finds each child by id in a fixed order and either
 * builds the binding or throws, naming the first id that is missing.
 */
package com.sydalix.hm_cloud.databinding;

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

import com.noober.background.view.BLTextView;
import com.sydalix.hm_cloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewPlayPartyPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView agreeButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nickNameText;

  /**
   * Stores the root and the five children unchanged. The checks for their presence happen in bind,
   * not here.
   */
  public ViewPlayPartyPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView agreeButton, @NonNull ImageView closeButton,
      @NonNull CircleImageView avatarImage, @NonNull TextView messageText,
      @NonNull TextView nickNameText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.closeButton = closeButton;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.nickNameText = nickNameText;
  }

  /**
   * The returned LinearLayout is the root to place in a dialog or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayPartyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayPartyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back for bind, while parent, if
    // given, supplies layout params.
    View root = inflater.inflate(R.layout.view_play_party_permission, parent, false);
    // A null parent on this branch would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ViewPlayPartyPermissionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order over rootView's children, and the first one that is missing is
      // the one reported.
      id = R.id.btn_agree;
      BLTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new ViewPlayPartyPermissionBinding((LinearLayout) rootView, agreeButton, closeButton,
          avatarImage, messageText, nickNameText);
    }
    // Worked case: with btn_close absent, btn_agree is found first and id holds R.id.btn_close, so
    // the message ends with a name of the form package:id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
