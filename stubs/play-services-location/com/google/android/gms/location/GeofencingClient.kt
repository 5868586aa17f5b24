// Stand-in for Google Play services' GeofencingClient (play-services-location), which the registry
// here does not serve. Own code with only what the app calls. It watches the added geofences with
// the platform LocationManager (every provider but the passive one, updates on the main looper)
// and, when a location crosses a geofence's edge, sends the geofence's PendingIntent with the
// extras that GeofencingEvent.kt lists. The first location after adding reports what the request's
// initial trigger asks for. When no provider is left enabled, every PendingIntent gets a
// GEOFENCE_NOT_AVAILABLE error event and the geofences are dropped. Tasks finish at once.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.tasks.Task

class GeofencingClient internal constructor(private val context: Context) {

    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void?> = try {
        GeofenceMonitor.add(context, request, pendingIntent)
        Task.completed<Void?>(null)
    } catch (e: Exception) {
        Task.failed(e)
    }

    fun removeGeofences(pendingIntent: PendingIntent): Task<Void?> {
        GeofenceMonitor.remove { it.pendingIntent == pendingIntent }
        return Task.completed<Void?>(null)
    }
}

/** The geofences of the process, shared by every client. */
private object GeofenceMonitor : LocationListener {
    class Registration(val geofence: Geofence, val pendingIntent: PendingIntent, val initialTrigger: Int, val expiresAt: Long) {
        var inside: Boolean? = null
    }

    private val registrations = LinkedHashMap<String, Registration>()
    private var context: Context? = null
    private var listening = false

    @Synchronized
    fun add(context: Context, request: GeofencingRequest, pendingIntent: PendingIntent) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = enabledProviders(locationManager)
        if (providers.isEmpty()) {
            // Play services fails the task with an ApiException holding this code; here the
            // exception carries only the code's name.
            throw IllegalStateException(GeofenceStatusCodes.getStatusCodeString(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE))
        }
        this.context = context
        if (!listening) {
            (locationManager.allProviders - LocationManager.PASSIVE_PROVIDER).forEach {
                locationManager.requestLocationUpdates(it, 0L, 0f, this, Looper.getMainLooper())
            }
            listening = true
        }
        val now = SystemClock.elapsedRealtime()
        // No geofence count limit applies; Play services fails adding beyond 100 per app.
        request.geofences.forEach {
            val expiresAt = if (it.expirationDuration < 0) Long.MAX_VALUE else now + it.expirationDuration
            registrations[it.requestId] = Registration(it, pendingIntent, request.initialTrigger, expiresAt)
        }
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { onLocationChanged(it) }
    }

    @Synchronized
    fun remove(predicate: (Registration) -> Boolean) {
        registrations.values.removeAll(predicate)
        if (registrations.isEmpty()) stopListening()
    }

    @Synchronized
    override fun onLocationChanged(location: Location) {
        val context = context ?: return
        val now = SystemClock.elapsedRealtime()
        registrations.values.removeAll { it.expiresAt <= now }
        val crossed = LinkedHashMap<Pair<PendingIntent, Int>, ArrayList<String>>()
        for (registration in registrations.values) {
            val distance = FloatArray(1)
            val geofence = registration.geofence
            Location.distanceBetween(location.latitude, location.longitude, geofence.latitude, geofence.longitude, distance)
            val inside = distance[0] <= geofence.radius
            val transition = when (registration.inside) {
                inside -> 0
                null -> when {
                    inside && registration.initialTrigger and GeofencingRequest.INITIAL_TRIGGER_ENTER != 0 -> Geofence.GEOFENCE_TRANSITION_ENTER
                    else -> 0
                }
                else -> if (inside) Geofence.GEOFENCE_TRANSITION_ENTER else Geofence.GEOFENCE_TRANSITION_EXIT
            }
            registration.inside = inside
            if (geofence.transitionTypes and transition != 0) {
                crossed.getOrPut(registration.pendingIntent to transition) { ArrayList() }.add(geofence.requestId)
            }
        }
        crossed.forEach { (target, requestIds) ->
            send(context, target.first, Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, target.second)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, requestIds))
        }
    }

    @Synchronized
    override fun onProviderDisabled(provider: String) {
        val context = context ?: return
        if (enabledProviders(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isNotEmpty()) return
        val pendingIntents = registrations.values.map { it.pendingIntent }.distinct()
        registrations.clear()
        stopListening()
        pendingIntents.forEach {
            send(context, it, Intent().putExtra(GeofencingEvent.EXTRA_ERROR_CODE, GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE))
        }
    }

    override fun onProviderEnabled(provider: String) {}

    @Deprecated("Needed below API 30, where LocationListener has no default for it")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    private fun send(context: Context, pendingIntent: PendingIntent, fillIn: Intent) {
        try {
            pendingIntent.send(context, 0, fillIn)
        } catch (e: PendingIntent.CanceledException) {
            registrations.values.removeAll { it.pendingIntent == pendingIntent }
        }
    }

    /** The passive provider only passes on what the others find, so it does not count. */
    private fun enabledProviders(locationManager: LocationManager) = locationManager.getProviders(true) - LocationManager.PASSIVE_PROVIDER

    private fun stopListening() {
        if (listening) (context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.removeUpdates(this)
        listening = false
    }
}
