package tech.pelraren.tvmain.domain.repository

import com.google.android.gms.location.Geofence

/**
 * Interface for handling location and geofencing processing.
 */
interface LocationAndGeofenceProcessing {

    /**
     * Syncs the current GPS status of the device to the server.
     */
    suspend fun syncDeviceGpsStatus()

    /**
     * Gets the current location of the device and sends it to the server.
     * @param isNeedToUpdatePelrarenFlag Whether to update Pelraren flag.
     */
    suspend fun syncDeviceCurrentLocation(isNeedToUpdatePelrarenFlag: Boolean = false)

    /**
     * Gets the geofence details from the server.
     * @param isNeedToUpdatePelrarenFlag Whether to update Pelraren flag.
     */
    fun getGeofenceDetailsFromServer(isNeedToUpdatePelrarenFlag: Boolean = false)

    /**
     * Adds the geofences to the location client.
     */
    fun addGeofencesToLocationClient()

    /**
     * Stop the GeoFence features for the device.
     */
    suspend fun stopGeofenceFeature()

    /**
     * Handles the geofence received event.
     * @param geofenceTransitionType The type of geofence transition triggered.
     * @param triggeredGeofence The list of triggered geofences.
     */
    suspend fun handleGeofenceReceivedEvent(
        geofenceTransitionType: Int,
        triggeredGeofence: List<Geofence>
    )

    /**
     * Syncs all offline geofence events stored locally to the server.
     */
    suspend fun syncAllOfflineGeofenceEvents()
}
