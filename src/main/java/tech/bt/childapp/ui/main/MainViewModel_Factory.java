/*
 * Builds MainViewModel instances for Dagger. get fetches an AuthenticationRepository from the
 * stored provider on each call and passes it to newInstance, which calls the constructor directly.
 */
package tech.bt.childapp.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.AuthenticationRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public MainViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // A new MainViewModel is made on every call. Any sharing of the repository depends on how the
    // provider was bound.
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new MainViewModel_Factory(authenticationRepositoryProvider);
  }

  /**
   * Static so a caller that already has a repository can build the view model without a provider.
   */
  public static MainViewModel newInstance(AuthenticationRepository authenticationRepository) {
    return new MainViewModel(authenticationRepository);
  }
}
