package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A geofence enter or exit event kept until it is synced. Room assigns id on insert.
 */
@Entity(tableName = "geofence_events")
data class GeofenceEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val geofenceId: String,
    val geofenceName: String,
    val triggeredEvent: String,
    val eventTimestamp: Long
)
