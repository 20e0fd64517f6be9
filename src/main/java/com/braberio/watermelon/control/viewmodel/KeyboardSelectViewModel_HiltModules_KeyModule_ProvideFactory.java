/*
 * Supplies the key-set string for KeyboardSelectViewModel through one shared factory and checks
 * that the provided value is not null.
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
public final class KeyboardSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns exactly what the static provide returns.
    return provide();
  }

  public static KeyboardSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared INSTANCE on every call.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KeyboardSelectViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily, when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final KeyboardSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeyboardSelectViewModel_HiltModules_KeyModule_ProvideFactory();

    public static KeyboardSelectViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
