/*
 * Factory that yields a GameDetailRepository by delegating to ControlModule's provider through its
 * shared INSTANCE. The factory itself is a single lazily created object held in InstanceHolder,
 * and it caches no repository, so each get builds a new one.
 */
package com.braberio.watermelon.control.di;

import com.braberio.watermelon.core.data.repository.GameDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ControlModule_ProvideGameDetailRepositoryFactory implements Factory<GameDetailRepository> {
  @Override
  public GameDetailRepository get() {
    return provideGameDetailRepository();
  }

  public static ControlModule_ProvideGameDetailRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Throws if the provider returns null, so a null never reaches an injection site.
   */
  public static GameDetailRepository provideGameDetailRepository() {
    return Preconditions.checkNotNullFromProvides(ControlModule.INSTANCE.provideGameDetailRepository());
  }

  /**
   * The nested holder class delays creating the factory until create is first called, and gives
   * one shared factory.
   */
  public static final class InstanceHolder {
    public static final ControlModule_ProvideGameDetailRepositoryFactory INSTANCE = new ControlModule_ProvideGameDetailRepositoryFactory();

    public static ControlModule_ProvideGameDetailRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
