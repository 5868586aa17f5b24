/*
 * Registers PelrarenConfigPayloadWorker's assisted factory in a Dagger map under the worker's
 * fully qualified class name, the string that selects which factory builds it.
 */
package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PelrarenConfigPayloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.pelraren.tvmain.worker.PelrarenConfigPayloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PelrarenConfigPayloadWorker_AssistedFactory factory);
}
