/*
 * Entry point in the activity component that fills the injected fields of a KeyboardEditActivity.
 * Hilt_KeyboardEditActivity casts its component to this interface and calls it once.
 */
package com.braberio.watermelon.control.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KeyboardEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KeyboardEditActivity_GeneratedInjector {
  /**
   * Injects the given activity's fields from the activity component.
   */
  void injectKeyboardEditActivity(KeyboardEditActivity keyboardEditActivity);
}
