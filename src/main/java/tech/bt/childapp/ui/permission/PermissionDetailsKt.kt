@file:JvmName("PermissionDetailsKt")

package tech.bt.childapp.ui.permission

import android.content.Context
import android.os.Build

import tech.pelraren.tvmain.domain.model.LocationPermissionStatus
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R

/**
 * Builds the permission checklist: nine entries always, plus a tenth on API 33 and above.
 */
fun getAllPermissionStatusList(context: Context): List<PermissionDetails> {
    // All nine slots are assigned below, so none stays null.
    val allPermissionDetails = arrayOfNulls<PermissionDetails>(9)

    allPermissionDetails[0] = PermissionDetails(
        context.getString(R.string.accessibility_service_permission),
        PermissionsUtility.isAccessibilityPermissionGranted(
            context, BTAccessibilityService::class.java
        ),
        index = 1
    )

    allPermissionDetails[1] = PermissionDetails(
        context.getString(R.string.screen_overlay_permission),
        PermissionsUtility.isOverlayPermissionGranted(context),
        index = 2
    )

    allPermissionDetails[2] = PermissionDetails(
        context.getString(R.string.usage_stats_permission),
        PermissionsUtility.isPackageUsageStatsPermissionGranted(context),
        index = 3
    )

    // Location counts as allowed only when both foreground and background access are granted.
    // Foreground alone reports false.
    allPermissionDetails[3] = PermissionDetails(
        context.getString(R.string.location_permission),
        PermissionsUtility.getLocationPermissionState(context) == LocationPermissionStatus.FOREGROUND_AND_BACKGROUND,
        index = 4
    )

    allPermissionDetails[4] = PermissionDetails(
        context.getString(R.string.storage_permission),
        PermissionsUtility.isStoragePermissionsGranted(context),
        index = 6
    )

    allPermissionDetails[5] = PermissionDetails(
        context.getString(R.string.vpn_permission),
        PermissionsUtility.isVpnPermissionGranted(context),
        index = 7
    )

    allPermissionDetails[6] = PermissionDetails(
        context.getString(R.string.notification_permission),
        PermissionsUtility.iAccessNotificationPermissionGranted(context),
        index = 8
    )

    allPermissionDetails[7] = PermissionDetails(
        context.getString(R.string.phone_state_permission),
        PermissionsUtility.isPhoneStatePermissionsGranted(context),
        index = 10
    )

    allPermissionDetails[8] = PermissionDetails(
        context.getString(R.string.battery_optimization_permission),
        PermissionsUtility.isIgnoringBatteryOptimizations(context),
        index = 11
    )

    // Every slot was filled, so filterNotNull drops nothing and only gives a non-null type. The
    // list is mutable so the optional entry can be appended.
    val nonNullList = allPermissionDetails.filterNotNull().toMutableList()

    // Runtime post-notification permission exists only from API 33 (TIRAMISU). This entry is
    // appended last even though its index is 9, so list order is not index order.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        nonNullList.add(
            PermissionDetails(
                context.getString(R.string.post_notification_permission),
                PermissionsUtility.isPostNotificationPermissionGranted(context),
                index = 9
            )
        )
    }

    return nonNullList
}
