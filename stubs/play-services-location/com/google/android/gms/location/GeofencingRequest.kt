// Stand-in for Google Play services' GeofencingRequest (play-services-location), which the registry
// here does not serve. Own code with only what the app calls: the geofences to add and which
// transition to report at once for where the device already is (INITIAL_TRIGGER_ENTER).
package com.google.android.gms.location

class GeofencingRequest private constructor(
    internal val geofences: List<Geofence>,
    internal val initialTrigger: Int,
) {
    class Builder {
        private val geofences = mutableListOf<Geofence>()
        private var initialTrigger = INITIAL_TRIGGER_ENTER

        fun addGeofences(geofences: List<Geofence>) = apply { this.geofences.addAll(geofences) }

        fun setInitialTrigger(initialTrigger: Int) = apply { this.initialTrigger = initialTrigger }

        /**
         * Unlike Play services, an empty geofence list passes.
         */
        fun build() = GeofencingRequest(geofences.toList(), initialTrigger)
    }

    companion object {
        const val INITIAL_TRIGGER_ENTER = 1
    }
}
