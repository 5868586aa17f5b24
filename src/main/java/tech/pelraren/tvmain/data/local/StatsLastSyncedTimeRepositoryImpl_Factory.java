/*
 * Builds StatsLastSyncedTimeRepositoryImpl instances for Dagger's dependency graph from three
 * providers: an I/O coroutine dispatcher, a coroutine scope and the stats-sync DAO. create only
 * wraps the providers and resolves none of them. Each get call resolves all three and passes them
 * to newInstance in the constructor's order: dispatcher, scope, DAO. newInstance is the direct
 * path when the values are already in hand.
 */
package tech.pelraren.tvmain.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.local.dao.StatsLastSyncedTimeDao;

public final class StatsLastSyncedTimeRepositoryImpl_Factory implements Factory<StatsLastSyncedTimeRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<StatsLastSyncedTimeDao> statsLastSyncedTimeDaoProvider;

  public StatsLastSyncedTimeRepositoryImpl_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<StatsLastSyncedTimeDao> statsLastSyncedTimeDaoProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.statsLastSyncedTimeDaoProvider = statsLastSyncedTimeDaoProvider;
  }

  @Override
  public StatsLastSyncedTimeRepositoryImpl get() {
    // Every call asks each provider again, so whether callers share one repository depends on how
    // the providers are scoped, not on this factory.
    return newInstance(ioDispatcherProvider.get(), coroutineScopeProvider.get(), statsLastSyncedTimeDaoProvider.get());
  }

  public static StatsLastSyncedTimeRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<StatsLastSyncedTimeDao> statsLastSyncedTimeDaoProvider) {
    return new StatsLastSyncedTimeRepositoryImpl_Factory(ioDispatcherProvider, coroutineScopeProvider, statsLastSyncedTimeDaoProvider);
  }

  /**
   * The argument order must match the repository constructor, which takes the dispatcher first and
   * the DAO last.
   */
  public static StatsLastSyncedTimeRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      CoroutineScope coroutineScope, StatsLastSyncedTimeDao statsLastSyncedTimeDao) {
    return new StatsLastSyncedTimeRepositoryImpl(ioDispatcher, coroutineScope, statsLastSyncedTimeDao);
  }
}
