package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Defines the Hilt assisted factory for the LongIntervalWorker.
 */
@AssistedFactory
public interface LongIntervalWorker_AssistedFactory extends WorkerAssistedFactory<LongIntervalWorker> {}
