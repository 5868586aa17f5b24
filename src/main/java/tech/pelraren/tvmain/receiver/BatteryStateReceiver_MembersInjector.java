/*
 * Fills the coroutine scope and feature processing fields of an existing BatteryStateReceiver. The
 * constructor and create() only store the two providers. injectMembers takes one value from each
 * provider, the scope first, and writes it through a static setter that assigns the receiver's
 * field directly. Until injectMembers runs, both fields keep whatever value they had before.
 */
package tech.pelraren.tvmain.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing;

public final class BatteryStateReceiver_MembersInjector implements MembersInjector<BatteryStateReceiver> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PelrarenConfigAndFeaturesProcessing> featureProcessingProvider;

  public BatteryStateReceiver_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> featureProcessingProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.featureProcessingProvider = featureProcessingProvider;
  }

  public static MembersInjector<BatteryStateReceiver> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> featureProcessingProvider) {
    return new BatteryStateReceiver_MembersInjector(coroutineScopeProvider, featureProcessingProvider);
  }

  /**
   * Each call pulls new values from both providers and overwrites both fields, so injecting the
   * same receiver twice replaces them.
   */
  @Override
  public void injectMembers(BatteryStateReceiver instance) {
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectFeatureProcessing(instance, featureProcessingProvider.get());
  }

  public static void injectCoroutineScope(BatteryStateReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * A public static setter. It can set this single field without going through the providers.
   */
  public static void injectFeatureProcessing(BatteryStateReceiver instance,
      PelrarenConfigAndFeaturesProcessing featureProcessing) {
    instance.featureProcessing = featureProcessing;
  }
}
