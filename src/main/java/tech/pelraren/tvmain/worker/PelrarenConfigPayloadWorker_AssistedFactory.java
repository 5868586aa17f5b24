/*
 * Declares the assisted factory that builds PelrarenConfigPayloadWorker from a context and worker
 * parameters.
 */
package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PelrarenConfigPayloadWorker_AssistedFactory extends WorkerAssistedFactory<PelrarenConfigPayloadWorker> {
}
