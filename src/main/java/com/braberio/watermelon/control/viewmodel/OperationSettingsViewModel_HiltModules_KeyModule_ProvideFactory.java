/*
 * Supplies the OperationSettingsViewModel key string as a Dagger Factory. Both get() and the
 * static provideKey() return the value from KeyModule.provide(), and create() always hands back
 * the one instance kept in InstanceHolder.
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
public final class OperationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static OperationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws if provide() ever returns null, so a null key cannot enter
    // the key set.
    return Preconditions.checkNotNullFromProvides(OperationSettingsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder class is not initialised until it is first used, so the singleton is built
     * lazily. JVM class initialisation makes that creation thread-safe.
     */
    public static final OperationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static OperationSettingsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
