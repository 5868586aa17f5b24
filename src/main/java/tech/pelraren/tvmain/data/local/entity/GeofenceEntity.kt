package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is not generated and defaults to 0, so rows built without an id share one key.
 */
@Entity(tableName = "geofence_details")
data class GeofenceEntity(
    @PrimaryKey
    val id: Int = 0,
    val geofenceId: String,
    val latitude: Double,
    val longitude: Double,
    val geofenceRadius: Long,
    val geofenceName: String,
    val geoLocationAddress: String,
)
