package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import tech.pelraren.tvmain.data.local.entity.GeofenceEntity
import tech.pelraren.tvmain.data.local.entity.GeofenceEventEntity

@Dao
interface LocationGeofenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGeofenceDetails(geofences: List<GeofenceEntity>): List<Long>

    @Query("SELECT * FROM geofence_details")
    suspend fun getGeofenceDetails(): List<GeofenceEntity>

    @Query("DELETE FROM geofence_details WHERE geofenceId = :geofenceId")
    fun deleteGeofenceById(geofenceId: String): Int

    @Query("DELETE FROM geofence_details")
    fun deleteAllGeofences(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGeofenceEvent(geofenceEvents: List<GeofenceEventEntity>): List<Long>

    /**
     * Emits the stored events again whenever the events table changes.
     */
    @Query("SELECT * FROM geofence_events")
    fun getGeofenceEventDetails(): Flow<List<GeofenceEventEntity>>

    @Query("DELETE FROM geofence_events")
    fun deleteAllGeofenceEvents(): Int
}
