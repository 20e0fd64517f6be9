/*
 * Maps layout resource ids and view tags to generated data-binding classes for two dialog layouts.
 * getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local constant,
 * then checks the root view's tag before building the matching binding. getLayoutId goes the other
 * way, from tag string to resource id. Layouts the lookups do not know yield null or 0.
 * collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.braberio.watermelon.control;

import com.braberio.watermelon.control.databinding.PrivilioDialogTimeNotEnoughBindingImpl;
import com.braberio.watermelon.control.databinding.DialogCommonAppBindingImpl;

import java.util.ArrayList;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  public final static int LAYOUT_ANTONGDIALOGTIMENOTENOUGH = 1;

  public final static int LAYOUT_DIALOGCOMMONAPP = 2;

  /**
   * SparseIntArray.get returns 0 for absent keys, which is why the local constants start at 1 and
   * the lookups below test for > 0.
   */
  public final static android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braberio.watermelon.control.R.layout.privilio_dialog_time_not_enough, LAYOUT_ANTONGDIALOGTIMENOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braberio.watermelon.control.R.layout.dialog_common_app, LAYOUT_DIALOGCOMMONAPP);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root of a known layout is an error, unlike an unknown layout id, which falls
      // through to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ANTONGDIALOGTIMENOTENOUGH: {
          // Only this exact tag is accepted; a different tag on a known layout throws rather than
          // returning null.
          if ("layout/privilio_dialog_time_not_enough_0".equals(tag)) {
            return new PrivilioDialogTimeNotEnoughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privilio_dialog_time_not_enough is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONAPP: {
          if ("layout/dialog_common_app_0".equals(tag)) {
            return new DialogCommonAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_app is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; an untagged first view of a known layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings getDataBinder compares against, so this table and those
     * checks change together.
     */
    public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/privilio_dialog_time_not_enough_0", com.braberio.watermelon.control.R.layout.privilio_dialog_time_not_enough);
      sKeys.put("layout/dialog_common_app_0", com.braberio.watermelon.control.R.layout.dialog_common_app);
    }
  }
}
