package tech.pelraren.tvmain.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tech.pelraren.tvmain.data.repository.TextProcessingRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.util.BtLog

/**
 * Runs every Constants.LONG_INTERVAL_DURATION minutes: fetches the config changes a missed push
 * would have announced, and the hot words.
 */
@HiltWorker
class LongIntervalWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val btConfigAndFeaturesProcessing: PelrarenConfigAndFeaturesProcessing,
    private val textProcessingRepository: TextProcessingRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        BtLog.d(TAG, "===== Long Interval Worker started =====")
        btConfigAndFeaturesProcessing.getUpdatedChildConfigurationFlags()
        textProcessingRepository.getHotWordFromServer { BtLog.d(TAG, "Hot words synced => $it") }
        Result.success()
    }

    companion object {
        private const val TAG = "LONG_INTERVAL_WORKER"
    }
}
