package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This is a Hilt module that provides the binding for the ShortIntervalWorker.
 * It tells Hilt how to create the worker's factory.
 */
@dagger.Module
public interface ShortIntervalWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("tech.pelraren.tvmain.worker.ShortIntervalWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ShortIntervalWorker_AssistedFactory factory);
}
