package tech.pelraren.tvmain.util

import androidx.work.WorkManager
import tech.pelraren.tvmain.worker.WorkerHandler

/**
 * Keeps the periodic sync workers scheduled: they are enqueued again with KEEP, so running work is
 * left alone and only missing work comes back.
 */
class WorkerStateHandler {
    fun keepWorkerAlive(workManager: WorkManager) {
        BtLog.d("WORKER_STATE_HANDLER", "keepWorkerAlive")
        WorkerHandler.startShortIntervalWorker(workManager)
    }
}
