package tech.pelraren.tvmain.domain.business

import android.content.Context
import android.provider.CallLog


import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.qualifiers.ApplicationContext


import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.network.apiservice.AppAccessApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.StatsLastSyncedTimeRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.StatsLastSyncedTimeDetails
import tech.pelraren.tvmain.domain.repository.CallLogProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "CallLogProcessingImpl"

/**
 * Sends the calls made since the last successful sync (since midnight the first time), one entry
 * per phone number with its incoming and outgoing talk time.
 */
@Singleton
class CallLogProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    @ApplicationContext private val context: Context,
    private val apiService: AppAccessApiService,
    private val authenticationRepository: AuthenticationRepository,
    private val featureProcessing: PelrarenConfigAndFeaturesProcessing,
    private val statsLastSyncedTimeRepository: StatsLastSyncedTimeRepository,
) : CallLogProcessing {

    companion object {
        private var jobSyncCallLog: Job? = null
        private const val API_SUCCESS_SYNC_CALL_LOG = 9422
    }

    override suspend fun syncCallLogToServer() {
        if (jobSyncCallLog?.isActive == true) {
            jobSyncCallLog?.cancelAndJoin()
        }
        jobSyncCallLog = coroutineScope.launch(ioDispatcher) {
            featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.CALL_DETAILS)?.let {
                if (it.isFeatureEnabled.not()) {
                    BtLog.d(TAG, "------ CALL DETAILS FEATURE is disabled ------")
                    return@launch
                }
            }
            if (!PermissionsUtility.isCallLogPermissionsGranted(context)) {
                BtLog.d(TAG, "READ_CALL_LOG is not granted, call log not synced")
                return@launch
            }
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@launch

            val lastSyncedTime = statsLastSyncedTimeRepository.getStatsLastSyncedTime(Constants.CALL_LOG_STATS).lastSyncedTime
            val syncTime = System.currentTimeMillis()
            val callLog = getCallLog(subscriberId, if (lastSyncedTime > 0) lastSyncedTime else startOfDay(), syncTime)
            BtLog.d(TAG, "syncCallLogToServer since $lastSyncedTime => $callLog")
            // No calls since the last sync: nothing to send.
            if (callLog.isEmpty) return@launch

            apiService.syncCallLogToServer(callLog).enqueueApiCall(
                "syncCallLogToServer",
                onSuccess = { apiCallback ->
                    if (apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_CALL_LOG) {
                        BtLog.d(TAG, "** Call log synced to server successfully **")
                        statsLastSyncedTimeRepository.saveStatsLastSyncedTime(
                            StatsLastSyncedTimeDetails(statsFor = Constants.CALL_LOG_STATS, lastSyncedTime = syncTime)
                        )
                    } else {
                        BtLog.d(TAG, "syncCallLogToServer statusCode=${apiCallback.apiResponse?.pelrarenStatus}")
                    }
                },
                onError = { BtLog.d(TAG, "onError failed to syncCallLogToServer => $it") },
                onFailure = { BtLog.d(TAG, "onFailure failed to syncCallLogToServer => $it") },
            )
        }
    }

    /**
     * Calls with a date in (startTime, endTime], grouped by number: subscriberId, phoneNumber,
     * contactName, incomingDuration and outgoingDuration (seconds) and dateTime of the latest call.
     */
    private fun getCallLog(subscriberId: String, startTime: Long, endTime: Long): JsonArray {
        val callsByNumber = LinkedHashMap<String, JsonObject>()
        context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.DATE),
            "${CallLog.Calls.DATE} > ? AND ${CallLog.Calls.DATE} <= ?",
            arrayOf(startTime.toString(), endTime.toString()),
            "${CallLog.Calls.DATE} ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(0) ?: continue
                val call = callsByNumber.getOrPut(number) {
                    JsonObject().apply {
                        addProperty(Constants.SUBSCRIBER_ID, subscriberId)
                        addProperty("phoneNumber", number)
                        addProperty("contactName", cursor.getString(1) ?: "")
                        addProperty(Constants.CALL_INCOMING_DURATION, 0L)
                        addProperty(Constants.CALL_OUTGOING_DURATION, 0L)
                    }
                }
                val durationKey = when (cursor.getInt(2)) {
                    CallLog.Calls.INCOMING_TYPE -> Constants.CALL_INCOMING_DURATION
                    CallLog.Calls.OUTGOING_TYPE -> Constants.CALL_OUTGOING_DURATION
                    else -> null
                }
                durationKey?.let { call.addProperty(it, call.get(it).asLong + cursor.getLong(3)) }
                // Rows come oldest first, so this ends with the latest call's time.
                call.addProperty(Constants.DATE_TIME, cursor.getLong(4))
            }
        }
        return JsonArray().apply { callsByNumber.values.forEach { add(it) } }
    }
}
