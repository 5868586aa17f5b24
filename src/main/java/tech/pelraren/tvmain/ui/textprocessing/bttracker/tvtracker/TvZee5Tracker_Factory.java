/*
 * Builds TvZee5Tracker objects for Dagger: get resolves the stored TextProcessingRepository
 * provider and passes the repository through newInstance to the tracker's constructor.
 */
package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class TvZee5Tracker_Factory implements Factory<TvZee5Tracker> {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public TvZee5Tracker_Factory(Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  @Override
  public TvZee5Tracker get() {
    // Makes a fresh tracker per call; no instance is cached.
    return newInstance(textProcessingRepositoryProvider.get());
  }

  /**
   * Creates a new factory around the provider; nothing is resolved until get is called.
   */
  public static TvZee5Tracker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new TvZee5Tracker_Factory(textProcessingRepositoryProvider);
  }

  public static TvZee5Tracker newInstance(TextProcessingRepository textProcessingRepository) {
    return new TvZee5Tracker(textProcessingRepository);
  }
}
