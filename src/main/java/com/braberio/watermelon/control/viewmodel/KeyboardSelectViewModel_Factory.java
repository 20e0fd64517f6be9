/*
 * Builds KeyboardSelectViewModel from one RemoteRepository provider, which is resolved again on
 * each get call and passed to the constructor through newInstance.
 */
package com.braberio.watermelon.control.viewmodel;

import com.braberio.watermelon.core.data.repository.control.RemoteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyboardSelectViewModel_Factory implements Factory<KeyboardSelectViewModel> {
  public final Provider<RemoteRepository> remoteRepositoryProvider;

  public KeyboardSelectViewModel_Factory(Provider<RemoteRepository> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public KeyboardSelectViewModel get() {
    // Every call returns a new view model instance.
    return newInstance(remoteRepositoryProvider.get());
  }

  /**
   * Stores the provider only; the repository is not requested until get.
   */
  public static KeyboardSelectViewModel_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider) {
    return new KeyboardSelectViewModel_Factory(remoteRepositoryProvider);
  }

  /**
   * Lets callers construct the view model directly from a repository they already hold.
   */
  public static KeyboardSelectViewModel newInstance(RemoteRepository remoteRepository) {
    return new KeyboardSelectViewModel(remoteRepository);
  }
}
