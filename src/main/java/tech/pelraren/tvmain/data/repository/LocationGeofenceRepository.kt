package tech.pelraren.tvmain.data.repository

import kotlinx.coroutines.flow.Flow
import tech.pelraren.tvmain.domain.model.GeofenceDetails
import tech.pelraren.tvmain.domain.model.GeofenceEventDetails

/**
 * LocationGeofenceRepository stores geofence definitions and geofence events in the local database.
 */
interface LocationGeofenceRepository {

    /**
     * Replaces the stored geofences with the given ones.
     * @param onSuccess Called after the insert finishes.
     */
    fun insertGeofenceDetails(geofenceDetails: List<GeofenceDetails>, onSuccess: () -> Unit)

    /**
     * Returns the stored geofences.
     */
    suspend fun getGeofenceDetails(): List<GeofenceDetails>

    /**
     * Deletes the geofence with the given id.
     */
    fun deleteGeofenceById(geofenceId: String)

    /**
     * Deletes all stored geofences.
     */
    fun deleteAllGeofenceDetails()

    /**
     * Inserts the given geofence events.
     */
    fun insertGeofenceEventDetails(geofenceEvents: List<GeofenceEventDetails>)

    /**
     * Returns the stored geofence events as a flow.
     */
    suspend fun getGeofenceEventDetails(): Flow<List<GeofenceEventDetails>>

    /**
     * Deletes all stored geofence events.
     */
    fun deleteAllGeofenceEvents()
}
