/*
 * Implements BlockUiWorker_AssistedFactory by forwarding each create call, with its context and
 * worker parameters, to a BlockUiWorker_Factory that supplies the injected dependencies.
 */
package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BlockUiWorker_AssistedFactory_Impl implements BlockUiWorker_AssistedFactory {
  private final BlockUiWorker_Factory delegateFactory;

  BlockUiWorker_AssistedFactory_Impl(BlockUiWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BlockUiWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<BlockUiWorker_AssistedFactory> create(BlockUiWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BlockUiWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same instance wrapping as create, but is typed as dagger.internal.Provider for
   * callers that need that type; each call builds a new adapter.
   */
  public static dagger.internal.Provider<BlockUiWorker_AssistedFactory> createFactoryProvider(
      BlockUiWorker_Factory delegateFactory) {
    return InstanceFactory.create(new BlockUiWorker_AssistedFactory_Impl(delegateFactory));
  }
}
