package tech.pelraren.tvmain.domain.business

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tech.pelraren.tvmain.data.network.apiservice.LocationGeofenceApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.LocationGeofenceRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.GeofenceEventDetails
import tech.pelraren.tvmain.domain.model.LocationPermissionStatus
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.receiver.GeofenceBroadcastReceiver
import tech.pelraren.tvmain.service.GeofenceForegroundService
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "LOCATION_GEOFENCE_PROCESSING"

/**
 * The parent's geofences: fetched from the server, stored through LocationGeofenceRepository and
 * registered with the geofencing client, whose enter/exit events reach GeofenceBroadcastReceiver.
 * Events are stored until the server has them. Also reports the device's location and GPS state.
 */
@Singleton
class LocationAndGeofenceProcessingImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val apiService: LocationGeofenceApiService,
    private val locationGeofenceRepository: LocationGeofenceRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val featureProcessing: PelrarenConfigAndFeaturesProcessing,
) : LocationAndGeofenceProcessing {

    companion object {
        private var jobGetGeofenceDetails: Job? = null

        // Set when the parent configuration flag has to be cleared after a successful call
        private var configGeofenceChangeFlag = false
        private var configCurrentLocationFlag = false

        private const val API_SUCCESS_GEOFENCE_DETAILS_FETCH = 8844
        private const val API_SUCCESS_NOTIFY_GEOFENCES = 9844
        private const val API_SUCCESS_SYNC_CURRENT_LOCATION = 9811
        private const val API_SUCCESS_SYNC_GPS_STATUS = 9822

        private const val GEOFENCE_EVENT_ENTER = "ENTER"
        private const val GEOFENCE_EVENT_EXIT = "EXIT"
    }

    private val geofencingClient by lazy { LocationServices.getGeofencingClient(context) }

    private val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The geofencing client fills in the event's extras, so the PendingIntent must be mutable.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        PendingIntent.getBroadcast(context, 0, Intent(context, GeofenceBroadcastReceiver::class.java), flags)
    }

    /**
     * Runs while geofences are watched, so the location updates they are checked against keep
     * coming with the app in the background.
     */
    private val geofenceServiceIntent get() = Intent(context, GeofenceForegroundService::class.java)

    private suspend fun isGeofenceFeatureDisabled(): Boolean {
        featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.GEO_FENCE)?.let {
            if (it.isFeatureEnabled.not()) {
                BtLog.d(TAG, "------ GEO FENCE FEATURE is disabled ------")
                return true
            }
        }
        return false
    }

    private fun isLocationPermissionGranted() =
        PermissionsUtility.getLocationPermissionState(context) != LocationPermissionStatus.DENIED

    override suspend fun syncDeviceGpsStatus() {
        withContext(ioDispatcher) {
            if (isGeofenceFeatureDisabled()) return@withContext
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@withContext
            val gpsStatus = JsonObject().apply {
                addProperty(Constants.SUBSCRIBER_ID, subscriberId)
                addProperty("isGpsEnabled", locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                addProperty(Constants.DATE_TIME, System.currentTimeMillis())
            }
            BtLog.d(TAG, "syncDeviceGpsStatus => $gpsStatus")
            apiService.syncGPSStatus(gpsStatus).enqueueApiCall(
                "syncGPSStatus",
                onSuccess = {
                    if (it.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_GPS_STATUS) {
                        BtLog.d(TAG, "** GPS status synced to server successfully **")
                    } else {
                        BtLog.d(TAG, "syncGPSStatus statusCode=${it.apiResponse?.pelrarenStatus}")
                    }
                },
            )
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun syncDeviceCurrentLocation(isNeedToUpdatePelrarenFlag: Boolean) {
        if (isNeedToUpdatePelrarenFlag) configCurrentLocationFlag = true
        withContext(ioDispatcher) {
            if (isGeofenceFeatureDisabled()) return@withContext
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@withContext
            if (!isLocationPermissionGranted()) {
                BtLog.d(TAG, "Location permission is not granted, current location not synced")
                return@withContext
            }
            // The most recent fix any enabled provider has.
            val location = locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            if (location == null) {
                BtLog.d(TAG, "No last known location, current location not synced")
                return@withContext
            }
            val currentLocation = JsonObject().apply {
                addProperty(Constants.SUBSCRIBER_ID, subscriberId)
                addProperty("latitude", location.latitude)
                addProperty("longitude", location.longitude)
                addProperty(Constants.DATE_TIME, location.time)
            }
            BtLog.d(TAG, "syncDeviceCurrentLocation => $currentLocation")
            apiService.syncCurrentLocation(currentLocation).enqueueApiCall(
                "syncCurrentLocation",
                onSuccess = {
                    if (it.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_CURRENT_LOCATION) {
                        if (configCurrentLocationFlag) {
                            featureProcessing.updateChildConfigurationFlag(ApiConstants.SYNC_CURRENT_LOCATION) {
                                configCurrentLocationFlag = false
                            }
                        }
                    } else {
                        BtLog.d(TAG, "syncCurrentLocation statusCode=${it.apiResponse?.pelrarenStatus}")
                    }
                },
            )
        }
    }

    override fun getGeofenceDetailsFromServer(isNeedToUpdatePelrarenFlag: Boolean) {
        if (isNeedToUpdatePelrarenFlag) configGeofenceChangeFlag = true

        // Cancel any in-flight coroutine task before triggering a new one
        jobGetGeofenceDetails?.cancel()
        jobGetGeofenceDetails = coroutineScope.launch(ioDispatcher) {
            if (isGeofenceFeatureDisabled()) return@launch
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@launch
            apiService.getGeofenceDetails(subscriberId).enqueueApiCall("getGeofenceDetails", onSuccess = {
                if (it.apiResponse?.pelrarenStatus == API_SUCCESS_GEOFENCE_DETAILS_FETCH) {
                    val geofences = it.geofenceDetails.orEmpty()
                    BtLog.d(TAG, "Got getGeofenceDetails => $geofences")
                    // Replaces the stored geofences; an empty list removes them all.
                    locationGeofenceRepository.insertGeofenceDetails(geofences) {
                        addGeofencesToLocationClient()
                        if (configGeofenceChangeFlag) {
                            featureProcessing.updateChildConfigurationFlag(ApiConstants.GEOFENCE_CONFIG_CHANGE) {
                                configGeofenceChangeFlag = false
                            }
                        }
                    }
                } else {
                    BtLog.d(TAG, "getGeofenceDetails statusCode=${it.apiResponse?.pelrarenStatus}")
                }
            })
        }
    }

    /**
     * Registers the stored geofences in place of those registered before.
     */
    @SuppressLint("MissingPermission")
    override fun addGeofencesToLocationClient() {
        coroutineScope.launch(ioDispatcher) {
            val geofences = locationGeofenceRepository.getGeofenceDetails()
            geofencingClient.removeGeofences(geofencePendingIntent)
            if (geofences.isEmpty()) {
                context.stopService(geofenceServiceIntent)
                return@launch
            }
            if (!isLocationPermissionGranted()) {
                BtLog.d(TAG, "Location permission is not granted, geofences not added")
                return@launch
            }
            val request = GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences.map {
                    Geofence.Builder()
                        .setRequestId(it.geofenceId)
                        .setCircularRegion(it.latitude, it.longitude, it.geofenceRadius.toFloat())
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build()
                })
                .build()
            geofencingClient.addGeofences(request, geofencePendingIntent)
                .addOnSuccessListener {
                    BtLog.d(TAG, "Geofences added => ${geofences.map { it.geofenceId }}")
                    ContextCompat.startForegroundService(context, geofenceServiceIntent)
                }
                .addOnFailureListener { BtLog.d(TAG, "Failed to add geofences => $it") }
        }
    }

    override suspend fun stopGeofenceFeature() {
        geofencingClient.removeGeofences(geofencePendingIntent)
        context.stopService(geofenceServiceIntent)
        locationGeofenceRepository.deleteAllGeofenceDetails()
        BtLog.d(TAG, "Geofence feature stopped")
    }

    /**
     * Stores the events and sends them together with the events still waiting from before.
     */
    override suspend fun handleGeofenceReceivedEvent(geofenceTransitionType: Int, triggeredGeofence: List<Geofence>) {
        withContext(ioDispatcher) {
            val triggeredEvent = when (geofenceTransitionType) {
                Geofence.GEOFENCE_TRANSITION_ENTER -> GEOFENCE_EVENT_ENTER
                Geofence.GEOFENCE_TRANSITION_EXIT -> GEOFENCE_EVENT_EXIT
                else -> return@withContext
            }
            val geofenceNames = locationGeofenceRepository.getGeofenceDetails().associate { it.geofenceId to it.geofenceName }
            val eventTimestamp = System.currentTimeMillis()
            val events = triggeredGeofence.map {
                GeofenceEventDetails(it.requestId, geofenceNames[it.requestId].orEmpty(), triggeredEvent, eventTimestamp)
            }
            BtLog.d(TAG, "handleGeofenceReceivedEvent => $events")
            val waitingEvents = locationGeofenceRepository.getGeofenceEventDetails().first()
            locationGeofenceRepository.insertGeofenceEventDetails(events)
            notifyGeofenceEvents(waitingEvents + events)
        }
    }

    override suspend fun syncAllOfflineGeofenceEvents() {
        withContext(ioDispatcher) {
            val events = locationGeofenceRepository.getGeofenceEventDetails().first()
            if (events.isEmpty()) return@withContext
            notifyGeofenceEvents(events)
        }
    }

    /**
     * Sends the events; once the server has them the stored events are cleared.
     */
    private suspend fun notifyGeofenceEvents(events: List<GeofenceEventDetails>) {
        val subscriberId = authenticationRepository.getSubscriberId() ?: return
        val gson = Gson()
        val geofenceEvents = JsonArray().apply {
            events.forEach { event ->
                add(gson.toJsonTree(event).asJsonObject.apply { addProperty(Constants.SUBSCRIBER_ID, subscriberId) })
            }
        }
        apiService.notifyGeofences(geofenceEvents).enqueueApiCall(
            "notifyGeofences",
            onSuccess = {
                if (it.apiResponse?.pelrarenStatus == API_SUCCESS_NOTIFY_GEOFENCES) {
                    BtLog.d(TAG, "** Geofence events synced to server successfully **")
                    locationGeofenceRepository.deleteAllGeofenceEvents()
                } else {
                    BtLog.d(TAG, "notifyGeofences statusCode=${it.apiResponse?.pelrarenStatus}")
                }
            },
            onError = { BtLog.d(TAG, "onError failed to notifyGeofences => $it") },
            onFailure = { BtLog.d(TAG, "onFailure failed to notifyGeofences => $it") },
        )
    }
}
