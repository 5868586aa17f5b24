package tech.pelraren.tvmain.ui.requestpermission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import javax.inject.Inject

import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.data.repository.RequestedPermissionsRepository
import tech.pelraren.tvmain.databinding.ActivityRequestPermissionBinding
import tech.pelraren.tvmain.domain.model.LocationPermissionStatus
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.PermissionsUtility
import androidx.appcompat.app.AppCompatActivity

private const val TAG = "REQUEST_PERMISSION_ACTIVITY"

@AndroidEntryPoint(AppCompatActivity::class)
class RequestPermissionActivity : Hilt_RequestPermissionActivity() {

    private lateinit var binding: ActivityRequestPermissionBinding
    @Inject
    lateinit var permissionsProcessing: PermissionsProcessing

    @Inject
    lateinit var requestedPermissionsRepository: RequestedPermissionsRepository



    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. Any single denial sends the user to this app's settings page.
     */
    private val launchRunTimePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            // Check if any of the requested permissions is denied
            val isAnyPermissionDenied = map.any { !it.value }

            if (isAnyPermissionDenied) {
                // Handle denied permissions
                openAppSettingPage()
            }
            // This runs whether the permissions were granted or denied, and before finishing.
            permissionsProcessing.updateRequestedPermission()
            // The settings page opened above belongs to its own task entry, so finishing here does
            // not close it.
            finish()
        }

    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The granted state is read back from the system, not from the result map, which is
            // only logged.
            val locationPermissionState = PermissionsUtility.getLocationPermissionState(context)
                BtLog.d(TAG, "requested permission status  => $it")
                // Foreground-only or denied location both lead to the settings dialog, since
                // background access has to be granted there.
                if (locationPermissionState != LocationPermissionStatus.FOREGROUND_AND_BACKGROUND) {
                    BtLog.i(
                        TAG,
                        "Need to get background location permission"
                    )
                    showBackgroundLocationPermissionRequiredDialog()
                }
            if (locationPermissionState == LocationPermissionStatus.FOREGROUND_AND_BACKGROUND) {
                Toast.makeText(context, "Location permission is given", Toast.LENGTH_SHORT).show()
            }
        }

    private val storagePermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            BtLog.d(TAG, "requested storage permission status  => $it")
            updateUi()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The coroutine is tied to this activity's lifecycle, so it is cancelled if the activity
        // is destroyed.
        lifecycleScope.launch {
            val listOfPermissionNeedToRequestByRunTime = ArrayList<String>()
            val listOfPagesToOpen = ArrayList<PermissionTags>()
            val requestedPermissions = requestedPermissionsRepository.getRequestedPermissions()

            // Entries whose type matches no PermissionTags value are skipped. The same permission
            // can be added more than once, but the result map holds only one entry per permission.
            requestedPermissions.forEach { requestedPermission ->

                val permissionTag =
                    PermissionTags.entries.find { it.permissionType == requestedPermission.permissionType }
                        ?: return@forEach

                when (permissionTag) {
                    //run time permissions
                    PermissionTags.WRITE_EXTERNAL_STORAGE -> listOfPermissionNeedToRequestByRunTime.add(
                        permissionTag.permissionType
                    )

                    PermissionTags.READ_PHONE_STATE -> listOfPermissionNeedToRequestByRunTime.add(
                        permissionTag.permissionType
                    )

                    // other permissions requesting from app settings
                    PermissionTags.PACKAGE_USAGE_STATS -> listOfPagesToOpen.add(permissionTag)
                    PermissionTags.BIND_NOTIFICATION_LISTENER_SERVICE -> listOfPagesToOpen.add(
                        permissionTag
                    )

                    PermissionTags.ACCESSIBILITY_SETTINGS -> listOfPagesToOpen.add(permissionTag)
                    PermissionTags.MANAGE_OVERLAY_PERMISSION -> listOfPagesToOpen.add(permissionTag)
                    // Unlike the other settings-based tags, the VPN request starts here during the
                    // loop rather than being collected.
                    PermissionTags.BIND_VPN_SERVICE -> PermissionsUtility.requestVpnPermission(
                        activity
                    )

                    // for current location permission
                    PermissionTags.ACCESS_BACKGROUND_LOCATION -> listOfPermissionNeedToRequestByRunTime.add(
                        PermissionTags.ACCESS_BACKGROUND_LOCATION.permissionType
                    )

                    // Below API 30 fine location is requested together with background location in
                    // the same runtime request; from API 30 the system refuses the two together.
                    PermissionTags.ACCESS_FINE_LOCATION -> {
                        listOfPermissionNeedToRequestByRunTime.add(
                            PermissionTags.ACCESS_FINE_LOCATION.permissionType
                        )
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) listOfPermissionNeedToRequestByRunTime.add(
                            PermissionTags.ACCESS_BACKGROUND_LOCATION.permissionType
                        )
                    }

                    PermissionTags.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> listOfPagesToOpen.add(
                        permissionTag
                    )
                }
            }

            // Settings pages open before the runtime request is launched, so their screens come up
            // alongside the permission prompt.
            if (listOfPagesToOpen.isNotEmpty()) { // open app settings
                handleListOfPagesToOpen(listOfPagesToOpen)
            }
            // With nothing to ask at runtime, the activity marks the request as handled and closes
            // at once. Otherwise this waits for the launcher callback.
            if (listOfPermissionNeedToRequestByRunTime.isNotEmpty()) {
                launchRunTimePermissions.launch(
                    listOfPermissionNeedToRequestByRunTime.toTypedArray()
                )
            } else {
                permissionsProcessing.updateRequestedPermission()
                finish()
            }
        }

        binding.btnLocation.setOnClickListener {
            locationPermissionHandler()
        }

        binding.btnOverlay.setOnClickListener {
            PermissionsUtility.requestOverlayPermission(activity)
        }

        binding.btnUsageStates.setOnClickListener {
            PermissionsUtility.requestPackageUsageStatsPermission(context)
        }

        binding.btnAccessibility.setOnClickListener {
            PermissionsUtility.requestAccessibilityPermission(activity)
        }

        binding.btnStorage.setOnClickListener {
            requestStoragePermission()
        }

        binding.btnVpn.setOnClickListener {
            PermissionsUtility.requestVpnPermission(activity)
        }

        // This value is only logged. The click handler below checks the permission again.
        val iAccessNotificationPermissionGranted =
            PermissionsUtility.iAccessNotificationPermissionGranted(activity)
        BtLog.d(
            TAG,
            "iAccessNotificationPermissionGranted => $iAccessNotificationPermissionGranted"
        )
        binding.btnNotification.setOnClickListener {
            // The check is repeated on each click because the user may have granted access in
            // settings since the screen opened.
            if (!PermissionsUtility.iAccessNotificationPermissionGranted(activity)) {
                PermissionsUtility.requestAccessNotificationPermission(activity)
            } else {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnLowPattery.setOnClickListener {
            PermissionsUtility.requestBatteryOptimizationPermission(this)
        }


    }

    /**
     * Pages open in list order, each starting its own settings screen. Runtime tags never reach
     * this list and fall into the empty branch.
     */
    private fun handleListOfPagesToOpen(
        listOfPagesToOpen: ArrayList<PermissionTags>
    ) {
        listOfPagesToOpen.forEach { permissionTag ->
            when (permissionTag) {
                PermissionTags.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> PermissionsUtility.requestBatteryOptimizationPermission(
                    activity
                )

                PermissionTags.PACKAGE_USAGE_STATS -> PermissionsUtility.requestPackageUsageStatsPermission(
                    context
                )

                PermissionTags.BIND_NOTIFICATION_LISTENER_SERVICE -> PermissionsUtility.requestAccessNotificationPermission(
                    activity
                )

                PermissionTags.ACCESSIBILITY_SETTINGS -> PermissionsUtility.requestAccessibilityPermission(
                    activity
                )

                PermissionTags.MANAGE_OVERLAY_PERMISSION -> PermissionsUtility.requestOverlayPermission(
                    activity
                )

                else -> {}
            }
        }
    }

    /**
     * Only foreground location is requested here. Background access is handled by the dialog in
     * the result callback.
     */
    private fun locationPermissionHandler() {
        val locationPermission =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        locationPermissionRequest.launch(
            locationPermission
        )
    }

    private fun requestStoragePermission() {
        val storagePermission =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        storagePermissionRequest.launch(
            storagePermission
        )
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must pick
     * one of the two buttons.
     */
    private fun showBackgroundLocationPermissionRequiredDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Location permission required!")
            .setMessage("To use location services, the app needs permission to access your device's location in the background. Please grant this permission in the settings.")
            .setPositiveButton("Continue") { dailog, _ ->
                openAppSettingPage()
                dailog.dismiss()
            }
            .setNegativeButton("Do it later") { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
        builder.create().show()
    }

    /**
     * This opens the details page for this app's own package, where denied permissions can be
     * changed.
     */
    private fun openAppSettingPage() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }
        startActivity(intent)
    }

    private fun updateUi() {
        val locationPermissionState = PermissionsUtility.getLocationPermissionState(context)
        // This is an exhaustive when over LocationPermissionStatus, so adding a status requires a
        // new branch here.
        val locationPermissionStatusStr = when (locationPermissionState) {
            LocationPermissionStatus.NULL -> "Not able to get status"
            LocationPermissionStatus.DENIED -> "Denied by user"
            LocationPermissionStatus.FOREGROUND_ONLY_WHILE_IN_USE -> "Allowed only while using app"
            LocationPermissionStatus.FOREGROUND_AND_BACKGROUND -> "Allowed all time"
        }

        binding.txtLocationInfo.text =
            getString(R.string.status_of_location_permission, locationPermissionStatusStr)

        val overlayPermission =
            getStatusStr(PermissionsUtility.isOverlayPermissionGranted(context))
        binding.txtOverlayInfo.text =
            getString(R.string.status_of_overlay_permission, overlayPermission)

        val packageUsageStates =
            getStatusStr(PermissionsUtility.isPackageUsageStatsPermissionGranted(context))
        binding.txtUsageStateInfo.text =
            getString(R.string.status_of_usage_state_permission, packageUsageStates)

        val accessibilityPermission = if (PermissionsUtility.isAccessibilityPermissionGranted(
                context = context, serviceClass = BTAccessibilityService::class.java
            )
        ) "Allowed" else "Not Allowed"
        binding.txtAccessibilityInfo.text =
            getString(R.string.status_of_accessibility_permission, accessibilityPermission)

        val callLogsPermission = if (
            PermissionsUtility.isCallLogPhoneStatePermissionsGranted(context)
        ) "Allowed" else "Not Allowed"
        binding.txtCallLogsInfo.text =
            getString(R.string.read_call_log_and_phone_state_permission, callLogsPermission)

        val storagePermission = if (
            PermissionsUtility.isStoragePermissionsGranted(context)
        ) "Allowed" else "Not Allowed"
        binding.txtStorageInfo.text =
            getString(R.string.storage_permission, storagePermission)

        val batteryOptimization = if (
            PermissionsUtility.isIgnoringBatteryOptimizations(context)
        ) "Allowed" else "Not Allowed"
        binding.txtBatteryInfo.text =
            getString(R.string.run_low_battery_permission, batteryOptimization)

    }

    /**
     * Both getters return this activity, for calls that expect a Context or an Activity.
     */
    private val context: Context
        get() = this

    private val activity: Activity
        get() = this

    override fun onResume() {
        super.onResume()
        // The status text is refreshed on every resume, so changes made on the settings pages show
        // up on return.
        updateUi()
    }

    private fun getStatusStr(isGranted: Boolean): String {
        return if (isGranted) "Allowed" else "Not Allowed"
    }
}
