/*
 * Builds TvAmazonPrimeTracker objects for Dagger from a TextProcessingRepository provider: create
 * wraps the provider, and get resolves it and passes the repository to newInstance, which runs the
 * tracker's constructor.
 */
package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class TvAmazonPrimeTracker_Factory implements Factory<TvAmazonPrimeTracker> {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public TvAmazonPrimeTracker_Factory(Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  @Override
  public TvAmazonPrimeTracker get() {
    return newInstance(textProcessingRepositoryProvider.get());
  }

  public static TvAmazonPrimeTracker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new TvAmazonPrimeTracker_Factory(textProcessingRepositoryProvider);
  }

  /**
   * Static so that callers already holding a repository can build the tracker without a provider;
   * get routes through it as well.
   */
  public static TvAmazonPrimeTracker newInstance(TextProcessingRepository textProcessingRepository) {
    return new TvAmazonPrimeTracker(textProcessingRepository);
  }
}
