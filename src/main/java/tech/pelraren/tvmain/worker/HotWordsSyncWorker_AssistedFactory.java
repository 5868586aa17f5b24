/*
 * Declares the assisted factory that builds HotWordsSyncWorker from a context and worker
 * parameters.
 */
package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface HotWordsSyncWorker_AssistedFactory extends WorkerAssistedFactory<HotWordsSyncWorker> {
}
