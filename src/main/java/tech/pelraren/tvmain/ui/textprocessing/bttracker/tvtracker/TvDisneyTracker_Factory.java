/*
 * Builds TvDisneyTracker objects for Dagger; its only state is the repository provider, which get
 * resolves on every call before passing the result to newInstance and so to the tracker's
 * constructor.
 */
package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class TvDisneyTracker_Factory implements Factory<TvDisneyTracker> {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public TvDisneyTracker_Factory(Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  @Override
  public TvDisneyTracker get() {
    return newInstance(textProcessingRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving it.
   */
  public static TvDisneyTracker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new TvDisneyTracker_Factory(textProcessingRepositoryProvider);
  }

  public static TvDisneyTracker newInstance(TextProcessingRepository textProcessingRepository) {
    return new TvDisneyTracker(textProcessingRepository);
  }
}
