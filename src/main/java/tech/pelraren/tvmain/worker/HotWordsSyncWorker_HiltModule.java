package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The key must equal the worker's fully qualified class name, because worker factories are looked
 * up by that string. A rename or package move must update it, or no factory is found.
 */
@dagger.Module
public interface HotWordsSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.pelraren.tvmain.worker.HotWordsSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(HotWordsSyncWorker_AssistedFactory factory);
}
