/*
 * Sends the current time for the signed-in subscriber to the server. syncLastUpdatedTimeToServer
 * takes the subscriber id, builds a JSON body with getLastUpdatedTime and launches the upload on
 * the IO dispatcher. The launched job is kept in the companion object, so each new call first
 * cancels and awaits the one still running.
 */
package tech.pelraren.tvmain.domain.business

import com.google.gson.JsonObject
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.network.apiservice.AppAccessApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.LastUpdatedTimeProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "LastUpdatedTimeProcessingImpl"

@Singleton
class LastUpdatedTimeProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val apiService: AppAccessApiService,
    private val authenticationRepository: AuthenticationRepository,
) : LastUpdatedTimeProcessing {
    override suspend fun syncLastUpdatedTimeToServer() {
        // A still-running earlier upload is cancelled and awaited before a new one is started.
        if (jobSyncLastUpdatedTime?.isActive == true) {
            jobSyncLastUpdatedTime?.cancelAndJoin()
        }
        // Without a subscriber id nothing is sent, although any earlier upload has already been
        // cancelled by this point.
        val subscriberID: String = authenticationRepository.getSubscriberId() ?: return
        BtLog.d(TAG, "syncLastUpdatedTimeToServer subscriberId =$subscriberID")
        val jsonObjectLogs = getLastUpdatedTime(subscriberID)

        // The method returns right after launching, and the response is handled later in the
        // callback passed to enqueueApiCall.
        jobSyncLastUpdatedTime = coroutineScope.launch(ioDispatcher) {
            apiService.syncSubscriberLastUpdatedTime(jsonObjectLogs)
                .enqueueApiCall(apiName = "syncSubscriberLastUpdatedTime", { apiCallback ->
                    val isSuccess: Boolean =
                        apiCallback.apiResponse?.pelrarenStatus?.equals(API_SUCCESS_SYNC_LAST_UPDATED_TIME) == true
                    // Only a status equal to the companion's constant counts as success, so a null
                    // response or any other status is not logged.
                    if (isSuccess) {
                        BtLog.d(TAG, "Got syncLastUpdatedTimeToServer => ${apiCallback.apiResponse}")
                    }
                })
        }
    }

    companion object {
        private var jobSyncLastUpdatedTime: Job? = null
        private const val API_SUCCESS_SYNC_LAST_UPDATED_TIME = 8758
    }

    /**
     * Creates the JSON object for time sync.
     *
     * @param subscriberID the subscriber whose sync time is reported.
     * @return it returns JSON object.
     */
    private fun getLastUpdatedTime(subscriberID: String): JsonObject {
        val calendar = Calendar.getInstance()
        val calendarTimeInMillis = calendar.timeInMillis
        BtLog.d(TAG, "syncLastUpdatedTime => $calendarTimeInMillis")

        val logsObject = JsonObject()

        logsObject.addProperty("subscriberId", subscriberID)
        // The value is milliseconds since the epoch, read when the body is built and before the
        // upload is launched.
        logsObject.addProperty("lastSyncTime", calendarTimeInMillis)

        return logsObject
    }
}
