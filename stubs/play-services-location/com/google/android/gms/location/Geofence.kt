// Stand-in for Google Play services' Geofence (play-services-location), which the registry here does
// not serve. Own code with only what the app calls: a circular region with a request id, the
// transitions it reports and its lifetime; GeofencingClient.kt watches it.
package com.google.android.gms.location

class Geofence internal constructor(
    val requestId: String,
    internal val latitude: Double,
    internal val longitude: Double,
    internal val radius: Float,
    internal val expirationDuration: Long,
    internal val transitionTypes: Int,
) {
    override fun toString() = "Geofence[$requestId]"

    class Builder {
        private var requestId: String? = null
        private var latitude = 0.0
        private var longitude = 0.0
        private var radius = 0f
        private var expirationDuration = NEVER_EXPIRE
        private var transitionTypes = 0

        fun setRequestId(requestId: String) = apply { this.requestId = requestId }

        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float) = apply {
            this.latitude = latitude
            this.longitude = longitude
            this.radius = radius
        }

        /** Milliseconds from adding until the geofence is dropped; NEVER_EXPIRE keeps it. */
        fun setExpirationDuration(durationMillis: Long) = apply { expirationDuration = durationMillis }

        fun setTransitionTypes(transitionTypes: Int) = apply { this.transitionTypes = transitionTypes }

        /**
         * Only the request id is checked, with IllegalStateException; Play services throws
         * IllegalArgumentException for any missing setting.
         */
        fun build() = Geofence(
            checkNotNull(requestId) { "Geofence request id not set" },
            latitude, longitude, radius, expirationDuration, transitionTypes,
        )
    }

    companion object {
        const val GEOFENCE_TRANSITION_ENTER = 1
        const val GEOFENCE_TRANSITION_EXIT = 2
        const val NEVER_EXPIRE = -1L
    }
}
