/*
 * Builds BlockUiWorker from two run-time arguments, a Context and WorkerParameters, plus three
 * injected values: an IO dispatcher, a coroutine scope and a BlockUiViewModel. The providers are
 * stored at construction and resolved only when get runs, so each worker receives whatever they
 * return at that time. get then defers to newInstance, which fixes the constructor's argument
 * order.
 */
package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel;

public final class BlockUiWorker_Factory {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<BlockUiViewModel> blockUiViewModelProvider;

  public BlockUiWorker_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BlockUiViewModel> blockUiViewModelProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.blockUiViewModelProvider = blockUiViewModelProvider;
  }

  public BlockUiWorker get(Context appContext, WorkerParameters workerParams) {
    // All three providers are queried on every call, and the arguments must stay in the order of
    // newInstance's parameters, with the dispatcher before the scope.
    return newInstance(appContext, workerParams, ioDispatcherProvider.get(), coroutineScopeProvider.get(), blockUiViewModelProvider.get());
  }

  public static BlockUiWorker_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BlockUiViewModel> blockUiViewModelProvider) {
    return new BlockUiWorker_Factory(ioDispatcherProvider, coroutineScopeProvider, blockUiViewModelProvider);
  }

  public static BlockUiWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher ioDispatcher, CoroutineScope coroutineScope,
      BlockUiViewModel blockUiViewModel) {
    return new BlockUiWorker(appContext, workerParams, ioDispatcher, coroutineScope, blockUiViewModel);
  }
}
