/*
 * Maps each tag to a string for requesting it: most entries hold Manifest permission names, while
 * three hold Settings activity action strings that open a system screen instead.
 */
package tech.pelraren.tvmain.ui.requestpermission

import android.Manifest
import android.provider.Settings

enum class PermissionTags(val permissionType : String) {
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    /**
     * This value is an intent action, not a permission name, so it needs different handling from
     * the Manifest entries.
     */
    ACCESSIBILITY_SETTINGS(Settings.ACTION_ACCESSIBILITY_SETTINGS),
    PACKAGE_USAGE_STATS(Manifest.permission.PACKAGE_USAGE_STATS),
    BIND_NOTIFICATION_LISTENER_SERVICE(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE),
    MANAGE_OVERLAY_PERMISSION(Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
    BIND_VPN_SERVICE(Manifest.permission.BIND_VPN_SERVICE),
    REQUEST_IGNORE_BATTERY_OPTIMIZATIONS(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
}
