// Stand-in for Google Play services' GeofenceStatusCodes (play-services-location), which the
// registry here does not serve. Own code with only what the app calls: the error codes the
// stand-in GeofencingClient reports and their names.
package com.google.android.gms.location

object GeofenceStatusCodes {
    const val SUCCESS = 0

    /** No location provider is enabled: adding fails, and registered geofences are dropped. */
    const val GEOFENCE_NOT_AVAILABLE = 1

    @JvmStatic
    fun getStatusCodeString(statusCode: Int) = when (statusCode) {
        SUCCESS -> "SUCCESS"
        // Play services numbers this code 1000.
        GEOFENCE_NOT_AVAILABLE -> "GEOFENCE_NOT_AVAILABLE"
        else -> "unknown status code: $statusCode"
    }
}
