/*
 * Builds TvSonyLivTracker objects for Dagger from one TextProcessingRepository provider; create
 * wraps the provider, and get resolves it and hands the repository to newInstance, which calls the
 * tracker's constructor.
 */
package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class TvSonyLivTracker_Factory implements Factory<TvSonyLivTracker> {
  /**
   * Held unresolved, so the repository is looked up only when get runs, not when the factory is
   * built.
   */
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public TvSonyLivTracker_Factory(Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  @Override
  public TvSonyLivTracker get() {
    return newInstance(textProcessingRepositoryProvider.get());
  }

  public static TvSonyLivTracker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new TvSonyLivTracker_Factory(textProcessingRepositoryProvider);
  }

  public static TvSonyLivTracker newInstance(TextProcessingRepository textProcessingRepository) {
    return new TvSonyLivTracker(textProcessingRepository);
  }
}
