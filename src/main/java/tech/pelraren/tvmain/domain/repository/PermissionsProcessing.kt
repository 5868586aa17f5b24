package tech.pelraren.tvmain.domain.repository

import tech.pelraren.tvmain.domain.model.PermissionsDetails

/**
 * PermissionsProcessing interface provides methods to check and manage permissions
 */
interface PermissionsProcessing {

    /**
     * Check if overlay permission is granted
     * This permission allows the app to draw over other apps
     */
    fun isOverlayPermissionGranted(): Boolean

    /**
     * Check if use app's usage statistics permission is granted
     * This permission allows the app to access app usage data like getting foreground packages, etc.
     */
    fun isUsageStatsPermissionGranted(): Boolean

    /**
     * Check if Accessibility Service permission is granted
     * This permission allows the app to access accessibility service features
     */
    fun isAccessibilityPermissionGranted(): Boolean

    /**
     * Check if Storage(READ/WRITE) permission is granted
     * This permission allows the app to access the device's storage
     */
    fun isStoragePermissionsGranted(): Boolean

    /**
     * Check if VPN permission is granted
     * This permission allows the app to create a VPN connection
     */
    fun isVpnPermissionsGranted(): Boolean
    /**
     * Like the checks above, these return plain Booleans and do not suspend, so they can be polled
     * from UI or non-coroutine code.
     */
    fun isNotificationPermissionsGranted(): Boolean
    fun isPostNotificationPermissionsGranted(): Boolean
    fun isCallLogPermissionsGranted(): Boolean
    fun isPhoneStatePermissionsGranted(): Boolean
    fun isLowBatteryPermissionsGranted(): Boolean
    fun isLocationPermissionGranted(): Boolean


    /**
     * Sync the status of all required permissions on the device to the server
     * This method is used to update the server with the current permission status of the device
     */
    fun syncDevicePermissionsStatus()

    /**
     * Retrieves the list of required permissions for the app
     * @return List of required permissions
     */
    suspend fun getListOfAllPermissionsDetails(): List<PermissionsDetails>?

    /**
     * Fetches the required permissions from the server
     */
    fun getRequestedPermission()

    /**
     * Not suspending and returns nothing, like getRequestedPermission, so callers get no result or
     * completion signal from this call.
     */
    fun updateRequestedPermission()
}
