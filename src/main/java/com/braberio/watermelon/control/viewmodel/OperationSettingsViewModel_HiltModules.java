/*
 * Registers OperationSettingsViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into the string-keyed ViewModel map of ViewModelComponent, and KeyModule
 * adds the same string to the key set of ActivityRetainedComponent. The two strings must stay
 * identical, so the key in the set matches the map entry.
 */
package com.braberio.watermelon.control.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = OperationSettingsViewModel.class
)
public final class OperationSettingsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OperationSettingsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.braberio.watermelon.control.viewmodel.OperationSettingsViewModel";
    }
  }
}
