/*
 * Registers KaoPuYunFragmentViewModel with Hilt: KeyModule adds its class name to the key set in
 * the activity-retained component, and BindsModule binds the view model into the map in the
 * view-model component under that name.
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
    topLevelClass = KaoPuYunFragmentViewModel.class
)
public final class KaoPuYunFragmentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey on binds; this text is what links the key set to the map.
      return "com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel";
    }
  }

  /**
   * Abstract and holding only a Binds method, so no instance of this module is ever created.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(KaoPuYunFragmentViewModel vm);
  }
}
