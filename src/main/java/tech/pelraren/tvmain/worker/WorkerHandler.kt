package tech.pelraren.tvmain.worker

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants

/**
 * Enqueues the app's workers. Delays are in minutes; a unique name replaces the work already
 * waiting under it.
 */
object WorkerHandler {
    private const val TAG = "WORKER_HANDLER"
    const val SHORT_INTERVAL_WORKER = "ShortIntervalWorker"
    const val LONG_INTERVAL_WORKER = "LongIntervalWorker"
    private const val CONFIG_PAYLOAD_WORKER = "PelrarenConfigPayloadWorker"
    private const val IMMEDIATE_SYNC_WORKER = "ImmediateSyncWorker"

    fun initBlockUiWorker(workManagerInstance: WorkManager, data: Data, delay: Long, uniqueWorkName: String) {
        BtLog.d(TAG, "BlockUiWorker $uniqueWorkName in $delay min")
        val request = OneTimeWorkRequestBuilder<BlockUiWorker>()
            .setInputData(data)
            .setInitialDelay(delay, TimeUnit.MINUTES)
            .build()
        workManagerInstance.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
    }

    fun initPelrarenConfigPayloadWorker(workManagerInstance: WorkManager, payloadIds: String) {
        BtLog.d(TAG, "PelrarenConfigPayloadWorker for ids $payloadIds")
        val request = OneTimeWorkRequestBuilder<PelrarenConfigPayloadWorker>()
            .setInputData(workDataOf(ApiConstants.KEY_LIST_OF_PAYLOADS to payloadIds))
            .build()
        workManagerInstance.enqueueUniqueWork(CONFIG_PAYLOAD_WORKER, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    fun startImmediateSyncWorker(workManagerInstance: WorkManager, data: Data) {
        val request = OneTimeWorkRequestBuilder<ImmediateSyncWorker>().setInputData(data).build()
        workManagerInstance.enqueueUniqueWork(IMMEDIATE_SYNC_WORKER, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    fun startShortIntervalWorker(workManagerInstance: WorkManager) {
        BtLog.d(TAG, "Starting the short and long interval workers")
        val shortRequest = PeriodicWorkRequestBuilder<ShortIntervalWorker>(
            Constants.SHORT_INTERVAL_DURATION.toLong(), TimeUnit.MINUTES
        ).build()
        workManagerInstance.enqueueUniquePeriodicWork(SHORT_INTERVAL_WORKER, ExistingPeriodicWorkPolicy.KEEP, shortRequest)
        val longRequest = PeriodicWorkRequestBuilder<LongIntervalWorker>(
            Constants.LONG_INTERVAL_DURATION.toLong(), TimeUnit.MINUTES
        ).build()
        workManagerInstance.enqueueUniquePeriodicWork(LONG_INTERVAL_WORKER, ExistingPeriodicWorkPolicy.KEEP, longRequest)
    }
}
