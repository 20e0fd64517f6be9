/*
 * Binds the view_play_party_item layout, rooted in a BLConstraintLayout, to fourteen typed
 * children: three BLTextView buttons, a visitor Group, a circular avatar and its frame, lock and
 * permission tag icons, two Space views, index and name texts, a countdown text and a home owner
 * tag. Both inflate overloads funnel into bind, which finds every child by id in a fixed order.
 * bind either returns a binding whose fields are all non-null or throws on the first missing id.
 * The object keeps no state besides these final references.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.sydalix.hm_cloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewPlayPartyItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView kickOutButton;

  @NonNull
  public final BLTextView letPlayButton;

  @NonNull
  public final BLTextView playStatusButton;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of the views it references, so callers can show or hide a whole set of views through this one
   * field.
   */
  @NonNull
  public final Group visitorGroup;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView lockTagIcon;

  @NonNull
  public final ImageView permissionTagIcon;

  @NonNull
  public final BLFrameLayout avatarLayout;

  /**
   * Space takes up room in the layout but draws nothing. It is still required by bind like any
   * other child.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final BLTextView userIndexText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final BLTextView countDownText;

  @NonNull
  public final BLTextView homeOwnerTag;

  /**
   * Assigns the fourteen children and the root as given, with no checks of its own. bind is what
   * guarantees every argument is non-null.
   */
  public ViewPlayPartyItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView kickOutButton, @NonNull BLTextView letPlayButton,
      @NonNull BLTextView playStatusButton, @NonNull Group visitorGroup,
      @NonNull CircleImageView avatarImage, @NonNull ImageView lockTagIcon,
      @NonNull ImageView permissionTagIcon, @NonNull BLFrameLayout avatarLayout,
      @NonNull Space space1, @NonNull Space space2, @NonNull BLTextView userIndexText,
      @NonNull TextView userNameText, @NonNull BLTextView countDownText,
      @NonNull BLTextView homeOwnerTag) {
    this.rootView = rootView;
    this.kickOutButton = kickOutButton;
    this.letPlayButton = letPlayButton;
    this.playStatusButton = playStatusButton;
    this.visitorGroup = visitorGroup;
    this.avatarImage = avatarImage;
    this.lockTagIcon = lockTagIcon;
    this.permissionTagIcon = permissionTagIcon;
    this.avatarLayout = avatarLayout;
    this.space1 = space1;
    this.space2 = space2;
    this.userIndexText = userIndexText;
    this.userNameText = userNameText;
    this.countDownText = countDownText;
    this.homeOwnerTag = homeOwnerTag;
  }

  /**
   * Returns the BLConstraintLayout root, typed narrowly so callers can use it without a cast.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayPartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until a container adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayPartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item's own root for bind. parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_play_party_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a BLConstraintLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ViewPlayPartyItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The fourteen lookups run in this order, and the first null one determines the reported id.
      id = R.id.btn_kick_out;
      BLTextView kickOutButton = ViewBindings.findChildViewById(rootView, id);
      if (kickOutButton == null) {
        break missingId;
      }

      id = R.id.btn_let_play;
      BLTextView letPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (letPlayButton == null) {
        break missingId;
      }

      id = R.id.btn_play_status;
      BLTextView playStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (playStatusButton == null) {
        break missingId;
      }

      id = R.id.group_visitor;
      // Group is a View subclass, so it is found by id in the same way as the visible children.
      Group visitorGroup = ViewBindings.findChildViewById(rootView, id);
      if (visitorGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_tag;
      ImageView lockTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockTagIcon == null) {
        break missingId;
      }

      id = R.id.iv_permission_tag;
      ImageView permissionTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionTagIcon == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      BLFrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.space_1;
      // Both Space views must carry their ids. If either is absent, bind breaks out like it does
      // for any other view.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_user_index;
      // The assignment casts the generic result, so a view of a different class under
      // tv_user_index throws ClassCastException instead of reaching the error message.
      BLTextView userIndexText = ViewBindings.findChildViewById(rootView, id);
      if (userIndexText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_want_play_count_down;
      BLTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.view_home_owner_tag;
      BLTextView homeOwnerTag = ViewBindings.findChildViewById(rootView, id);
      if (homeOwnerTag == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ViewPlayPartyItemBinding((BLConstraintLayout) rootView, kickOutButton,
          letPlayButton, playStatusButton, visitorGroup, avatarImage, lockTagIcon,
          permissionTagIcon, avatarLayout, space1, space2, userIndexText, userNameText,
          countDownText, homeOwnerTag);
    }
    // Worked case: if tv_user_name is absent, the eleven lookups before it succeed and id holds
    // R.id.tv_user_name. The message then ends with a name of the form package:id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised instead of returning a partial binding, so no field can be
    // null afterwards.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
