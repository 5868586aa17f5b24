/*
 * Builds AuthViewModel instances for Dagger. Each get call asks the stored provider for an
 * AuthenticationRepository and hands it to newInstance, which only calls the constructor.
 */
package tech.bt.childapp.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.AuthenticationRepository;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AuthViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call builds a new view model, using whatever repository the provider returns at that
    // moment.
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AuthViewModel_Factory(authenticationRepositoryProvider);
  }

  /**
   * Static so code can build the view model from a repository it already holds, without going
   * through a provider.
   */
  public static AuthViewModel newInstance(AuthenticationRepository authenticationRepository) {
    return new AuthViewModel(authenticationRepository);
  }
}
