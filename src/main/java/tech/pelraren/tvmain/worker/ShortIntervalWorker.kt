package tech.pelraren.tvmain.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.TextProcessingRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.AppUsageStatsProcessing
import tech.pelraren.tvmain.domain.repository.AppsForegroundTimeProcessing
import tech.pelraren.tvmain.domain.repository.AppsOnDeviceProcessing
import tech.pelraren.tvmain.domain.repository.BatteryStatsProcessing
import tech.pelraren.tvmain.domain.repository.CallLogProcessing
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing
import tech.pelraren.tvmain.domain.repository.LastUpdatedTimeProcessing
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing
import tech.pelraren.tvmain.domain.repository.ObjDetectionProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing
import tech.pelraren.tvmain.domain.repository.SIMNetworkStatsProcessing
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.WorkerStateHandler

/**
 * Runs every Constants.SHORT_INTERVAL_DURATION minutes once a subscriber is logged in: the periodic
 * syncs to the server, and the checks that keep blocks and workers in place.
 */
@HiltWorker
class ShortIntervalWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val workManager: WorkManager,
    private val authRepository: AuthenticationRepository,
    private val btConfigAndFeaturesProcessing: PelrarenConfigAndFeaturesProcessing,
    private val appsOnDeviceProcessing: AppsOnDeviceProcessing,
    private val appsForegroundTimeProcessing: AppsForegroundTimeProcessing,
    private val appUsageStatsProcessing: AppUsageStatsProcessing,
    private val batteryStatsProcessing: BatteryStatsProcessing,
    private val objDetectionProcessing: ObjDetectionProcessing,
    private val callLogProcessing: CallLogProcessing,
    private val lastUpdatedTimeProcessing: LastUpdatedTimeProcessing,
    private val webAccessProcessing: WebAccessProcessing,
    private val locationAndGeofenceProcessing: LocationAndGeofenceProcessing,
    private val textProcessingRepository: TextProcessingRepository,
    private val sleepAndScreenTimeProcessing: SleepAndScreenTimeProcessing,
    private val immediateLockProcessing: ImmediateLockProcessing,
    private val simNetworkStatsProcessing: SIMNetworkStatsProcessing,
    private val permissionsProcessing: PermissionsProcessing
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        BtLog.d(TAG, "===== Short Interval Worker started =====")
        if (authRepository.getSubscriberId().isNullOrEmpty()) {
            BtLog.d(TAG, "No subscriber logged in, nothing to sync")
            return@withContext Result.success()
        }
        btConfigAndFeaturesProcessing.getUpdatedChildConfigurationFlags()
        lastUpdatedTimeProcessing.syncLastUpdatedTimeToServer()
        appsOnDeviceProcessing.syncAppsInstalledOnDevice()
        appsForegroundTimeProcessing.syncAppsTotalForegroundTime()
        appUsageStatsProcessing.syncAppUsageStatsToServer()
        batteryStatsProcessing.syncBatteryStatsToServer()
        callLogProcessing.syncCallLogToServer()
        simNetworkStatsProcessing.syncNetworkStatsToServer()
        locationAndGeofenceProcessing.syncDeviceGpsStatus()
        locationAndGeofenceProcessing.syncDeviceCurrentLocation()
        locationAndGeofenceProcessing.syncAllOfflineGeofenceEvents()
        objDetectionProcessing.checkAndSyncImageUnSyncedData()
        objDetectionProcessing.checkAndSyncVideoUnSyncedData()
        permissionsProcessing.syncDevicePermissionsStatus()
        webAccessProcessing.getBlockedWebURLsFromServer()
        textProcessingRepository.getHotWordFromServer { BtLog.d(TAG, "Hot words synced => $it") }
        immediateLockProcessing.getImmediateLockStatusFromServer()
        sleepAndScreenTimeProcessing.initSleepAndScreenTimeProcessing()
        WorkerStateHandler().keepWorkerAlive(workManager)
        Result.success()
    }

    companion object {
        private const val TAG = "SHORT_INTERVAL_WORKER"
    }
}
