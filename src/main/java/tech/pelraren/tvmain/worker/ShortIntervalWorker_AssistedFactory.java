package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Defines the Hilt assisted factory for the ShortIntervalWorker.
 */
@AssistedFactory
public interface ShortIntervalWorker_AssistedFactory extends WorkerAssistedFactory<ShortIntervalWorker> {}
