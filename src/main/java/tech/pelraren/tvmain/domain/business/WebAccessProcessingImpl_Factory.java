/*
 * Builds WebAccessProcessingImpl objects from six providers, including the web access API service,
 * its repository, a dispatcher, a scope, the authentication repository and the config-and-features
 * processing. The constructor and create() only store the providers. Each get() takes one value
 * from every provider and passes the values to newInstance, which calls the
 * WebAccessProcessingImpl constructor. No result is cached, so every get() constructs a new
 * object.
 */
package tech.pelraren.tvmain.domain.business;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.network.apiservice.WebAccessApiService;
import tech.pelraren.tvmain.data.repository.AuthenticationRepository;
import tech.pelraren.tvmain.data.repository.WebAccessRepository;
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing;

public final class WebAccessProcessingImpl_Factory implements Factory<WebAccessProcessingImpl> {
  private final Provider<WebAccessApiService> apiServiceProvider;

  private final Provider<WebAccessRepository> webAccessRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  /**
   * This provider supplies the last constructor argument, which is typed as
   * PelrarenConfigAndFeaturesProcessing.
   */
  private final Provider<PelrarenConfigAndFeaturesProcessing> configFlagRepoProvider;

  public WebAccessProcessingImpl_Factory(Provider<WebAccessApiService> apiServiceProvider,
      Provider<WebAccessRepository> webAccessRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> configFlagRepoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.webAccessRepositoryProvider = webAccessRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.configFlagRepoProvider = configFlagRepoProvider;
  }

  @Override
  public WebAccessProcessingImpl get() {
    // Providers are called left to right in constructor order. If one throws, those after it are
    // never called, and no instance is built.
    return newInstance(apiServiceProvider.get(), webAccessRepositoryProvider.get(), ioDispatcherProvider.get(), coroutineScopeProvider.get(), authRepositoryProvider.get(), configFlagRepoProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly. It still invokes no provider, so creating the
   * factory has no side effects.
   */
  public static WebAccessProcessingImpl_Factory create(
      Provider<WebAccessApiService> apiServiceProvider,
      Provider<WebAccessRepository> webAccessRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> configFlagRepoProvider) {
    return new WebAccessProcessingImpl_Factory(apiServiceProvider, webAccessRepositoryProvider, ioDispatcherProvider, coroutineScopeProvider, authRepositoryProvider, configFlagRepoProvider);
  }

  /**
   * Arguments are forwarded by position. Their order must match the WebAccessProcessingImpl
   * constructor, because the two repository-typed parameters are told apart only by their type.
   */
  public static WebAccessProcessingImpl newInstance(WebAccessApiService apiService,
      WebAccessRepository webAccessRepository, CoroutineDispatcher ioDispatcher,
      CoroutineScope coroutineScope, AuthenticationRepository authRepository,
      PelrarenConfigAndFeaturesProcessing configFlagRepo) {
    return new WebAccessProcessingImpl(apiService, webAccessRepository, ioDispatcher, coroutineScope, authRepository, configFlagRepo);
  }
}
