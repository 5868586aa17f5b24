/*
 * Gson-mapped reply with the shared status and a list of geofences under "geoFences", each null if
 * absent.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class GeofenceDetailsApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("geoFences") val geofenceDetails: List<GeofenceDetails>? = null
)
