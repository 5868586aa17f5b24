/*
 * Registers BlockUiWorker's assisted factory in a Dagger map under the worker's fully qualified
 * class name, the string that selects which factory builds it.
 */
package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BlockUiWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.pelraren.tvmain.worker.BlockUiWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BlockUiWorker_AssistedFactory factory);
}
