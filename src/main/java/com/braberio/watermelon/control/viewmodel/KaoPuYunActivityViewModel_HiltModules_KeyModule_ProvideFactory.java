/*
 * Supplies the key-set string for KaoPuYunActivityViewModel through one shared factory instance
 * and checks that the module's provide result is not null.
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
public final class KaoPuYunActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // get and the static provide return the same checked string.
    return provide();
  }

  public static KaoPuYunActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns the same INSTANCE, because the factory holds no state.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KaoPuYunActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder lets the JVM create INSTANCE lazily, on the first getInstance call.
   */
  public static final class InstanceHolder {
    public static final KaoPuYunActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KaoPuYunActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    public static KaoPuYunActivityViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
