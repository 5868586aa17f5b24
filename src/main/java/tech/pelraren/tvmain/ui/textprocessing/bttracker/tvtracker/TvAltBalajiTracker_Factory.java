/*
 * Builds TvAltBalajiTracker objects for Dagger: get pulls a TextProcessingRepository from the
 * stored provider and hands it to newInstance, which calls the tracker's constructor, while create
 * wraps a provider in a new factory.
 */
package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class TvAltBalajiTracker_Factory implements Factory<TvAltBalajiTracker> {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public TvAltBalajiTracker_Factory(Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  @Override
  public TvAltBalajiTracker get() {
    // The provider is queried again on each call, so no tracker or repository is cached in this
    // factory.
    return newInstance(textProcessingRepositoryProvider.get());
  }

  public static TvAltBalajiTracker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new TvAltBalajiTracker_Factory(textProcessingRepositoryProvider);
  }

  public static TvAltBalajiTracker newInstance(TextProcessingRepository textProcessingRepository) {
    return new TvAltBalajiTracker(textProcessingRepository);
  }
}
