/*
 * Builds OperationSettingsViewModel: get resolves the RemoteRepository and KaoPuYunRepository
 * providers in that order and passes them to newInstance, which calls the constructor with the
 * remote repository first.
 */
package com.braberio.watermelon.control.viewmodel;

import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository;
import com.braberio.watermelon.core.data.repository.control.RemoteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OperationSettingsViewModel_Factory implements Factory<OperationSettingsViewModel> {
  /**
   * The providers are kept rather than their values, so each get call asks them again.
   */
  public final Provider<RemoteRepository> remoteRepositoryProvider;

  public final Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider;

  public OperationSettingsViewModel_Factory(Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.kaoPuYunRepositoryProvider = kaoPuYunRepositoryProvider;
  }

  @Override
  public OperationSettingsViewModel get() {
    // Returns a new view model every time; whether the repositories are shared is up to their
    // providers.
    return newInstance(remoteRepositoryProvider.get(), kaoPuYunRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get.
   */
  public static OperationSettingsViewModel_Factory create(
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider) {
    return new OperationSettingsViewModel_Factory(remoteRepositoryProvider, kaoPuYunRepositoryProvider);
  }

  /**
   * The parameters take the remote repository first, the reverse of the order in
   * KaoPuYunFragmentViewModel_Factory.
   */
  public static OperationSettingsViewModel newInstance(RemoteRepository remoteRepository,
      KaoPuYunRepository kaoPuYunRepository) {
    return new OperationSettingsViewModel(remoteRepository, kaoPuYunRepository);
  }
}
