package tech.pelraren.tvmain.domain.business

import android.content.Context
import android.os.BatteryManager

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
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.BatteryStatsProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "BatteryStatsProcessingImpl"

/**
 * Sends the current battery percentage with the same body and endpoint as the battery-low sync of
 * ImmediateSyncWorker.
 */
@Singleton
class BatteryStatsProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    @ApplicationContext private val context: Context,
    private val apiService: AppAccessApiService,
    private val authenticationRepository: AuthenticationRepository,
    private val featureProcessing: PelrarenConfigAndFeaturesProcessing,
) : BatteryStatsProcessing {

    companion object {
        private var jobSyncBatteryStats: Job? = null
        // The battery-low endpoint's success status, as in ImmediateSyncWorker.
        private const val API_SUCCESS_SYNC_BATTERY_STATE = 9000
    }

    override suspend fun syncBatteryStatsToServer() {
        if (jobSyncBatteryStats?.isActive == true) {
            jobSyncBatteryStats?.cancelAndJoin()
        }
        jobSyncBatteryStats = coroutineScope.launch(ioDispatcher) {
            // Only a feature record that exists and is disabled stops the sync.
            featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.BATTERY_STATUS)?.let {
                if (it.isFeatureEnabled.not()) {
                    BtLog.d(TAG, "------ BATTERY STATS FEATURE is disabled ------")
                    return@launch
                }
            }
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@launch

            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            BtLog.d(TAG, "syncBatteryStatsToServer batteryLevel=$batteryLevel")

            val jsonArray = JsonArray()
            val jsonObj = JsonObject()
            jsonObj.addProperty(Constants.SUBSCRIBER_ID, subscriberId)
            jsonObj.addProperty(Constants.BATTERY_PERCENT, batteryLevel)
            jsonObj.addProperty(Constants.DATE, System.currentTimeMillis())
            jsonArray.add(jsonObj)

            apiService.syncBatteryLowToServer(jsonArray).enqueueApiCall(
                "syncBatteryLowToServer",
                onSuccess = { apiCallback ->
                    if (apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_BATTERY_STATE) {
                        BtLog.d(TAG, "** Battery stats synced to server successfully **")
                    } else {
                        BtLog.d(TAG, "syncBatteryStatsToServer statusCode=${apiCallback.apiResponse?.pelrarenStatus}")
                    }
                },
                onError = { BtLog.d(TAG, "onError failed to syncBatteryStatsToServer => $it") },
                onFailure = { BtLog.d(TAG, "onFailure failed to syncBatteryStatsToServer => $it") },
            )
        }
    }
}
