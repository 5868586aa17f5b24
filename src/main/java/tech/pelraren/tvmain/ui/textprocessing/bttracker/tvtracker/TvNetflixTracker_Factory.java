/*
 * Builds TvNetflixTracker objects for Dagger: get resolves the stored TextProcessingRepository
 * provider, and the repository goes through newInstance into the tracker's constructor.
 */
package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class TvNetflixTracker_Factory implements Factory<TvNetflixTracker> {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public TvNetflixTracker_Factory(Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  @Override
  public TvNetflixTracker get() {
    return newInstance(textProcessingRepositoryProvider.get());
  }

  public static TvNetflixTracker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new TvNetflixTracker_Factory(textProcessingRepositoryProvider);
  }

  public static TvNetflixTracker newInstance(TextProcessingRepository textProcessingRepository) {
    // Shared by get and by direct callers, so a change to how the tracker is constructed needs to
    // be made only here.
    return new TvNetflixTracker(textProcessingRepository);
  }
}
