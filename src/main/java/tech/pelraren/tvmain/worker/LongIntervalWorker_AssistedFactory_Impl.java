package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the worker factory to the assisted-factory interface. The only state is the delegate, so
 * one shared instance is enough.
 */
public final class LongIntervalWorker_AssistedFactory_Impl implements LongIntervalWorker_AssistedFactory {
  private final LongIntervalWorker_Factory delegateFactory;

  LongIntervalWorker_AssistedFactory_Impl(LongIntervalWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LongIntervalWorker create(Context context, WorkerParameters workerParams) {
    // Every call returns a new worker built from the delegate.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<LongIntervalWorker_AssistedFactory> create(
      LongIntervalWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LongIntervalWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, typed as Dagger's own Provider for callers that need that type.
   */
  public static dagger.internal.Provider<LongIntervalWorker_AssistedFactory> createFactoryProvider(
      LongIntervalWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LongIntervalWorker_AssistedFactory_Impl(delegateFactory));
  }
}
