package tech.pelraren.tvmain.data.network.apiservice

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import tech.pelraren.tvmain.domain.model.CurrentLocationSyncApiResponse
import tech.pelraren.tvmain.domain.model.GPSStatusApiResponse
import tech.pelraren.tvmain.domain.model.GeofenceDetailsApiResponse
import tech.pelraren.tvmain.domain.model.NotifyGeofencesApiResponse

/**
 * The parent's geofences, the geofence events, and the device's location and GPS state.
 */
interface LocationGeofenceApiService {
    @POST("GetGeofenceDetails")
    fun getGeofenceDetails(@Query("subscriberId") subscriberId: String): Call<GeofenceDetailsApiResponse>

    @POST("NotifyGeofences")
    fun notifyGeofences(@Body geofenceEvents: JsonArray): Call<NotifyGeofencesApiResponse>

    @POST("SyncCurrentLocation")
    fun syncCurrentLocation(@Body currentLocation: JsonObject): Call<CurrentLocationSyncApiResponse>

    @POST("SyncGPSStatus")
    fun syncGPSStatus(@Body gpsStatus: JsonObject): Call<GPSStatusApiResponse>
}
