package tech.pelraren.tvmain.domain.business

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager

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
import tech.pelraren.tvmain.domain.repository.AppUsageStatsProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.BtPkgConstants
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "AppUsageStatsProcessingImpl"

/**
 * Sends each app's foreground time since the last successful sync (since midnight the first time),
 * read from the platform's usage events.
 */
@Singleton
class AppUsageStatsProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    @ApplicationContext private val context: Context,
    private val apiService: AppAccessApiService,
    private val authenticationRepository: AuthenticationRepository,
    private val featureProcessing: PelrarenConfigAndFeaturesProcessing,
    private val statsLastSyncedTimeRepository: StatsLastSyncedTimeRepository,
) : AppUsageStatsProcessing {

    companion object {
        private var jobSyncAppUsageStats: Job? = null
        private const val API_SUCCESS_SYNC_APP_USAGE_STATS = 9433
    }

    override suspend fun syncAppUsageStatsToServer() {
        if (jobSyncAppUsageStats?.isActive == true) {
            jobSyncAppUsageStats?.cancelAndJoin()
        }
        jobSyncAppUsageStats = coroutineScope.launch(ioDispatcher) {
            featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.USAGE_STATE)?.let {
                if (it.isFeatureEnabled.not()) {
                    BtLog.d(TAG, "------ USAGE STATS FEATURE is disabled ------")
                    return@launch
                }
            }
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@launch

            val lastSyncedTime = statsLastSyncedTimeRepository.getStatsLastSyncedTime(Constants.USAGE_STATS).lastSyncedTime
            val syncTime = System.currentTimeMillis()
            val startTime = if (lastSyncedTime > 0) lastSyncedTime else startOfDay()
            val usageStats = getUsageStats(subscriberId, startTime, syncTime)
            BtLog.d(TAG, "syncAppUsageStatsToServer from $startTime to $syncTime => $usageStats")
            // Nothing used since the last sync: nothing to send, and the window stays open.
            if (usageStats.isEmpty) return@launch

            apiService.syncAppUsageStatsToServer(usageStats).enqueueApiCall(
                "syncAppUsageStatsToServer",
                onSuccess = { apiCallback ->
                    if (apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_APP_USAGE_STATS) {
                        BtLog.d(TAG, "** App usage stats synced to server successfully **")
                        // The next sync starts where this window ended.
                        statsLastSyncedTimeRepository.saveStatsLastSyncedTime(
                            StatsLastSyncedTimeDetails(statsFor = Constants.USAGE_STATS, lastSyncedTime = syncTime)
                        )
                    } else {
                        BtLog.d(TAG, "syncAppUsageStatsToServer statusCode=${apiCallback.apiResponse?.pelrarenStatus}")
                    }
                },
                onError = { BtLog.d(TAG, "onError failed to syncAppUsageStatsToServer => $it") },
                onFailure = { BtLog.d(TAG, "onFailure failed to syncAppUsageStatsToServer => $it") },
            )
        }
    }

    /**
     * One entry per app used in [startTime, endTime): subscriberId, packageName, app_name,
     * screen_time (foreground milliseconds in the window) and last_seen.
     */
    private fun getUsageStats(subscriberId: String, startTime: Long, endTime: Long): JsonArray {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val foregroundSince = HashMap<String, Long>()
        val screenTime = LinkedHashMap<String, Long>()
        val lastSeen = HashMap<String, Long>()

        val usageEvents = usageStatsManager.queryEvents(startTime, endTime)
        val event = UsageEvents.Event()
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event)
            val packageName = event.packageName
            if (BtPkgConstants.listOfPkgNeedToExclude.contains(packageName)) continue
            when (event.eventType) {
                UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                    foregroundSince[packageName] = event.timeStamp
                    lastSeen[packageName] = event.timeStamp
                }
                UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                    // A package whose first event in the window is a background one was in the
                    // foreground when the window began.
                    val since = foregroundSince.remove(packageName)
                        ?: startTime.takeIf { !lastSeen.containsKey(packageName) }
                    since?.let { screenTime[packageName] = (screenTime[packageName] ?: 0L) + (event.timeStamp - it) }
                    lastSeen[packageName] = event.timeStamp
                }
            }
        }
        // An app still in the foreground counts up to the end of the window.
        foregroundSince.forEach { (packageName, since) ->
            screenTime[packageName] = (screenTime[packageName] ?: 0L) + (endTime - since)
            lastSeen[packageName] = endTime
        }

        val pm = context.packageManager
        val jsonArray = JsonArray()
        screenTime.filterValues { it > 0 }.forEach { (packageName, foregroundTime) ->
            val appName = try {
                pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                packageName
            }
            val jsonObj = JsonObject()
            jsonObj.addProperty(Constants.SUBSCRIBER_ID, subscriberId)
            jsonObj.addProperty(Constants.PKG_NAME, packageName)
            jsonObj.addProperty(Constants.APP_NAME, appName)
            jsonObj.addProperty(Constants.SCREEN_TIME, foregroundTime)
            jsonObj.addProperty(Constants.LAST_SEEN, lastSeen[packageName])
            jsonArray.add(jsonObj)
        }
        return jsonArray
    }
}
