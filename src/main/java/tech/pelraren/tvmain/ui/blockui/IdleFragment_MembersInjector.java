/*
 * Sets the BlockUiViewModel field of an IdleFragment from one Dagger provider. The provider is
 * stored at construction, and injectMembers fetches one value per call.
 */
package tech.pelraren.tvmain.ui.blockui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdleFragment_MembersInjector implements MembersInjector<IdleFragment> {
  private final Provider<BlockUiViewModel> blockUiViewModelProvider;

  public IdleFragment_MembersInjector(Provider<BlockUiViewModel> blockUiViewModelProvider) {
    this.blockUiViewModelProvider = blockUiViewModelProvider;
  }

  public static MembersInjector<IdleFragment> create(
      Provider<BlockUiViewModel> blockUiViewModelProvider) {
    return new IdleFragment_MembersInjector(blockUiViewModelProvider);
  }

  @Override
  public void injectMembers(IdleFragment instance) {
    // The provider is queried again on each call, so re-injecting the same fragment replaces its
    // view model with the provider's current result.
    injectBlockUiViewModel(instance, blockUiViewModelProvider.get());
  }

  public static void injectBlockUiViewModel(IdleFragment instance,
      BlockUiViewModel blockUiViewModel) {
    instance.blockUiViewModel = blockUiViewModel;
  }
}
