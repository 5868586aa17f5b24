package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the worker factory to the assisted-factory interface. It holds no state beyond its
 * delegate, so one instance can serve every request.
 */
public final class ImmediateSyncWorker_AssistedFactory_Impl implements ImmediateSyncWorker_AssistedFactory {
  private final ImmediateSyncWorker_Factory delegateFactory;

  ImmediateSyncWorker_AssistedFactory_Impl(ImmediateSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImmediateSyncWorker create(Context context, WorkerParameters workerParams) {
    // Each call builds a new worker, since WorkManager asks for a fresh instance on every run.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<ImmediateSyncWorker_AssistedFactory> create(
      ImmediateSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ImmediateSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Wraps the same instance as create, returned under Dagger's own Provider type for callers that
   * expect that type.
   */
  public static dagger.internal.Provider<ImmediateSyncWorker_AssistedFactory> createFactoryProvider(
      ImmediateSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ImmediateSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
