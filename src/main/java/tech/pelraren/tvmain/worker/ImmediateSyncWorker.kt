/*
 * Sends one battery event to the server per run, choosing the event from the SyncType input.
 * doWork reads the subscriber id from AuthenticationRepository. For a low-battery or
 * charger-change type it builds a one-element JSON array and hands it to the matching
 * AppAccessApiService call through enqueueApiCall. The server's answer is only logged: success is
 * judged by comparing pelrarenStatus to a constant for each endpoint, and error codes and
 * throwables are logged as well. doWork returns success once the request is handed off, whatever
 * the server replies.
 */
package tech.pelraren.tvmain.worker

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import tech.pelraren.tvmain.data.network.apiservice.AppAccessApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.domain.model.BatteryChargerPluggedInSyncApiResponse
import tech.pelraren.tvmain.domain.model.BatteryLevelSyncApiResponse
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.enqueueApiCall

@HiltWorker
class ImmediateSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val apiService: AppAccessApiService,
    private val coroutineScope: CoroutineScope, private val authenticationRepository: AuthenticationRepository,
) : CoroutineWorker(context, parameters) {

    companion object {
        private const val TAG = "IMMEDIATE_SYNC_WORKER"
        /**
         * The pelrarenStatus value that counts as success differs per endpoint: 9000 for battery
         * level and 8000 for charger state.
         */
        private const val API_SUCCESS_SYNC_BATTERY_STATE = 9000
        private const val API_SUCCESS_SYNC_CHARGER_STATE = 8000
    }

    override suspend fun doWork(): Result {
        BtLog.d(TAG, "===================== Immediate Sync Worker started =====================")
        // A missing SyncType key reads as 1; any value matching neither branch below sends nothing
        // and still returns success.
        val syncDataType = inputData.getInt("SyncType", 1)
        BtLog.d(TAG, "Immediate Sync Worker data type => $syncDataType")
        // With a null subscriber id neither branch sends a request, so the worker simply returns
        // success.
        val subscriberId = authenticationRepository.getSubscriberId()
        BtLog.d(TAG, "Immediate Sync subscriberId =$subscriberId")

        when (syncDataType) {
            // Battery low
            Constants.IMM_SYNC_BATTERYLOW -> {
                Log.d(TAG, "Immediate worker: case imm_sync_batterylow")
                // Absent input falls back to 15, so a request built without batteryLevel reports
                // 15 percent.
                val batteryLevel = inputData.getInt("batteryLevel", 15)
                Log.i(TAG, "BatteryStateService::batteryLow batteryLevel: $batteryLevel")
                if (subscriberId != null) {
                    syncBatteryStateToServer(batteryLevel, subscriberId)
                }
            }
            // Charger plugged state changed
            Constants.IMM_SYNC_CHARGER_PLUGGED -> {
                Log.d(TAG, "Immediate worker: case imm_sync_charger_plugged")
                val batteryLevel = inputData.getInt("batteryLevel", 15)
                // A missing flag reads as plugged in (true).
                val batteryStatus = inputData.getBoolean("isChargerPluggedIn", true)
                if (subscriberId != null) {
                    syncBatteryChargerPluggedinToServer(batteryLevel, batteryStatus, subscriberId)
                }
            }
        }
        // The result does not depend on the server's answer, which reaches only the logging
        // callbacks.
        return Result.success()
    }

    /**
     * The payload is a JSON array holding one object with subscriberId, batteryPercent and a date
     * in epoch milliseconds from System.currentTimeMillis. For example, a level of 12 gives
     * batteryPercent 12 beside the id and the timestamp.
     */
    private fun syncBatteryStateToServer(batteryLevel: Int, subscriberID: String?) {
        val mJsonArray = JsonArray()
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("subscriberId", subscriberID)
        mJsonObject.addProperty("batteryPercent", batteryLevel)
        val currentTimeMillies = System.currentTimeMillis()
        mJsonObject.addProperty("date", currentTimeMillies)
        mJsonArray.add(mJsonObject)
        // The three lambdas are, in order, the parsed-response handler, an error-code handler and
        // a throwable handler, and each of them only logs.
        apiService.syncBatteryLowToServer(mJsonArray).enqueueApiCall(
            "syncBatteryLowToServer",
            { apiCallback: BatteryLevelSyncApiResponse ->
                val syncState =
                    apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_BATTERY_STATE
                // A null apiResponse makes the safe call yield null, which never equals 9000, so
                // the else branch runs and logs statusCode=null.
                if (syncState) {
                    BtLog.d(
                        TAG,
                        "** syncBatteryStateToServer Battery percentage synced to server successfully **"
                    )
                } else {
                    BtLog.d(
                        TAG,
                        "syncBatteryStateToServer statusCode=${apiCallback.apiResponse?.pelrarenStatus}"
                    )
                }
            },
            { errorCode: Int ->
                BtLog.d(TAG, "onError failed to syncBatteryStateToServer ")
            },
            { throwable: Throwable ->
                BtLog.d(
                    TAG,
                    "onFailure failed to syncBatteryStateToServer =>$throwable"
                )
            }
        )
    }

    /**
     * Builds the same single-object array as the battery-low call plus isChargerPluggedIn, and
     * sends it to a separate endpoint whose success status is 8000.
     */
    private fun syncBatteryChargerPluggedinToServer(
        batteryLevel: Int,
        isChargerPluggedIn: Boolean,
        subscriberID: String?
    ) {
        val mJsonArray = JsonArray()
        val mJsonObject = JsonObject()
        mJsonObject.addProperty("subscriberId", subscriberID)
        mJsonObject.addProperty("batteryPercent", batteryLevel)
        mJsonObject.addProperty("isChargerPluggedIn", isChargerPluggedIn)
        val currentTimeMillies = System.currentTimeMillis()
        mJsonObject.addProperty("date", currentTimeMillies)
        mJsonArray.add(mJsonObject)

        apiService.syncChargerPluggedInToServer(mJsonArray).enqueueApiCall(
            "syncChargerPluggedInToServer",
            { apiCallback: BatteryChargerPluggedInSyncApiResponse ->
                val syncState =
                    apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_CHARGER_STATE
                // A 9000 here counts as failure; only 8000 is logged as synced.
                if (syncState) {
                    BtLog.d(
                        TAG,
                        "** syncBatteryChargerPluggedinToServer Battery percentage synced to server successfully **"
                    )
                } else {
                    BtLog.d(
                        TAG,
                        "syncBatteryChargerPluggedinToServer " +
                                "statusCode=${apiCallback.apiResponse?.pelrarenStatus}"
                    )
                }
            },
            { errorCode: Int ->
                BtLog.d(TAG, "onError failed to syncBatteryChargerPluggedinToServer ")
            },
            { throwable: Throwable ->
                BtLog.d(
                    TAG,
                    "onFailure failed to syncBatteryChargerPluggedinToServer =>$throwable"
                )
            }
        )
    }
}
