/*
 * Binds the view_play_party layout, whose root is a LinearLayout, to eleven typed child
 * references: the close, microphone and sound controls, four PlayPartyGameViewItem slots and a
 * room id text. Both inflate overloads end in bind. bind looks up every child by id in a fixed
 * order and either builds the binding or throws on the first id it cannot find. Callers reach the
 * views through the final fields and getRoot, and nothing here holds state beyond those
 * references.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;
import com.sydalix.hm_cloud.widget.PlayPartyGameViewItem;

public final class ViewPlayPartyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout microphoneButton;

  @NonNull
  public final FrameLayout soundButton;

  @NonNull
  public final ImageView microphoneIcon;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final PlayPartyGameViewItem gameItem1;

  @NonNull
  public final PlayPartyGameViewItem gameItem2;

  @NonNull
  public final PlayPartyGameViewItem gameItem3;

  @NonNull
  public final PlayPartyGameViewItem gameItem4;

  @NonNull
  public final TextView roomIdText;

  /**
   * Stores the references as given and checks none of them. bind is the path that ensures each one
   * was found.
   */
  public ViewPlayPartyBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout microphoneButton, @NonNull FrameLayout soundButton,
      @NonNull ImageView microphoneIcon, @NonNull ImageView soundIcon,
      @NonNull FrameLayout closeLayout, @NonNull PlayPartyGameViewItem gameItem1,
      @NonNull PlayPartyGameViewItem gameItem2, @NonNull PlayPartyGameViewItem gameItem3,
      @NonNull PlayPartyGameViewItem gameItem4, @NonNull TextView roomIdText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.microphoneButton = microphoneButton;
    this.soundButton = soundButton;
    this.microphoneIcon = microphoneIcon;
    this.soundIcon = soundIcon;
    this.closeLayout = closeLayout;
    this.gameItem1 = gameItem1;
    this.gameItem2 = gameItem2;
    this.gameItem3 = gameItem3;
    this.gameItem4 = gameItem4;
    this.roomIdText = roomIdText;
  }

  /**
   * The LinearLayout returned here is the view to put into a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_ attributes until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent, and that root is what bind receives. parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.view_play_party, parent, false);
    // parent must be non-null on this branch, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of view_play_party. The cast at the end throws
   * ClassCastException for any other view type.
   */
  @NonNull
  public static ViewPlayPartyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups search the children of rootView in this order, and the first one that returns null
      // decides which id is reported.
      id = R.id.btn_close_play_party;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_play_party_microphone;
      FrameLayout microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.btn_play_party_sound;
      FrameLayout soundButton = ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      id = R.id.iv_play_party_microphone;
      ImageView microphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (microphoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_party_sound;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.layout_close_play_party;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.play_party_item_1;
      // findChildViewById is generic, so the assignment casts the result. A view of another class
      // under this id would throw ClassCastException rather than break to the error path.
      PlayPartyGameViewItem gameItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem1 == null) {
        break missingId;
      }

      id = R.id.play_party_item_2;
      PlayPartyGameViewItem gameItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem2 == null) {
        break missingId;
      }

      id = R.id.play_party_item_3;
      PlayPartyGameViewItem gameItem3 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem3 == null) {
        break missingId;
      }

      id = R.id.play_party_item_4;
      PlayPartyGameViewItem gameItem4 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem4 == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView roomIdText = ViewBindings.findChildViewById(rootView, id);
      if (roomIdText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ViewPlayPartyBinding((LinearLayout) rootView, closeButton, microphoneButton,
          soundButton, microphoneIcon, soundIcon, closeLayout, gameItem1, gameItem2, gameItem3,
          gameItem4, roomIdText);
    }
    // Worked case: if iv_play_party_sound is absent, the first four lookups succeed and id still
    // holds R.id.iv_play_party_sound. getResourceName then yields a name of the form
    // package:id/iv_play_party_sound, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
