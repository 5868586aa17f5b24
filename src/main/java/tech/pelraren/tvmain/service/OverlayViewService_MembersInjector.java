/*
 * Assigns a coroutine scope and a BlockUiViewModel to an OverlayViewService using two Dagger
 * providers. The providers are stored at construction and read only inside injectMembers. That
 * method takes one value from each and passes it to a static setter writing the matching field
 * directly on the service.
 */
package tech.pelraren.tvmain.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel;

public final class OverlayViewService_MembersInjector implements MembersInjector<OverlayViewService> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<BlockUiViewModel> blockUiViewModelProvider;

  public OverlayViewService_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BlockUiViewModel> blockUiViewModelProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.blockUiViewModelProvider = blockUiViewModelProvider;
  }

  public static MembersInjector<OverlayViewService> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BlockUiViewModel> blockUiViewModelProvider) {
    return new OverlayViewService_MembersInjector(coroutineScopeProvider, blockUiViewModelProvider);
  }

  @Override
  public void injectMembers(OverlayViewService instance) {
    // The scope goes in before the view model. Every call invokes both providers again, so
    // re-injecting an instance replaces both fields with new provider results.
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectBlockUiViewModel(instance, blockUiViewModelProvider.get());
  }

  public static void injectCoroutineScope(OverlayViewService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * Static, so the view model can be set on its own without an injector. The direct assignment
   * relies on the field being package-visible.
   */
  public static void injectBlockUiViewModel(OverlayViewService instance,
      BlockUiViewModel blockUiViewModel) {
    instance.blockUiViewModel = blockUiViewModel;
  }
}
