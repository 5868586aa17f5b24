/*
 * Builds WebAccessRepositoryImpl instances for Dagger's dependency graph from three providers. get
 * resolves the web-access DAO, the I/O dispatcher and the coroutine scope on each call and hands
 * them to newInstance. create wraps the providers without resolving them. Unlike the stats
 * repository factory, the DAO comes first here, matching this repository's constructor.
 */
package tech.pelraren.tvmain.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.local.dao.WebAccessDao;

public final class WebAccessRepositoryImpl_Factory implements Factory<WebAccessRepositoryImpl> {
  private final Provider<WebAccessDao> webAccessDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public WebAccessRepositoryImpl_Factory(Provider<WebAccessDao> webAccessDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.webAccessDaoProvider = webAccessDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public WebAccessRepositoryImpl get() {
    // The providers are queried fresh on each call, so instance sharing is decided by their
    // scoping.
    return newInstance(webAccessDaoProvider.get(), ioDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static WebAccessRepositoryImpl_Factory create(
      Provider<WebAccessDao> webAccessDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new WebAccessRepositoryImpl_Factory(webAccessDaoProvider, ioDispatcherProvider, coroutineScopeProvider);
  }

  /**
   * The parameter order (DAO, dispatcher, scope) mirrors WebAccessRepositoryImpl's constructor and
   * must stay in step with it.
   */
  public static WebAccessRepositoryImpl newInstance(WebAccessDao webAccessDao,
      CoroutineDispatcher ioDispatcher, CoroutineScope coroutineScope) {
    return new WebAccessRepositoryImpl(webAccessDao, ioDispatcher, coroutineScope);
  }
}
