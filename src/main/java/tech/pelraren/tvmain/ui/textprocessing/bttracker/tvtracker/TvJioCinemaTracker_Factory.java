/*
 * Builds TvJioCinemaTracker objects for Dagger by resolving a TextProcessingRepository provider in
 * get and forwarding the repository through newInstance to the tracker's constructor; create
 * builds the factory from a provider.
 */
package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class TvJioCinemaTracker_Factory implements Factory<TvJioCinemaTracker> {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public TvJioCinemaTracker_Factory(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  @Override
  public TvJioCinemaTracker get() {
    // Each call makes a fresh tracker and queries the provider again; the factory keeps no
    // instance between calls.
    return newInstance(textProcessingRepositoryProvider.get());
  }

  public static TvJioCinemaTracker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new TvJioCinemaTracker_Factory(textProcessingRepositoryProvider);
  }

  public static TvJioCinemaTracker newInstance(TextProcessingRepository textProcessingRepository) {
    return new TvJioCinemaTracker(textProcessingRepository);
  }
}
