/*
 * Declares the assisted factory that builds BlockUiWorker from a context and worker parameters.
 */
package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BlockUiWorker_AssistedFactory extends WorkerAssistedFactory<BlockUiWorker> {
}
