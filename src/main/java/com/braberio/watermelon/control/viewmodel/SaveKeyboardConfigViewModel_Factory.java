/*
 * Builds SaveKeyboardConfigViewModel instances for Dagger. The factory keeps a Provider of
 * RemoteRepository. Each get() asks that provider for a repository and passes it to newInstance,
 * which calls the view model constructor. create() is equivalent to calling the constructor
 * directly.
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
public final class SaveKeyboardConfigViewModel_Factory implements Factory<SaveKeyboardConfigViewModel> {
  public final Provider<RemoteRepository> repositoryProvider;

  public SaveKeyboardConfigViewModel_Factory(Provider<RemoteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveKeyboardConfigViewModel get() {
    // The repository is taken from the provider on each call rather than cached in the
    // constructor. Each view model therefore receives whatever instance the provider yields at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SaveKeyboardConfigViewModel_Factory create(
      Provider<RemoteRepository> repositoryProvider) {
    return new SaveKeyboardConfigViewModel_Factory(repositoryProvider);
  }

  public static SaveKeyboardConfigViewModel newInstance(RemoteRepository repository) {
    return new SaveKeyboardConfigViewModel(repository);
  }
}
