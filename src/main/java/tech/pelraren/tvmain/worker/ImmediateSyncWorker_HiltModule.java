package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The key must equal the worker's fully qualified class name, because worker factories are looked
 * up by that string.
 */
@dagger.Module
public interface ImmediateSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.pelraren.tvmain.worker.ImmediateSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ImmediateSyncWorker_AssistedFactory factory);
}
