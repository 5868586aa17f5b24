package tech.pelraren.tvmain.btmain

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tech.pelraren.tvmain.btmain.getUpdatedChildConfigurationFlags as runUpdatedChildConfigurationFlags
import tech.pelraren.tvmain.btmain.initBtSubscribedFeatures as runInitBtSubscribedFeatures
import tech.pelraren.tvmain.data.repository.AppAccessRepository
import tech.pelraren.tvmain.data.repository.AppForegroundTimeRepository
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.GenericStatsRepository
import tech.pelraren.tvmain.data.repository.LocationGeofenceRepository
import tech.pelraren.tvmain.data.repository.SharedPreferencesHelper
import tech.pelraren.tvmain.data.repository.SleepAndScreenTimeRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.AppAccessDetails
import tech.pelraren.tvmain.domain.model.AppForegroundTimeDetails
import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures
import tech.pelraren.tvmain.domain.model.GeofenceDetails
import tech.pelraren.tvmain.domain.model.ScreenTimeDetails
import tech.pelraren.tvmain.domain.model.SleepTimeDetails
import tech.pelraren.tvmain.domain.repository.AppAccessProcessing
import tech.pelraren.tvmain.domain.repository.AppUsageStatsProcessing
import tech.pelraren.tvmain.domain.repository.AppsForegroundTimeProcessing
import tech.pelraren.tvmain.domain.repository.AppsOnDeviceProcessing
import tech.pelraren.tvmain.domain.repository.BatteryStatsProcessing
import tech.pelraren.tvmain.domain.repository.CallLogProcessing
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing
import tech.pelraren.tvmain.domain.repository.ObjDetectionProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing
import tech.pelraren.tvmain.domain.repository.PermittedContactsProcessing
import tech.pelraren.tvmain.domain.repository.SIMNetworkStatsProcessing
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing
import tech.pelraren.tvmain.ui.webaccess.vpn.VpnEngine
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.worker.HotWordsSyncWorker

/**
 * The one entry to every feature: each member hands on to the processing class or repository of
 * the same name. Members without a result start their work on the app's scope and return at once.
 */
@Singleton
class PelrarenFeatureManagerImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val coroutineScope: CoroutineScope,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val workManager: WorkManager,
    internal val authRepository: AuthenticationRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    internal val configAndFeaturesProcessing: PelrarenConfigAndFeaturesProcessing,
    private val sleepAndScreenTimeProcessing: SleepAndScreenTimeProcessing,
    private val immediateLockProcessing: ImmediateLockProcessing,
    private val appAccessProcessing: AppAccessProcessing,
    private val appUsageStatsProcessing: AppUsageStatsProcessing,
    private val appsOnDeviceProcessing: AppsOnDeviceProcessing,
    private val appsForegroundTimeProcessing: AppsForegroundTimeProcessing,
    private val locationAndGeofenceProcessing: LocationAndGeofenceProcessing,
    private val webAccessProcessing: WebAccessProcessing,
    private val callLogProcessing: CallLogProcessing,
    private val batteryStatsProcessing: BatteryStatsProcessing,
    private val permittedContactsProcessing: PermittedContactsProcessing,
    private val simNetworkStatsProcessing: SIMNetworkStatsProcessing,
    private val objDetectionProcessing: ObjDetectionProcessing,
    private val permissionsProcessing: PermissionsProcessing,
    private val appAccessRepository: AppAccessRepository,
    private val appForegroundTimeRepository: AppForegroundTimeRepository,
    private val sleepAndScreenTimeRepository: SleepAndScreenTimeRepository,
    private val locationGeofenceRepository: LocationGeofenceRepository,
    private val genericStatsRepository: GenericStatsRepository,
) : PelrarenFeatureManager {

    internal fun logd(msg: String) = BtLog.d(TAG, msg)

    internal fun logw(msg: String) = BtLog.w(TAG, msg)

    private fun launchIo(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch(ioDispatcher, block = block)
    }

    override suspend fun getFCMToken(): String = sharedPreferencesHelper.getFCMToken() ?: ""

    override fun getCurrentUserAuthDetails() = launchIo { logd("AuthDetails => ${authRepository.getAuthDetails()}") }

    override fun getBtFeaturesStatusFromServer() = launchIo { configAndFeaturesProcessing.getBtFeaturesStatusFromServer() }

    override fun getBtFeaturesStatusLocal() =
        launchIo { logd("BtFeatures => ${configAndFeaturesProcessing.getBtFeaturesLocalList()}") }

    override fun getGeofenceDetailsServer() = locationAndGeofenceProcessing.getGeofenceDetailsFromServer()

    override fun getAppDetailsFromServer() = launchIo { appAccessProcessing.getAppDetailsFromServer() }

    override fun getSleepTimeFromServer() = launchIo { sleepAndScreenTimeProcessing.getSleepTimeFromSever() }

    override fun getScreenTimeFromSever() = launchIo { sleepAndScreenTimeProcessing.getScreenTimeFromSever() }

    override fun getGeofenceDetailsLocal() =
        launchIo { logd("Geofences => ${locationGeofenceRepository.getGeofenceDetails()}") }

    override fun getUpdatedChildConfigurationFlags() = launchIo { runUpdatedChildConfigurationFlags() }

    override fun getRequestedPermission() = permissionsProcessing.getRequestedPermission()

    override fun startHotWordWorker() {
        val request = OneTimeWorkRequestBuilder<HotWordsSyncWorker>().build()
        workManager.enqueueUniqueWork(HOT_WORDS_WORKER, ExistingWorkPolicy.REPLACE, request)
    }

    override fun getAppUsageStatsDetails() = launchIo { appUsageStatsProcessing.syncAppUsageStatsToServer() }

    override fun getAppsAvailableOnDevice() = launchIo { appsOnDeviceProcessing.syncAppsInstalledOnDevice() }

    override fun getAppAccessDetailsFromDb() =
        launchIo { logd("AppAccessDetails => ${appAccessRepository.getAppAccessDetails()}") }

    override fun getAppsTotalForegroundTime(): Long =
        runBlocking(ioDispatcher) { appsForegroundTimeProcessing.getAppsTotalForegroundTime() }

    override fun getImmediateLockStatusFromServer() = launchIo { immediateLockProcessing.getImmediateLockStatusFromServer() }

    override fun getFeaturePhoneModeFromServer() = launchIo { appAccessProcessing.getFeaturePhoneEnabledStatusFromServer() }

    override fun insertAppForegroundTimeDetails(appFTTimeDetails: AppForegroundTimeDetails?) {
        appFTTimeDetails?.let { launchIo { appForegroundTimeRepository.insertAppForegroundTimeDetails(it) } }
    }

    override fun insertAppAccessDetails(appAccessDetails: List<AppAccessDetails?>?) =
        appAccessRepository.insertAppAccessDetails(appAccessDetails.orEmpty().filterNotNull())

    override fun initScreenTimeProcessing() = launchIo { sleepAndScreenTimeProcessing.initScreenTimeProcessing() }

    override fun insertScreenTimeDetails(screenTimeDetails: List<ScreenTimeDetails>) =
        launchIo { sleepAndScreenTimeRepository.insertScreenTimeDetails(screenTimeDetails) }

    override fun syncDeviceCurrentLocation() = launchIo { locationAndGeofenceProcessing.syncDeviceCurrentLocation() }

    override fun insertGeofences(geofenceDetails: List<GeofenceDetails>) =
        locationGeofenceRepository.insertGeofenceDetails(geofenceDetails) {}

    override fun syncSIMNetworkStats() = launchIo { simNetworkStatsProcessing.syncNetworkStatsToServer() }

    override fun updateDeviceGPSStatusSync() = launchIo { locationAndGeofenceProcessing.syncDeviceGpsStatus() }

    override fun syncAIMLImageData() = launchIo { objDetectionProcessing.checkAndSyncImageUnSyncedData() }

    override fun syncAIMLVideoData() = launchIo { objDetectionProcessing.checkAndSyncVideoUnSyncedData() }

    override fun getBlockedCategoriesFromServer() = launchIo { appAccessProcessing.getBlockedCategoriesFromServer() }

    override fun getAllGenericStats() = launchIo { logd("GenericStats => ${genericStatsRepository.getAllGenericStats()}") }

    override fun initSleepAndScreenTimeProcessing() = sleepAndScreenTimeProcessing.initSleepAndScreenTimeProcessing()

    override fun initSleepTimeProcessing() = launchIo { sleepAndScreenTimeProcessing.initSleepTimeProcessing() }

    override fun insertSleepTimeDetails(sleepTimeDetails: List<SleepTimeDetails?>) =
        launchIo { sleepAndScreenTimeRepository.insertSleepTimeDetails(sleepTimeDetails.filterNotNull()) }

    override suspend fun initBtSubscribedFeatures(isNeedToUpdatePelrarenFlag: Boolean) =
        runInitBtSubscribedFeatures(isNeedToUpdatePelrarenFlag)

    override fun syncPermissionsStatus() = permissionsProcessing.syncDevicePermissionsStatus()

    override fun syncBatteryStats() = launchIo { batteryStatsProcessing.syncBatteryStatsToServer() }

    override fun startGalleryJobService() = launchIo { objDetectionProcessing.startGalleryJobService() }

    override fun stopGalleryJobService() = launchIo { objDetectionProcessing.stopGalleryJobService() }

    /**
     * Feature 100 switches the whole solution: while it is off, every feature counts as disabled.
     */
    internal fun filterFeatureListDependingOnSolutionFlag(features: List<BtSubscribedFeatures>): List<BtSubscribedFeatures> {
        val solutionEnabled = features.firstOrNull { it.featureId == BtFeatureConstants.SOLUTION_ENABLED }
            ?.isFeatureEnabled ?: true
        return if (solutionEnabled) features else features.map { it.copy(isFeatureEnabled = false) }
    }

    internal suspend fun screenTimeFeatureInitialization(feature: BtSubscribedFeatures) =
        if (feature.isFeatureEnabled) sleepAndScreenTimeProcessing.initScreenTimeProcessing()
        else sleepAndScreenTimeProcessing.stopScreenTimeFeature()

    internal suspend fun sleepTimeFeatureInitialization(feature: BtSubscribedFeatures) =
        if (feature.isFeatureEnabled) sleepAndScreenTimeProcessing.initSleepTimeProcessing()
        else sleepAndScreenTimeProcessing.stopSleepTimeFeature()

    internal suspend fun immediateLockFeatureInitialization(feature: BtSubscribedFeatures) =
        if (feature.isFeatureEnabled) immediateLockProcessing.getImmediateLockStatusFromServer()
        else immediateLockProcessing.stopImmediateLockScreen()

    internal suspend fun appAccessFeatureInitialization(feature: BtSubscribedFeatures) {
        // AppAccessManager checks the feature itself before it blocks an app.
        if (!feature.isFeatureEnabled) return
        appAccessProcessing.getAppDetailsFromServer()
        appAccessProcessing.getBlockedCategoriesFromServer()
        appAccessProcessing.getFeaturePhoneEnabledStatusFromServer()
    }

    internal suspend fun usageStatsFeatureInitialization(feature: BtSubscribedFeatures) {
        if (feature.isFeatureEnabled) appUsageStatsProcessing.syncAppUsageStatsToServer()
    }

    internal suspend fun objectDetectionFeatureInitialization(feature: BtSubscribedFeatures) =
        if (feature.isFeatureEnabled) objDetectionProcessing.startGalleryJobService()
        else objDetectionProcessing.stopGalleryJobService()

    internal suspend fun geofenceFeatureInitialization(feature: BtSubscribedFeatures) =
        if (feature.isFeatureEnabled) locationAndGeofenceProcessing.getGeofenceDetailsFromServer()
        else locationAndGeofenceProcessing.stopGeofenceFeature()

    internal suspend fun webAccessFeatureInitialization(feature: BtSubscribedFeatures) {
        // The local VPN is what refuses the blocked sites, so it runs while this feature is on.
        if (!feature.isFeatureEnabled) {
            if (VpnEngine.vpnServiceIsRunning) VpnEngine.stopVpn(appContext)
            return
        }
        webAccessProcessing.getBlockedWebURLsFromServer()
        VpnEngine.initVpn(appContext)
    }

    internal suspend fun callDetailsFeatureInitialization(feature: BtSubscribedFeatures) {
        if (feature.isFeatureEnabled) callLogProcessing.syncCallLogToServer()
    }

    internal suspend fun batteryStatusFeatureInitialization(feature: BtSubscribedFeatures) {
        if (feature.isFeatureEnabled) batteryStatsProcessing.syncBatteryStatsToServer()
    }

    internal suspend fun permittedContactsFeatureInitialization(feature: BtSubscribedFeatures) {
        if (feature.isFeatureEnabled) permittedContactsProcessing.getPermittedContactsFromServer()
    }

    internal suspend fun networkStatesFeatureInitialization(feature: BtSubscribedFeatures) {
        if (feature.isFeatureEnabled) simNetworkStatsProcessing.syncNetworkStatsToServer()
    }

    companion object {
        private const val TAG = "PelrarenFeatureManagerImpl"
        private const val HOT_WORDS_WORKER = "HotWordsSyncWorker"
    }
}
