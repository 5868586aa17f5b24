package tech.pelraren.tvmain.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * A factory interface for creating instances of {@link ImmediateSyncWorker}.
 * This is a Hilt-specific way to provide necessary dependencies to the Worker's constructor.
 */
@AssistedFactory
public interface ImmediateSyncWorker_AssistedFactory extends WorkerAssistedFactory<ImmediateSyncWorker> {
}
