/*
 * Builds KaoPuYunActivityViewModel for Dagger: get pulls both repositories from their providers
 * and passes them to the constructor through newInstance. newInstance can also be called directly
 * with instances the caller already holds.
 */
package com.braberio.watermelon.control.viewmodel;

import com.braberio.watermelon.core.data.repository.GameDetailRepository;
import com.braberio.watermelon.core.data.repository.control.KaoPuYunRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KaoPuYunActivityViewModel_Factory implements Factory<KaoPuYunActivityViewModel> {
  /**
   * The provider fields are read on every get call; this factory caches nothing.
   */
  public final Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider;

  public final Provider<GameDetailRepository> gameDetailRepositoryProvider;

  public KaoPuYunActivityViewModel_Factory(
      Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider,
      Provider<GameDetailRepository> gameDetailRepositoryProvider) {
    this.kaoPuYunRepositoryProvider = kaoPuYunRepositoryProvider;
    this.gameDetailRepositoryProvider = gameDetailRepositoryProvider;
  }

  @Override
  public KaoPuYunActivityViewModel get() {
    // Each call builds a new view model; whether the repositories are shared depends on the scope
    // of their providers.
    return newInstance(kaoPuYunRepositoryProvider.get(), gameDetailRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code; it only stores the providers, so nothing is resolved until
   * get.
   */
  public static KaoPuYunActivityViewModel_Factory create(
      Provider<KaoPuYunRepository> kaoPuYunRepositoryProvider,
      Provider<GameDetailRepository> gameDetailRepositoryProvider) {
    return new KaoPuYunActivityViewModel_Factory(kaoPuYunRepositoryProvider, gameDetailRepositoryProvider);
  }

  public static KaoPuYunActivityViewModel newInstance(KaoPuYunRepository kaoPuYunRepository,
      GameDetailRepository gameDetailRepository) {
    return new KaoPuYunActivityViewModel(kaoPuYunRepository, gameDetailRepository);
  }
}
