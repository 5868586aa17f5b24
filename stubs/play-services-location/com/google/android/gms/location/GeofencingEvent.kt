// Stand-in for Google Play services' GeofencingEvent (play-services-location), which the registry
// here does not serve. Own code with only what the app calls. The event is read from the extras
// the stand-in GeofencingClient puts on the Intent it sends through the app's PendingIntent:
//   "geofence_transition"  Int, Geofence.GEOFENCE_TRANSITION_ENTER or _EXIT
//   "geofence_request_ids" ArrayList<String>, the request ids of the geofences crossed
//   "geofence_error_code"  Int, a GeofenceStatusCodes code (an error event has no transition)
// fromIntent gives null for an Intent with neither the transition nor the error extra.
package com.google.android.gms.location

import android.content.Intent

class GeofencingEvent private constructor(
    val errorCode: Int,
    val geofenceTransition: Int,
    val triggeringGeofences: List<Geofence>?,
) {
    fun hasError() = errorCode != GeofenceStatusCodes.SUCCESS

    companion object {
        internal const val EXTRA_TRANSITION = "geofence_transition"
        internal const val EXTRA_REQUEST_IDS = "geofence_request_ids"
        internal const val EXTRA_ERROR_CODE = "geofence_error_code"

        @JvmStatic
        fun fromIntent(intent: Intent): GeofencingEvent? = when {
            intent.hasExtra(EXTRA_ERROR_CODE) ->
                GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, GeofenceStatusCodes.SUCCESS), -1, null)
            intent.hasExtra(EXTRA_TRANSITION) -> GeofencingEvent(
                GeofenceStatusCodes.SUCCESS,
                intent.getIntExtra(EXTRA_TRANSITION, -1),
                intent.getStringArrayListExtra(EXTRA_REQUEST_IDS).orEmpty().map {
                    Geofence(it, 0.0, 0.0, 0f, Geofence.NEVER_EXPIRE, intent.getIntExtra(EXTRA_TRANSITION, 0))
                },
            )
            else -> null
        }
    }
}
