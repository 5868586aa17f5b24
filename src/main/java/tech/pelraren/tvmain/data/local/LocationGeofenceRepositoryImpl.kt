package tech.pelraren.tvmain.data.local

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.local.dao.LocationGeofenceDao
import tech.pelraren.tvmain.data.local.entity.toGeofenceDetails
import tech.pelraren.tvmain.data.local.entity.toGeofenceEntity
import tech.pelraren.tvmain.data.local.entity.toGeofenceEventDetails
import tech.pelraren.tvmain.data.local.entity.toGeofenceEventEntity
import tech.pelraren.tvmain.data.repository.LocationGeofenceRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.GeofenceDetails
import tech.pelraren.tvmain.domain.model.GeofenceEventDetails
import tech.pelraren.tvmain.util.BtLog

/**
 * Implementation of the [LocationGeofenceRepository] that stores geofence definitions
 * and geofence events in the local database.
 *
 * @property locationGeofenceDao Data access object for the geofence tables
 * @property ioDispatcher The dispatcher used for database work
 * @property coroutineScope Scope in which the write and delete operations are launched
 */
@Singleton
class LocationGeofenceRepositoryImpl @Inject constructor(
    private val locationGeofenceDao: LocationGeofenceDao,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope
) : LocationGeofenceRepository {

    /**
     * Replaces the locally stored geofences with the given ones.
     *
     * Operation flow:
     * 1. Delete the existing geofences.
     * 2. Map the domain models to entities.
     * 3. Insert them and invoke [onSuccess].
     */
    override fun insertGeofenceDetails(
        geofenceDetails: List<GeofenceDetails>,
        onSuccess: () -> Unit
    ) {
        // Returns at once and the work runs later on the IO dispatcher. Each step is awaited
        // before the next starts, so the delete finishes before the insert begins. If the delete
        // throws, the insert and onSuccess never run.
        coroutineScope.launch(ioDispatcher) {
            async {
                locationGeofenceDao.deleteAllGeofences()
            }.await()
            async {
                val res = locationGeofenceDao.insertGeofenceDetails(geofenceDetails
                    .map { it.toGeofenceEntity() })
                BtLog.d("LOCATION_GEOFENCE_REPO", "Inserted geofence rowIds => $res ")
                // Runs on the IO dispatcher's thread, not the caller's, and only after the insert
                // returns without throwing.
                onSuccess()
            }.await()
        }
    }

    /**
     * Returns all stored geofences as domain models.
     */
    override suspend fun getGeofenceDetails(): List<GeofenceDetails> {
        return locationGeofenceDao.getGeofenceDetails().map { it.toGeofenceDetails() }
            .also { BtLog.d("LOCATION_GEOFENCE_REPO", "Local geofence details(${it.size}) => $it") }

    }

    /**
     * Deletes the geofence with the given identifier.
     */
    override fun deleteGeofenceById(geofenceId: String) {
        // The call returns before the row is deleted, so a read made right after it may still see
        // the geofence.
        coroutineScope.launch(ioDispatcher) {
            locationGeofenceDao.deleteGeofenceById(geofenceId)
        }
    }

    /**
     * Clears only the geofence definitions; stored geofence events stay in place.
     */
    override fun deleteAllGeofenceDetails() {
        coroutineScope.launch(ioDispatcher) {
            locationGeofenceDao.deleteAllGeofences()
        }
    }

    /**
     * Stores the given geofence events locally.
     */
    override fun insertGeofenceEventDetails(geofenceEvents: List<GeofenceEventDetails>) {
        coroutineScope.launch(ioDispatcher) {
            val res = locationGeofenceDao.insertGeofenceEvent(
                geofenceEvents.map { it.toGeofenceEventEntity() }
            )
            BtLog.d("LOCATION_GEOFENCE_REPO", "Inserted geofence events rowIds => $res ")

        }
    }

    /**
     * Returns a flow of the locally stored geofence events as domain models.
     */
    override suspend fun getGeofenceEventDetails(): Flow<List<GeofenceEventDetails>> {
        // This mapping runs again on every emission of the DAO flow, so the log line repeats on
        // each change to the events.
        return locationGeofenceDao.getGeofenceEventDetails().map {
            BtLog.d(
                "LOCATION_GEOFENCE_REPO",
                "Local saved geofence event details(${it.size}) => $it"
            )
            it.map { entity -> entity.toGeofenceEventDetails() }
        }
    }

    /**
     * Clears only the events; geofence definitions stay in place.
     */
    override fun deleteAllGeofenceEvents() {
        coroutineScope.launch(ioDispatcher) {
            locationGeofenceDao.deleteAllGeofenceEvents()
        }
    }
}
