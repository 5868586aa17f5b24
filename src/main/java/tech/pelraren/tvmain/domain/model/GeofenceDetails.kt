/*
 * A geofence circle as Gson reads it, with JSON names such as geoFenceCircleId and radius mapped
 * onto the Kotlin names and the centre given by latitude and longitude.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class GeofenceDetails(
    @SerializedName("geoFenceCircleId") val geofenceId: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("radius") val geofenceRadius: Long,
    @SerializedName("geoFencingName") val geofenceName: String,
    @SerializedName("geoLocationAddress") val geoLocationAddress: String
)
