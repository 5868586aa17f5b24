/*
 * Each create call forwards the context and parameters to PelrarenConfigPayloadWorker_Factory,
 * which resolves the nine other dependencies; the two static methods wrap one adapter in an
 * instance provider for Dagger.
 */
package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the assisted factory interface to PelrarenConfigPayloadWorker_Factory. The delegate is its
 * only state.
 */
public final class PelrarenConfigPayloadWorker_AssistedFactory_Impl implements PelrarenConfigPayloadWorker_AssistedFactory {
  private final PelrarenConfigPayloadWorker_Factory delegateFactory;

  /**
   * Package-private, so instances come from the static methods or from code in this package.
   */
  PelrarenConfigPayloadWorker_AssistedFactory_Impl(PelrarenConfigPayloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PelrarenConfigPayloadWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<PelrarenConfigPayloadWorker_AssistedFactory> create(
      PelrarenConfigPayloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PelrarenConfigPayloadWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create apart from returning dagger.internal.Provider.
   */
  public static dagger.internal.Provider<PelrarenConfigPayloadWorker_AssistedFactory> createFactoryProvider(
      PelrarenConfigPayloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new PelrarenConfigPayloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
