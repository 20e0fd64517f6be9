/*
 * Holds typed references to a LinearLayout row and its four PlayPartyUserAvatarItem children from
 * the view_play_party_user layout. The inflate overloads build the view tree and pass it to bind,
 * which finds each child by ID and builds the binding. Callers then reach the row through getRoot
 * and each avatar slot through its field.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydalix.hm_cloud.R;
import com.sydalix.hm_cloud.widget.PlayPartyUserAvatarItem;

public final class ViewPlayPartyUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four slots map in order to play_party_user_item1 through item4, and bind fails unless all
   * four exist.
   */
  @NonNull
  public final PlayPartyUserAvatarItem avatarItem1;

  @NonNull
  public final PlayPartyUserAvatarItem avatarItem2;

  @NonNull
  public final PlayPartyUserAvatarItem avatarItem3;

  @NonNull
  public final PlayPartyUserAvatarItem avatarItem4;

  public ViewPlayPartyUserBinding(@NonNull LinearLayout rootView,
      @NonNull PlayPartyUserAvatarItem avatarItem1, @NonNull PlayPartyUserAvatarItem avatarItem2,
      @NonNull PlayPartyUserAvatarItem avatarItem3, @NonNull PlayPartyUserAvatarItem avatarItem4) {
    this.rootView = rootView;
    this.avatarItem1 = avatarItem1;
    this.avatarItem2 = avatarItem2;
    this.avatarItem3 = avatarItem3;
    this.avatarItem4 = avatarItem4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayPartyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayPartyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view separately, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_play_party_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayPartyUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id at the
    // first missing child. For example, if item3 is absent, the lookups stop there and the error
    // names play_party_user_item3.
    missingId: {
      id = R.id.play_party_user_item1;
      PlayPartyUserAvatarItem avatarItem1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarItem1 == null) {
        break missingId;
      }

      id = R.id.play_party_user_item2;
      PlayPartyUserAvatarItem avatarItem2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarItem2 == null) {
        break missingId;
      }

      id = R.id.play_party_user_item3;
      PlayPartyUserAvatarItem avatarItem3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarItem3 == null) {
        break missingId;
      }

      id = R.id.play_party_user_item4;
      PlayPartyUserAvatarItem avatarItem4 = ViewBindings.findChildViewById(rootView, id);
      if (avatarItem4 == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewPlayPartyUserBinding((LinearLayout) rootView, avatarItem1, avatarItem2,
          avatarItem3, avatarItem4);
    }
    // Turns the integer ID back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
