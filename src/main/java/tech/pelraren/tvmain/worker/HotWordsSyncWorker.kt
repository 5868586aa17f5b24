/*
 * Runs a WorkManager job that asks TextProcessingRepository to fetch hot words from the server and
 * turns that repository's boolean callback into the worker's result. startWork creates a
 * SettableFuture, launches a coroutine under the worker's own Job, and returns the future at once.
 * WorkManager then waits on that future: the callback sets it to success on true and retry on
 * false, and a thrown exception also sets retry. onStopped cancels the shared Job so the launched
 * coroutine ends with the worker.
 */
package tech.pelraren.tvmain.worker

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import tech.pelraren.tvmain.data.repository.TextProcessingRepository

@HiltWorker
class HotWordsSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val textProcessingRepository: TextProcessingRepository
) : ListenableWorker(context, parameters), CoroutineScope {
    companion object {
        private val TAG = "HOTWORD_SYNC_WORKER"
    }

    /**
     * Parent of every coroutine this worker launches, so the single cancel in onStopped reaches
     * all of them.
     */
    private val mJob: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.IO


    override fun startWork(): ListenableFuture<Result> {

        val future = SettableFuture.create<Result>()

        launch(Dispatchers.IO) {
            try {
                Log.d(TAG, "started hot word worker ")
                // The result is reported through the repository callback
                textProcessingRepository.getHotWordFromServer {
                    if (it) {
                        future.set(Result.success())
                    } else {
                        future.set(Result.retry())
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in doWork: ${e.localizedMessage}")
                future.set(Result.retry())
            }
            Log.d(TAG, "doWork: completed ")

        }


        return future
    }

    override fun onStopped() {
        // A stopped or cancelled worker takes its running request coroutine with it.
        mJob.cancel()
    }
}
