package com.braberio.watermelon.control;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PriviLioActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PriviLioActivity_GeneratedInjector {
  /**
   * Hilt installs this into the activity component; Hilt_PriviLioActivity.inject() casts its
   * component to this type.
   */
  void inject(PriviLioActivity priviLioActivity);
}
