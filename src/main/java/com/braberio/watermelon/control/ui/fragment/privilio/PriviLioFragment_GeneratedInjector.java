package com.braberio.watermelon.control.ui.fragment.privilio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component; injectOnce casts the component to this type to
 * inject PriviLioFragment's members.
 */
@OriginatingElement(
    topLevelClass = PriviLioFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PriviLioFragment_GeneratedInjector {
  void inject(PriviLioFragment priviLioFragment);
}
