package tech.pelraren.tvmain.domain.business

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.network.apiservice.PermissionsApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.RequestedPermissionsRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.LocationPermissionStatus
import tech.pelraren.tvmain.domain.model.PermissionsDetails
import tech.pelraren.tvmain.domain.model.UpdateRequestedPermissionRequest
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing
import tech.pelraren.tvmain.ui.requestpermission.RequestedPermissionsHandler
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.pelraren.tvmain.util.enqueueApiCall

/**
 * Provides functions to provide result of status of certain permissions whether those are granted or not.
 * Properties:
 *      authRepository -> used to know whether a Subscriber ID is available.
 *      apiService -> API Calls for Subscriber Permissions Requested and Granted.
 *      appContext -> Application Context to operate on certain Utility function for Permissions States.
 *      coroutineScope -> scope in which the background API work is launched.
 * Functions:
 *      [syncDevicePermissionsStatus] -> Syncs all important permissions states to server.
 *      [getRequestedPermission]      -> Fetches the Permission List requested from the Subscriber and stores it locally.
 *                                       It is executed inside [coroutineScope] on [ioDispatcher].
 *      [updateRequestedPermission]   -> Syncs the locally stored Requested Permissions to server.
 *      [getListOfAllPermissionsDetails] -> Returns the List of Specific Permissions Details.
 *      Permissions Status Functions     -> These will return Boolean value showing status of Permissions.
 */
@Singleton
internal class PermissionsProcessingImpl @Inject constructor(
    @param:ApplicationContext internal val appContext: Context,
    @param:Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthenticationRepository,
    private val apiService: PermissionsApiService,
    internal val requestedPermissionsRepository: RequestedPermissionsRepository
) : PermissionsProcessing {

    companion object {
        private const val TAG = "PERMISSION_PROCESSING_IMPL"

        /**
         * Each endpoint signals success through its own pelrarenStatus value in the response body, so
         * a call that completes at the transport level still counts as failed unless that value
         * matches.
         */
        private const val API_SUCCESS_PERMISSION_SYNCED = 9654
        private const val API_SUCCESS_GET_REQUESTED_PERMISSION = 5651
        private const val API_SUCCESS_UPDATE_REQUESTED_PERMISSION = 9696
    }

    /**
     * Gathers the details of all permissions (Subscriber ID, Permission name and id, and whether it is granted).
     * If the list is null (no Subscriber ID available) processing stops here,
     * otherwise the details are sent through the API to the server.
     * Runs on the [ioDispatcher] inside [coroutineScope].
     */
    override fun syncDevicePermissionsStatus() {
        // The caller returns at once; the outcome is only logged, never returned or retried.
        coroutineScope.launch(ioDispatcher) {
            val listOfPermissionsDetails = getListOfAllPermissionsDetails()
            if (listOfPermissionsDetails == null)
                // Without a Subscriber ID no network call is made.
                return@launch

            apiService.syncSubscriberPermissions(
                    permissionStatusList = listOfPermissionsDetails
                ).enqueueApiCall(
                apiName = "syncSubscriberPermissions",
                onSuccess = { apiCallback ->
                    if (apiCallback.apiResponse?.pelrarenStatus ==
                        API_SUCCESS_PERMISSION_SYNCED
                    ) {
                        BtLog.d(TAG, "Permissions Synced Successful")
                    } else {
                        BtLog.d(TAG, "Permissions Synced Failed")
                    }
                },
                onFailure = {
                    BtLog.d(TAG, "Permissions Synced Failed")
                },
                onError = {
                    BtLog.d(TAG, "Permissions Synced Failed")
                }
            )
        }
    }

    /**
     * Fetches which Permissions need to be granted by the Subscriber.
     * Nothing is done when no Subscriber ID is available.
     * On success a non-empty list is stored through [requestedPermissionsRepository]
     * and a [RequestedPermissionsHandler] is created.
     * Runs on the [ioDispatcher] inside [coroutineScope].
     */
    override fun getRequestedPermission() {
        // The caller returns at once; results reach the app only through the stored list.
        coroutineScope.launch(
            ioDispatcher
        ) {
            // A null Subscriber ID is turned into an empty string so that one check below covers
            // both null and empty.
            val subscriberId: String = authRepository.getSubscriberId()
                ?: ""

            if (subscriberId.isEmpty())
                return@launch

            apiService.getSubscriberPermissions(
                    subscriberId = subscriberId
                ).enqueueApiCall(
                apiName = "getRequestedPermission",
                onSuccess = { apiCallback ->
                    if (
                        apiCallback.response?.pelrarenStatus ==
                        API_SUCCESS_GET_REQUESTED_PERMISSION
                    ) {
                        BtLog.d(TAG, "Requested Permissions Fetched Successful")
                        // With an empty list nothing is stored and no handler is created, so
                        // whatever was stored before stays as it is.
                        if (apiCallback.subscriberRequestedPermissions.isNotEmpty()) {
                            requestedPermissionsRepository.insertRequestedPermissions(
                                requestedPermissions = apiCallback.subscriberRequestedPermissions
                            )
                            // The new instance is not kept; it is built with the application
                            // context, never a UI context.
                            RequestedPermissionsHandler(context = appContext)
                        }
                    } else {
                        BtLog.d(TAG, "Requested Permissions Fetched Failed")
                    }
                },
                onFailure = {
                    BtLog.d(TAG, "Requested Permissions Fetched Failed")
                },
                onError = {
                    BtLog.d(TAG, "Requested Permissions Fetched Failed")
                }
            )
        }
    }

    /**
     * Reads the Requested Permissions stored through [requestedPermissionsRepository],
     * maps them to their permission ids and sends them through the [apiService] to the server.
     * Runs on the [ioDispatcher] inside [coroutineScope].
     */
    override fun updateRequestedPermission() {
        // The caller returns at once; the outcome is only logged.
        coroutineScope.launch(
            ioDispatcher
        ) {
            // This runs without a Subscriber ID check; if nothing is stored, an empty request list
            // is still sent.
            val requestedPermissionsList = requestedPermissionsRepository.getRequestedPermissions()
            // Only the permission id of each stored entry is sent; all other stored fields are
            // dropped.
            val updatedRequestedPermissionRequestList = requestedPermissionsList.map {
                UpdateRequestedPermissionRequest(
                    assignedPermissionId = it.permissionId
                )
            }

            apiService.updateSubscriberPermissions(
                    permissionRequestList = updatedRequestedPermissionRequestList
                ).enqueueApiCall(
                apiName = "updateRequestedPermission",
                onSuccess = { apiCallback ->
                    if (apiCallback.response.pelrarenStatus != API_SUCCESS_UPDATE_REQUESTED_PERMISSION) {
                        BtLog.d(TAG, "Update Requested Permissions Synced Failed")
                    } else {
                        BtLog.d(TAG, "Update Requested Permissions Synced Successful")
                    }
                },
                onFailure = {
                    BtLog.d(TAG, "Update Requested Permissions Synced Failed")
                },
                onError = {
                    BtLog.d(TAG, "Update Requested Permissions Synced Failed")
                }
            )
        }
    }

    /**
     * Gathers all important permission details before they are sent through the API to server.
     * Each [PermissionsDetails] holds:
     * 1. Subscriber ID the details belong to
     * 2. Permission name and id
     * 3. Permission Status [true] if permission is granted otherwise [false]
     * 4. Time of the check
     *
     * Returns null when no Subscriber ID is available.
     */
    override suspend fun getListOfAllPermissionsDetails(): List<PermissionsDetails>? {
        // Only null stops processing here; any other ID value, including an empty string, is put
        // into every entry.
        val subscriberId: String? = authRepository.getSubscriberId()
        if (subscriberId == null) {
            BtLog.e(
                TAG,
                "Failed to get Subscriber ID need to SignIn : [In Permissions List Creation]"
            )
            return null
        }
        // One timestamp is taken before the checks so all entries carry the same check time, e.g.
        // ten entries all with the same sync value.
        val sync = System.currentTimeMillis()
        // Each check runs exactly once, and every status is read before the list is built.
        val accessibilityGranted = isAccessibilityPermissionGranted()
        val overlayGranted = isOverlayPermissionGranted()
        val usageGranted = isUsageStatsPermissionGranted()
        val locationGranted = isLocationPermissionGranted()
        val phoneGranted = isPhoneStatePermissionsGranted()
        val storageGranted = isStoragePermissionsGranted()
        val vpnGranted = isVpnPermissionsGranted()
        val notificationGranted = isNotificationPermissionsGranted()
        val batteryOptimizedGranted = isLowBatteryPermissionsGranted()
        val postNotificationGranted = isPostNotificationPermissionsGranted()

        // Each entry pairs a display name with the settings action or manifest permission string
        // it refers to; the ten entries appear in the same order as the checks above.
        return listOf<PermissionsDetails>(
            PermissionsDetails(
                subscriberId,
                "Accessibility Access",
                "android.settings.ACCESSIBILITY_SETTINGS",
                accessibilityGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Display Overlay Access",
                "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                overlayGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Usage Stats Access",
                "android.permission.PACKAGE_USAGE_STATS",
                usageGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Location Access",
                "android.permission.ACCESS_FINE_LOCATION",
                locationGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Phone State Access",
                "android.permission.READ_PHONE_STATE",
                phoneGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Storage Access",
                "android.permission.READ_EXTERNAL_STORAGE",
                storageGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "VPN Access",
                "android.permission.BIND_VPN_SERVICE",
                vpnGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Notification Access",
                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
                notificationGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Power Manager",
                "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                batteryOptimizedGranted,
                sync
            ),
            PermissionsDetails(
                subscriberId,
                "Post Notification",
                "android.permission.POST_NOTIFICATIONS",
                postNotificationGranted,
                sync
            )
        )
    }

    /**
     * The check is made against BTAccessibilityService specifically, so another enabled
     * accessibility service does not count.
     */
    override fun isAccessibilityPermissionGranted(): Boolean {
        return PermissionsUtility.isAccessibilityPermissionGranted(
            appContext,
            BTAccessibilityService::class.java
        )
    }

    override fun isLocationPermissionGranted(): Boolean {
        // Location counts as granted only when both foreground and background access are held;
        // foreground-only access reports false here and in the synced list.
        return PermissionsUtility.getLocationPermissionState(appContext) == LocationPermissionStatus.FOREGROUND_AND_BACKGROUND
    }

    override fun isOverlayPermissionGranted(): Boolean {
        return PermissionsUtility.isOverlayPermissionGranted(appContext)
    }

    override fun isUsageStatsPermissionGranted(): Boolean {
        return PermissionsUtility.isPackageUsageStatsPermissionGranted(appContext)
    }

    override fun isCallLogPermissionsGranted(): Boolean {
        return PermissionsUtility.isCallLogPermissionsGranted(appContext)
    }

    override fun isPhoneStatePermissionsGranted(): Boolean {
        return PermissionsUtility.isPhoneStatePermissionsGranted(appContext)
    }

    override fun isStoragePermissionsGranted(): Boolean {
        return PermissionsUtility.isStoragePermissionsGranted(appContext)
    }

    override fun isVpnPermissionsGranted(): Boolean {
        return PermissionsUtility.isVpnPermissionGranted(appContext)
    }

    override fun isNotificationPermissionsGranted(): Boolean {
        // The status is reported under the notification listener entry of the synced list.
        return PermissionsUtility.iAccessNotificationPermissionGranted(appContext)
    }

    override fun isLowBatteryPermissionsGranted(): Boolean {
        // True means the app is exempt from battery optimizations, reported as the "Power Manager"
        // entry.
        return PermissionsUtility.isIgnoringBatteryOptimizations(appContext)
    }

    override fun isPostNotificationPermissionsGranted(): Boolean {
        return PermissionsUtility.isPostNotificationPermissionGranted(appContext)
    }
}
