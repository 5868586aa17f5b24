/*
 * Builds TextProcessingImpl objects from seven providers, one for each constructor argument. The
 * constructor and create() only store the providers and call none of them. Each get() then takes
 * one value from every provider and passes the values to newInstance, which calls the
 * TextProcessingImpl constructor. Whether two get() calls share dependencies depends on how each
 * Provider behaves; this class caches nothing.
 */
package tech.pelraren.tvmain.domain.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.local.dao.TextProcessingDao;
import tech.pelraren.tvmain.data.network.apiservice.TextProcessingApiServices;
import tech.pelraren.tvmain.data.repository.AuthenticationRepository;
import tech.pelraren.tvmain.data.repository.GenericStatsRepository;

public final class TextProcessingImpl_Factory implements Factory<TextProcessingImpl> {
  private final Provider<Context> contextProvider;

  /**
   * A dispatcher and a scope are held in separate providers, and their positions in the argument
   * list must not be swapped.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<TextProcessingDao> textProcessingDaoProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<GenericStatsRepository> repoGenericStatsProvider;

  private final Provider<TextProcessingApiServices> apiServiceProvider;

  public TextProcessingImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<TextProcessingDao> textProcessingDaoProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<GenericStatsRepository> repoGenericStatsProvider,
      Provider<TextProcessingApiServices> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.textProcessingDaoProvider = textProcessingDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.repoGenericStatsProvider = repoGenericStatsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TextProcessingImpl get() {
    // Every call asks all seven providers for a value and builds a new TextProcessingImpl. Nothing
    // is kept between calls, so a provider that fails here makes this get() fail.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), coroutineScopeProvider.get(), textProcessingDaoProvider.get(), authRepositoryProvider.get(), repoGenericStatsProvider.get(), apiServiceProvider.get());
  }

  /**
   * A static route to the constructor. It only wraps the providers, so no dependency is created
   * until get() runs.
   */
  public static TextProcessingImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<TextProcessingDao> textProcessingDaoProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<GenericStatsRepository> repoGenericStatsProvider,
      Provider<TextProcessingApiServices> apiServiceProvider) {
    return new TextProcessingImpl_Factory(contextProvider, ioDispatcherProvider, coroutineScopeProvider, textProcessingDaoProvider, authRepositoryProvider, repoGenericStatsProvider, apiServiceProvider);
  }

  /**
   * Values are passed by position to the TextProcessingImpl constructor. Adding or reordering a
   * dependency therefore means changing the fields, both parameter lists, get() and this call
   * together.
   */
  public static TextProcessingImpl newInstance(Context context,
      CoroutineDispatcher ioDispatcher, CoroutineScope coroutineScope,
      TextProcessingDao textProcessingDao, AuthenticationRepository authRepository,
      GenericStatsRepository repoGenericStats, TextProcessingApiServices apiService) {
    return new TextProcessingImpl(context, ioDispatcher, coroutineScope, textProcessingDao, authRepository, repoGenericStats, apiService);
  }
}
