package tech.pelraren.tvmain.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import tech.pelraren.tvmain.btmain.PelrarenFeatureManager
import tech.pelraren.tvmain.domain.repository.AppAccessProcessing
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing
import tech.pelraren.tvmain.domain.repository.PermittedContactsProcessing
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog

/**
 * Refetches each config the parent changed. Its input ApiConstants.KEY_LIST_OF_PAYLOADS holds the
 * config ids as "3,7"; each fetch reports its id back to the server once stored.
 */
@HiltWorker
class PelrarenConfigPayloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val pelrarenFeatureManager: PelrarenFeatureManager,
    private val coroutineScope: CoroutineScope,
    private val locationAndGeofenceProcessing: LocationAndGeofenceProcessing,
    private val sleepAndScreenTimeProcessing: SleepAndScreenTimeProcessing,
    private val immediateLockProcessing: ImmediateLockProcessing,
    private val appAccessProcessing: AppAccessProcessing,
    private val webAccessProcessing: WebAccessProcessing,
    private val permittedContactsProcessing: PermittedContactsProcessing,
    private val permissionsProcessing: PermissionsProcessing
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val payloadIds = inputData.getString(ApiConstants.KEY_LIST_OF_PAYLOADS).orEmpty()
        BtLog.d(TAG, "Config payload ids => $payloadIds")
        payloadIds.split(",").mapNotNull { it.trim().toIntOrNull() }.forEach { refetchConfig(it) }
        return Result.success()
    }

    private suspend fun refetchConfig(configId: Int) {
        when (configId) {
            ApiConstants.SCREEN_TIME_CONFIG_CHANGE -> sleepAndScreenTimeProcessing.getScreenTimeFromSever(true)
            ApiConstants.SLEEP_TIME_CONFIG_CHANGE -> sleepAndScreenTimeProcessing.getSleepTimeFromSever(true)
            ApiConstants.GEOFENCE_CONFIG_CHANGE -> locationAndGeofenceProcessing.getGeofenceDetailsFromServer(true)
            ApiConstants.APP_ACCESS_CONFIG_CHANGE -> appAccessProcessing.getAppDetailsFromServer(true)
            ApiConstants.APP_CATEGORY_ACCESS_CONFIG_CHANGE -> appAccessProcessing.getBlockedCategoriesFromServer(true)
            ApiConstants.WEB_ACCESS_CONFIG_CHANGE -> webAccessProcessing.getBlockedWebURLsFromServer(true)
            ApiConstants.SYNC_CURRENT_LOCATION -> locationAndGeofenceProcessing.syncDeviceCurrentLocation(true)
            ApiConstants.HOT_WORDS_CHANGE -> pelrarenFeatureManager.startHotWordWorker()
            ApiConstants.REQUEST_PERMISSION_CHANGES -> permissionsProcessing.getRequestedPermission()
            ApiConstants.FEATURE_PHONE_STATUS_CHANGE -> appAccessProcessing.getFeaturePhoneEnabledStatusFromServer(true)
            ApiConstants.PERMITTED_CONTACTS_CHANGE -> permittedContactsProcessing.getPermittedContactsFromServer(true)
            BtFeatureConstants.PELRAREN_FEATURES_CHANGED_UPDATED -> pelrarenFeatureManager.initBtSubscribedFeatures(true)
            ApiConstants.IMMEDIATE_LOCK_STATUS_CHANGED -> immediateLockProcessing.getImmediateLockStatusFromServer(true)
            else -> BtLog.d(TAG, "Unknown config id => $configId")
        }
    }

    companion object {
        private const val TAG = "CONFIG_PAYLOAD_WORKER"
    }
}
