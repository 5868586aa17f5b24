package tech.pelraren.tvmain.util

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowVpnService
import tech.pelraren.tvmain.domain.model.LocationPermissionStatus

/**
 * Runs PermissionsUtility against Robolectric shadows: each check is asserted false first, then
 * true after the matching grant or setting.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsUtilityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val pkg = app.packageName

    /**
     * Only the class names of these are used, to build accessibility service entries; neither is
     * ever instantiated.
     */
    private class TheService
    private class OtherService

    @Test
    fun locationStateNeedsForegroundThenBackgroundAccess() {
        val location = { PermissionsUtility.getLocationPermissionState(app) }
        // Background access alone still gives DENIED; a foreground grant is also needed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(LocationPermissionStatus.DENIED, location())
        // Coarse location is enough as the foreground grant; fine location is never granted here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(LocationPermissionStatus.FOREGROUND_AND_BACKGROUND, location())
        // Losing background access drops back to while-in-use, not to DENIED.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(LocationPermissionStatus.FOREGROUND_ONLY_WHILE_IN_USE, location())
    }

    @Test
    fun runtimeChecksFollowTheGrants() {
        assertFalse(PermissionsUtility.isStoragePermissionsGranted(app))
        assertFalse(PermissionsUtility.isPhoneStatePermissionsGranted(app))
        assertFalse(PermissionsUtility.isPostNotificationPermissionGranted(app))
        // Before API 33 storage was READ_EXTERNAL_STORAGE; now both media permissions are needed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        // Images without video is not enough.
        assertFalse(PermissionsUtility.isStoragePermissionsGranted(app))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        assertTrue(PermissionsUtility.isStoragePermissionsGranted(app))

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(PermissionsUtility.isPhoneStatePermissionsGranted(app))
        assertTrue(PermissionsUtility.isPostNotificationPermissionGranted(app))
        // The combined check also needs READ_CALL_LOG, so phone state alone gives false.
        assertFalse(PermissionsUtility.isCallLogPhoneStatePermissionsGranted(app))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        assertTrue(PermissionsUtility.isCallLogPermissionsGranted(app))
        assertTrue(PermissionsUtility.isCallLogPhoneStatePermissionsGranted(app))
    }

    @Test
    fun specialAccessChecksReadTheSystemState() {
        val resolver = app.contentResolver
        assertFalse(PermissionsUtility.isAccessibilityPermissionGranted(app, TheService::class.java))
        // Another enabled service, even of this app, does not count.
        Settings.Secure.putString(
            resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "other.app/.Reader:$pkg/${OtherService::class.java.name}"
        )
        assertFalse(PermissionsUtility.isAccessibilityPermissionGranted(app, TheService::class.java))
        Settings.Secure.putString(
            resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "other.app/.Reader:$pkg/${TheService::class.java.name}"
        )
        // The entry counts wherever it sits in the colon-separated list, here second.
        assertTrue(PermissionsUtility.isAccessibilityPermissionGranted(app, TheService::class.java))

        // NotificationManagerCompat caches the last setting it read across tests: start from an empty one.
        Settings.Secure.putString(resolver, "enabled_notification_listeners", "")
        assertFalse(PermissionsUtility.iAccessNotificationPermissionGranted(app))
        // An entry for this package turns the check true; the Listener class it names is not
        // defined here.
        Settings.Secure.putString(resolver, "enabled_notification_listeners", "$pkg/$pkg.Listener")
        assertTrue(PermissionsUtility.iAccessNotificationPermissionGranted(app))

        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // MODE_IGNORED counts as not granted; MODE_ALLOWED, set next, as granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg, AppOpsManager.MODE_IGNORED)
        assertFalse(PermissionsUtility.isPackageUsageStatsPermissionGranted(app))
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg, AppOpsManager.MODE_ALLOWED)
        assertTrue(PermissionsUtility.isPackageUsageStatsPermissionGranted(app))

        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(PermissionsUtility.isOverlayPermissionGranted(app))
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(PermissionsUtility.isOverlayPermissionGranted(app))

        val power = app.getSystemService(Context.POWER_SERVICE) as PowerManager
        assertFalse(PermissionsUtility.isIgnoringBatteryOptimizations(app))
        shadowOf(power).setIgnoringBatteryOptimizations(pkg, true)
        assertTrue(PermissionsUtility.isIgnoringBatteryOptimizations(app))

        // A non-null Intent from VpnService.prepare means consent is still needed; null means it
        // is already given.
        ShadowVpnService.setPrepareResult(Intent("consent"))
        assertFalse(PermissionsUtility.isVpnPermissionGranted(app))
        ShadowVpnService.setPrepareResult(null)
        assertTrue(PermissionsUtility.isVpnPermissionGranted(app))
    }

    @Test
    fun requestsOpenTheirScreensOrAskAtRuntime() {
        // A started activity is needed: settings screens open through startActivity, runtime
        // permissions through requestPermissions.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call takes the oldest unchecked start off the queue, or null when none is left.
        val started = { shadowOf(activity).nextStartedActivity }

        PermissionsUtility.requestOverlayPermission(activity)
        started().let {
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, it.action)
            // Overlay and battery screens name this package as a package: URI; for the later
            // screens only the action is checked.
            assertEquals("package:$pkg", it.dataString)
        }
        PermissionsUtility.requestBatteryOptimizationPermission(activity)
        started().let {
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, it.action)
            assertEquals("package:$pkg", it.dataString)
        }
        PermissionsUtility.requestPackageUsageStatsPermission(activity)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started().action)
        PermissionsUtility.requestAccessibilityPermission(activity)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().action)
        PermissionsUtility.requestAccessNotificationPermission(activity)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started().action)

        // The VPN consent screen opens only while consent is missing.
        ShadowVpnService.setPrepareResult(null)
        PermissionsUtility.requestVpnPermission(activity)
        // Consent already given: no screen is started.
        assertNull(started())
        ShadowVpnService.setPrepareResult(Intent("consent"))
        PermissionsUtility.requestVpnPermission(activity)
        // The Intent from prepare is started as it is.
        assertEquals("consent", started().action)

        PermissionsUtility.requestPhoneStatePermission(activity)
        assertArrayEquals(
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
        PermissionsUtility.requestNotificationPermission(activity)
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
    }
}
