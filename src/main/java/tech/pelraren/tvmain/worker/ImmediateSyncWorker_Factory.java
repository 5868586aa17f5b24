package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.network.apiservice.AppAccessApiService;
import tech.pelraren.tvmain.data.repository.AuthenticationRepository;

/**
 * Holds providers rather than values, so dependencies are resolved each time a worker is built,
 * not when this factory is built.
 */
public final class ImmediateSyncWorker_Factory {
  private final Provider<AppAccessApiService> apiServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public ImmediateSyncWorker_Factory(Provider<AppAccessApiService> apiServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Context and WorkerParameters come from WorkManager at run time. The API service, scope and
   * repository come from the graph on this call.
   */
  public ImmediateSyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, apiServiceProvider.get(), coroutineScopeProvider.get(), authenticationRepositoryProvider.get());
  }

  public static ImmediateSyncWorker_Factory create(
      Provider<AppAccessApiService> apiServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new ImmediateSyncWorker_Factory(apiServiceProvider, coroutineScopeProvider, authenticationRepositoryProvider);
  }

  /**
   * Arguments follow the worker constructor's order. All five types differ, so a swapped pair
   * fails to compile instead of mixing dependencies.
   */
  public static ImmediateSyncWorker newInstance(Context context, WorkerParameters params,
      AppAccessApiService apiService, CoroutineScope coroutineScope,
      AuthenticationRepository authRepo) {
    return new ImmediateSyncWorker(context, params, apiService, coroutineScope, authRepo);
  }
}
