package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing;

/**
 * Keeps one provider per injected dependency. Nothing is resolved until get, so a binding that
 * cannot be built only fails when a worker is created.
 */
public final class LongIntervalWorker_Factory {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<PelrarenConfigAndFeaturesProcessing> btConfigAndFeaturesProcessingProvider;

  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public LongIntervalWorker_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> btConfigAndFeaturesProcessingProvider,
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.btConfigAndFeaturesProcessingProvider = btConfigAndFeaturesProcessingProvider;
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  /**
   * Only the context and parameters come from WorkManager. Each provider is asked once per worker,
   * so unscoped bindings give this worker its own instances.
   */
  public LongIntervalWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, ioDispatcherProvider.get(), coroutineScopeProvider.get(), btConfigAndFeaturesProcessingProvider.get(), textProcessingRepositoryProvider.get());
  }

  public static LongIntervalWorker_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> btConfigAndFeaturesProcessingProvider,
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new LongIntervalWorker_Factory(ioDispatcherProvider, coroutineScopeProvider, btConfigAndFeaturesProcessingProvider, textProcessingRepositoryProvider);
  }

  /**
   * Order must match the worker constructor. The dispatcher and the scope are different types, so
   * swapping them is a compile error.
   */
  public static LongIntervalWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher ioDispatcher, CoroutineScope coroutineScope,
      PelrarenConfigAndFeaturesProcessing btConfigAndFeaturesProcessing,
      TextProcessingRepository textProcessingRepository) {
    return new LongIntervalWorker(appContext, workerParams, ioDispatcher, coroutineScope, btConfigAndFeaturesProcessing, textProcessingRepository);
  }
}
