package tech.pelraren.tvmain.util

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import tech.pelraren.tvmain.domain.model.LocationPermissionStatus

/**
 * Checks and requests for every permission the app needs. Runtime permissions are requested
 * through ActivityCompat; the special accesses (overlay, usage access, accessibility, notification
 * listener, battery optimisation, VPN) open their system screens, and their state is read back
 * from the system when the caller checks again.
 */
object PermissionsUtility {
    private const val REQUEST_CODE_POST_NOTIFICATION = 101
    private const val REQUEST_CODE_PHONE_STATE = 102

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Denied when neither fine nor coarse location is granted. Background access is its own
     * permission from API 29; before that foreground access covers it.
     */
    fun getLocationPermissionState(context: Context): LocationPermissionStatus {
        if (!isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
            !isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return LocationPermissionStatus.DENIED
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) LocationPermissionStatus.FOREGROUND_AND_BACKGROUND
        else LocationPermissionStatus.FOREGROUND_ONLY_WHILE_IN_USE
    }

    fun isOverlayPermissionGranted(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun isPackageUsageStatsPermissionGranted(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * True when the given service of this app is in the system's list of enabled accessibility
     * services.
     */
    fun isAccessibilityPermissionGranted(context: Context, serviceClass: Class<*>): Boolean {
        val service = ComponentName(context, serviceClass)
        val enabledServices = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        return enabledServices.split(':').any { ComponentName.unflattenFromString(it) == service }
    }

    /**
     * True when a notification listener of this app is enabled.
     */
    fun iAccessNotificationPermissionGranted(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    /**
     * The media read permissions from API 33 (TIRAMISU), read external storage before, as the
     * storage request asks for them.
     */
    fun isStoragePermissionsGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGranted(context, Manifest.permission.READ_MEDIA_IMAGES) &&
                isGranted(context, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /**
     * True when the user has already consented to this app's VPN, so no consent screen is needed.
     */
    fun isVpnPermissionGranted(context: Context): Boolean = VpnService.prepare(context) == null

    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun isCallLogPermissionsGranted(context: Context): Boolean =
        isGranted(context, Manifest.permission.READ_CALL_LOG)

    fun isPhoneStatePermissionsGranted(context: Context): Boolean =
        isGranted(context, Manifest.permission.READ_PHONE_STATE)

    fun isCallLogPhoneStatePermissionsGranted(context: Context): Boolean =
        isCallLogPermissionsGranted(context) && isPhoneStatePermissionsGranted(context)

    /**
     * Posting notifications needs no runtime permission before API 33 (TIRAMISU).
     */
    fun isPostNotificationPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            isGranted(context, Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Opens the VPN consent screen when consent is still missing.
     */
    fun requestVpnPermission(context: Context) {
        VpnService.prepare(context)?.let { context.startActivity(it) }
    }

    fun requestOverlayPermission(activity: Activity) {
        activity.startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
        )
    }

    fun requestPackageUsageStatsPermission(context: Context) {
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    fun requestAccessibilityPermission(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    fun requestAccessNotificationPermission(context: Context) {
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    fun requestBatteryOptimizationPermission(activity: Activity) {
        activity.startActivity(
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:${activity.packageName}")
            )
        )
    }

    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_POST_NOTIFICATION
            )
        }
    }

    fun requestPhoneStatePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_CODE_PHONE_STATE
        )
    }
}
