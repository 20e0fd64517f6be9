/*
 * Builds KaoPuYunFragmentViewModel from a KaoPuYunRepository and a RemoteRepository: get resolves
 * both providers in that order, then hands the results to newInstance, which calls the
 * constructor.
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
public final class KaoPuYunFragmentViewModel_Factory implements Factory<KaoPuYunFragmentViewModel> {
  /**
   * Kept as providers, so each get call fetches the references from them again.
   */
  public final Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider;

  public final Provider<RemoteRepository> remoteRepositoryProvider;

  public KaoPuYunFragmentViewModel_Factory(
      Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    this.kaoPuYunRepositoryProvider = kaoPuYunRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public KaoPuYunFragmentViewModel get() {
    // Each call makes a new view model; whether repositories are shared depends on their
    // providers' scope.
    return newInstance(kaoPuYunRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no repository is requested until get.
   */
  public static KaoPuYunFragmentViewModel_Factory create(
      Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    return new KaoPuYunFragmentViewModel_Factory(kaoPuYunRepositoryProvider, remoteRepositoryProvider);
  }

  /**
   * Usable without providers when both repositories are already at hand.
   */
  public static KaoPuYunFragmentViewModel newInstance(KaoPuYunRepository kaoPuYunRepository,
      RemoteRepository remoteRepository) {
    return new KaoPuYunFragmentViewModel(kaoPuYunRepository, remoteRepository);
  }
}
