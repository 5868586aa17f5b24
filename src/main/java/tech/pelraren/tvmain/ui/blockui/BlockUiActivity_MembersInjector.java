/*
 * Injects four dependencies into a BlockUiActivity: a coroutine scope, a BlockUiViewModel,
 * ImmediateLockProcessing and SleepAndScreenTimeProcessing. Each comes from its own Dagger
 * provider, which is stored at construction and not read until injectMembers runs. That method
 * fetches one value per provider and passes it to a static setter that assigns the activity's
 * field directly. Each of the four setters can also be called alone to set a single field.
 */
package tech.pelraren.tvmain.ui.blockui;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing;
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing;

public final class BlockUiActivity_MembersInjector implements MembersInjector<BlockUiActivity> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<BlockUiViewModel> blockUiViewModelProvider;

  private final Provider<ImmediateLockProcessing> immediateLockProcessingProvider;

  private final Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider;

  /**
   * The four providers are kept in the same order as the parameters. create passes its arguments
   * through in that order, so swapping two parameters of the same type would miswire fields.
   */
  public BlockUiActivity_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BlockUiViewModel> blockUiViewModelProvider,
      Provider<ImmediateLockProcessing> immediateLockProcessingProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.blockUiViewModelProvider = blockUiViewModelProvider;
    this.immediateLockProcessingProvider = immediateLockProcessingProvider;
    this.sleepAndScreenTimeProcessingProvider = sleepAndScreenTimeProcessingProvider;
  }

  public static MembersInjector<BlockUiActivity> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BlockUiViewModel> blockUiViewModelProvider,
      Provider<ImmediateLockProcessing> immediateLockProcessingProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider) {
    return new BlockUiActivity_MembersInjector(coroutineScopeProvider, blockUiViewModelProvider, immediateLockProcessingProvider, sleepAndScreenTimeProcessingProvider);
  }

  @Override
  public void injectMembers(BlockUiActivity instance) {
    // The fields are assigned in order: scope, view model, immediate-lock processing, then sleep
    // and screen-time processing. Any field read before this call completes can still be unset.
    // Every call fetches all four providers again and overwrites the earlier values.
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectBlockUiViewModel(instance, blockUiViewModelProvider.get());
    injectImmediateLockProcessing(instance, immediateLockProcessingProvider.get());
    injectSleepAndScreenTimeProcessing(instance, sleepAndScreenTimeProcessingProvider.get());
  }

  public static void injectCoroutineScope(BlockUiActivity instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectBlockUiViewModel(BlockUiActivity instance,
      BlockUiViewModel blockUiViewModel) {
    instance.blockUiViewModel = blockUiViewModel;
  }

  /**
   * Writes straight into the activity's field, which must be visible within this package for the
   * assignment to compile.
   */
  public static void injectImmediateLockProcessing(BlockUiActivity instance,
      ImmediateLockProcessing immediateLockProcessing) {
    instance.immediateLockProcessing = immediateLockProcessing;
  }

  public static void injectSleepAndScreenTimeProcessing(BlockUiActivity instance,
      SleepAndScreenTimeProcessing sleepAndScreenTimeProcessing) {
    instance.sleepAndScreenTimeProcessing = sleepAndScreenTimeProcessing;
  }
}
