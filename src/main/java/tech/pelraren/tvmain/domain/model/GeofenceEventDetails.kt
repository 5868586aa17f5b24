/*
 * A single geofence trigger as Gson reads it, plus a display string derived from its timestamp.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class GeofenceEventDetails(
    @SerializedName("geoFenceCircleId") val geofenceId: String,
    @SerializedName("GeoFencingName") val geofenceName: String,
    @SerializedName("geofenceEvent") val triggeredEvent: String,
    @SerializedName("dateTime") val eventTimestamp: Long
) {
    /**
     * Treats eventTimestamp as epoch milliseconds and formats it with a 12-hour clock, the default
     * locale and the default time zone on every read, so 0 in an English UTC setup gives 01/01/70
     * 12:00 AM.
     */
    val dateTime get() = SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault()).format(Date(eventTimestamp))
}
