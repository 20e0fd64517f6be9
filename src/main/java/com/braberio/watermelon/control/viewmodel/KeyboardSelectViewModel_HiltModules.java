/*
 * Adds KeyboardSelectViewModel to Hilt's view-model registry: KeyModule puts its class name in the
 * key set of the activity-retained component, and BindsModule maps that name to the view model in
 * the view-model component.
 */
package com.braberio.watermelon.control.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = KeyboardSelectViewModel.class
)
public final class KeyboardSelectViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This text and the StringKey on binds must stay identical for the key to find its map
      // entry.
      return "com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel";
    }
  }

  /**
   * The map value is whatever Dagger injects for the vm parameter; the class stays abstract.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.braberio.watermelon.control.viewmodel.KeyboardSelectViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(KeyboardSelectViewModel vm);
  }
}
