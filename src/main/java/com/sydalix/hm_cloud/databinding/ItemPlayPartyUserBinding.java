/*
 * Binds item_play_party_user: a ConstraintLayout root with a CircleImageView avatar, two ImageView
 * indicators and a BLFrameLayout container. bind looks up the four children in the order avatar,
 * permission tag, room status, centre layout. It stops at the first one missing and throws a
 * NullPointerException with that child's resource name. inflate inflates the layout detached, adds
 * it to the parent on request, and then binds it.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.sydalix.hm_cloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding class for the item_play_party_user layout file.
 */
public final class ItemPlayPartyUserBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPermissionTag;

  @NonNull
  public final ImageView ivRoomStatus;

  @NonNull
  public final BLFrameLayout layoutCenter;

  /**
   * Assigns the fields with no checks. Only bind verifies that every child exists.
   */
  public ItemPlayPartyUserBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivPermissionTag,
      @NonNull ImageView ivRoomStatus, @NonNull BLFrameLayout layoutCenter) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivPermissionTag = ivPermissionTag;
    this.ivRoomStatus = ivRoomStatus;
    this.layoutCenter = layoutCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayPartyUserBinding bind(@NonNull View view) {
    // id is updated before each lookup. If iv_room_status is absent, the avatar and permission-tag
    // lookups succeed, the third one breaks, and the message names iv_room_status.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(view, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_permission_tag;
      ImageView ivPermissionTag = ViewBindings.findChildViewById(view, id);
      if (ivPermissionTag == null) {
        break missingId;
      }

      id = R.id.iv_room_status;
      ImageView ivRoomStatus = ViewBindings.findChildViewById(view, id);
      if (ivRoomStatus == null) {
        break missingId;
      }

      id = R.id.layout_center;
      // findChildViewById returns an unchecked generic type. A view with this id but of another
      // class would throw ClassCastException at this assignment instead of being reported as
      // missing.
      BLFrameLayout layoutCenter = ViewBindings.findChildViewById(view, id);
      if (layoutCenter == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemPlayPartyUserBinding((ConstraintLayout) view, ivAvatar, ivPermissionTag,
          ivRoomStatus, layoutCenter);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPlayPartyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayPartyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind always receives the item's own root, whether or not
    // it is attached afterwards.
    View root = inflater.inflate(R.layout.item_play_party_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
