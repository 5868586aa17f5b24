/*
 * Builds HotWordsSyncWorker from a run-time Context and WorkerParameters plus a
 * TextProcessingRepository taken from an injected provider; get resolves the provider and defers
 * to newInstance, which calls the worker's constructor.
 */
package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;

public final class HotWordsSyncWorker_Factory {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  public HotWordsSyncWorker_Factory(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
  }

  public HotWordsSyncWorker get(Context context, WorkerParameters parameters) {
    // The repository is fetched at call time, so it is resolved once for each worker built.
    return newInstance(context, parameters, textProcessingRepositoryProvider.get());
  }

  public static HotWordsSyncWorker_Factory create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider) {
    return new HotWordsSyncWorker_Factory(textProcessingRepositoryProvider);
  }

  public static HotWordsSyncWorker newInstance(Context context, WorkerParameters parameters,
      TextProcessingRepository textProcessingRepository) {
    return new HotWordsSyncWorker(context, parameters, textProcessingRepository);
  }
}
