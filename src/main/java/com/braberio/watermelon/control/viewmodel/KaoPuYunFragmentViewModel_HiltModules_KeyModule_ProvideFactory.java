/*
 * Supplies the key-set string for KaoPuYunFragmentViewModel from a single stateless factory and
 * checks that the string from provide is not null.
 */
package com.braberio.watermelon.control.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KaoPuYunFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so both paths return the same checked string.
    return provide();
  }

  public static KaoPuYunFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always hands back the one INSTANCE; nothing is allocated per call.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KaoPuYunFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised, and INSTANCE created, only on first access.
   */
  public static final class InstanceHolder {
    public static final KaoPuYunFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KaoPuYunFragmentViewModel_HiltModules_KeyModule_ProvideFactory();

    public static KaoPuYunFragmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
