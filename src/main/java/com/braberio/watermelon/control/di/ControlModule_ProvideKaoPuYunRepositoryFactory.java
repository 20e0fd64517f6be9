/*
 * Factory that yields a KaoPuYunRepository by calling ControlModule's provider through its shared
 * INSTANCE. One factory object lives in InstanceHolder, and the factory stores no repository, so
 * every get call creates a new one.
 */
package com.braberio.watermelon.control.di;

import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ControlModule_ProvideKaoPuYunRepositoryFactory implements Factory<KaoPuYunRepository> {
  @Override
  public KaoPuYunRepository get() {
    return provideKaoPuYunRepository();
  }

  public static ControlModule_ProvideKaoPuYunRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Fails with an exception if the provider returns null instead of passing the null on.
   */
  public static KaoPuYunRepository provideKaoPuYunRepository() {
    return Preconditions.checkNotNullFromProvides(ControlModule.INSTANCE.provideKaoPuYunRepository());
  }

  /**
   * The holder class loads only when create is first used, which gives one lazily built factory.
   */
  public static final class InstanceHolder {
    public static final ControlModule_ProvideKaoPuYunRepositoryFactory INSTANCE = new ControlModule_ProvideKaoPuYunRepositoryFactory();

    public static ControlModule_ProvideKaoPuYunRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
