/*
 * Adapts HotWordsSyncWorker_AssistedFactory to a HotWordsSyncWorker_Factory: create passes the
 * context and parameters through, and the delegate adds the repository.
 */
package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HotWordsSyncWorker_AssistedFactory_Impl implements HotWordsSyncWorker_AssistedFactory {
  private final HotWordsSyncWorker_Factory delegateFactory;

  HotWordsSyncWorker_AssistedFactory_Impl(HotWordsSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HotWordsSyncWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one new adapter in an instance provider, so every get on the returned provider yields
   * that same adapter.
   */
  public static Provider<HotWordsSyncWorker_AssistedFactory> create(
      HotWordsSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HotWordsSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Works the same as create but returns the dagger.internal.Provider type.
   */
  public static dagger.internal.Provider<HotWordsSyncWorker_AssistedFactory> createFactoryProvider(
      HotWordsSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HotWordsSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
