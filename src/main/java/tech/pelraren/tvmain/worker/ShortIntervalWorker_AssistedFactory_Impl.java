package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the worker factory to the assisted-factory interface. The only state is the delegate, so
 * one instance serves every creation.
 */
public final class ShortIntervalWorker_AssistedFactory_Impl implements ShortIntervalWorker_AssistedFactory {
  private final ShortIntervalWorker_Factory delegateFactory;

  ShortIntervalWorker_AssistedFactory_Impl(ShortIntervalWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShortIntervalWorker create(Context context, WorkerParameters workerParams) {
    // Builds a new worker per call, since WorkManager asks for a fresh instance on every run.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<ShortIntervalWorker_AssistedFactory> create(
      ShortIntervalWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ShortIntervalWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same instance wrapping as create, typed as Dagger's own Provider for callers that expect that
   * type.
   */
  public static dagger.internal.Provider<ShortIntervalWorker_AssistedFactory> createFactoryProvider(
      ShortIntervalWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ShortIntervalWorker_AssistedFactory_Impl(delegateFactory));
  }
}
