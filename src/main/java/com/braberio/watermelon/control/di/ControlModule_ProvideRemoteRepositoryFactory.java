/*
 * Factory that yields a RemoteRepository through ControlModule's shared INSTANCE. A single factory
 * object is kept in InstanceHolder, and because the factory holds no repository, each get returns
 * a newly built one.
 */
package com.braberio.watermelon.control.di;

import com.braberio.watermelon.core.data.repository.control.RemoteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ControlModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  @Override
  public RemoteRepository get() {
    return provideRemoteRepository();
  }

  public static ControlModule_ProvideRemoteRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Rejects a null result from the provider with an exception before it can be injected.
   */
  public static RemoteRepository provideRemoteRepository() {
    return Preconditions.checkNotNullFromProvides(ControlModule.INSTANCE.provideRemoteRepository());
  }

  /**
   * Builds the single factory object lazily, the first time the holder class is touched through
   * create.
   */
  public static final class InstanceHolder {
    public static final ControlModule_ProvideRemoteRepositoryFactory INSTANCE = new ControlModule_ProvideRemoteRepositoryFactory();

    public static ControlModule_ProvideRemoteRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
