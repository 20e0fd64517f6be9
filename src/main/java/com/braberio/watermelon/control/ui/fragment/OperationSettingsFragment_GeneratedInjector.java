/*
 * Entry point installed in Hilt's FragmentComponent; Hilt_OperationSettingsFragment casts its
 * component to it to inject itself.
 */
package com.braberio.watermelon.control.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = OperationSettingsFragment.class
)
@GeneratedEntryPoint
public interface OperationSettingsFragment_GeneratedInjector {
   // Called at most once per instance, from injectMembers.
   void inject(OperationSettingsFragment fragment);
}
