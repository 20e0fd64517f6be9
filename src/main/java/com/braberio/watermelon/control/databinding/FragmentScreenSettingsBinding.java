/*
 * Holds direct references to the six required children of the fragment_screen_settings layout,
 * whose root must be a NestedScrollView. inflate builds that layout and passes its root to bind.
 * bind finds each child and either throws an exception naming the first absent id or returns a
 * binding whose getRoot gives back the scroll view.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class FragmentScreenSettingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Four of the children are RecyclerViews, bound to definition_mode_list, fps_mode_list,
   * picture_size_list and resolution_list. The two title areas differ in type: one is a
   * LinearLayout and the other a TextView.
   */
  @NonNull
  public final RecyclerView definitionModeList;

  @NonNull
  public final LinearLayout definitionTitleArea;

  @NonNull
  public final RecyclerView fpsModeList;

  @NonNull
  public final RecyclerView pictureSizeList;

  @NonNull
  public final RecyclerView resolutionList;

  @NonNull
  public final TextView resolutionTitleArea;

  public FragmentScreenSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView definitionModeList, @NonNull LinearLayout definitionTitleArea,
      @NonNull RecyclerView fpsModeList, @NonNull RecyclerView pictureSizeList,
      @NonNull RecyclerView resolutionList, @NonNull TextView resolutionTitleArea) {
    this.rootView = rootView;
    this.definitionModeList = definitionModeList;
    this.definitionTitleArea = definitionTitleArea;
    this.fpsModeList = fpsModeList;
    this.pictureSizeList = pictureSizeList;
    this.resolutionList = resolutionList;
    this.resolutionTitleArea = resolutionTitleArea;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so root stays the layout's own root even when
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSettingsBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Ids are checked in field order. If definition_mode_list is present and
      // definition_title_area is absent, the exception names definition_title_area.
      id = R.id.definition_mode_list;
      RecyclerView definitionModeList = ViewBindings.findChildViewById(rootView, id);
      if (definitionModeList == null) {
        break missingId;
      }

      id = R.id.definition_title_area;
      LinearLayout definitionTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (definitionTitleArea == null) {
        break missingId;
      }

      id = R.id.fps_mode_list;
      RecyclerView fpsModeList = ViewBindings.findChildViewById(rootView, id);
      if (fpsModeList == null) {
        break missingId;
      }

      id = R.id.picture_size_list;
      RecyclerView pictureSizeList = ViewBindings.findChildViewById(rootView, id);
      if (pictureSizeList == null) {
        break missingId;
      }

      id = R.id.resolution_list;
      RecyclerView resolutionList = ViewBindings.findChildViewById(rootView, id);
      if (resolutionList == null) {
        break missingId;
      }

      id = R.id.resolution_title_area;
      TextView resolutionTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (resolutionTitleArea == null) {
        break missingId;
      }

      // Even after every child is found, the root cast can still fail with ClassCastException if
      // the layout root is not a NestedScrollView.
      return new FragmentScreenSettingsBinding((NestedScrollView) rootView, definitionModeList,
          definitionTitleArea, fpsModeList, pictureSizeList, resolutionList, resolutionTitleArea);
    }
    // The message gives the full resource name of the id held at the break, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
