package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id on insert when it is 0, so rows built without an id get keys of their own.
 */
@Entity(tableName = "geofence_details")
data class GeofenceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val geofenceId: String,
    val latitude: Double,
    val longitude: Double,
    val geofenceRadius: Long,
    val geofenceName: String,
    val geoLocationAddress: String,
)
