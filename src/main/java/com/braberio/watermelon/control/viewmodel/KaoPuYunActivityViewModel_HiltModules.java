/*
 * Registers KaoPuYunActivityViewModel with Hilt in two parts: its class name joins the key set in
 * the activity-retained component, and the view model is bound into the view-model map under that
 * same name.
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
    topLevelClass = KaoPuYunActivityViewModel.class
)
public final class KaoPuYunActivityViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey below exactly, or the key and the map entry will not match.
      return "com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(KaoPuYunActivityViewModel vm);
  }
}
