package tech.pelraren.tvmain.receiver

import android.content.Context
import android.content.Intent

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing
import tech.pelraren.tvmain.util.BtLog
import android.content.BroadcastReceiver

private const val TAG = "GEOFENCE_BROADCAST"

@AndroidEntryPoint(BroadcastReceiver::class)
class GeofenceBroadcastReceiver : Hilt_GeofenceBroadcastReceiver() {
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var geofenceProcessing: LocationAndGeofenceProcessing

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (intent == null) {
            BtLog.i(TAG, "Received null Intent")
            return
        }

        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        // fromIntent can yield null; the safe calls then carry a null transition to the
        // invalid-type log below rather than throwing.
        if (geofencingEvent?.hasError() == true) {
            val errorCode = geofencingEvent.errorCode
            val errorMessage = GeofenceStatusCodes.getStatusCodeString(errorCode)
            BtLog.i(TAG, "Geofence event error => $errorMessage")
            return
        }

        val geofenceTransition = geofencingEvent?.geofenceTransition
        // Only ENTER and EXIT are forwarded; DWELL or any other transition is logged and dropped.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT)  {
            val triggeringGeofences = geofencingEvent?.triggeringGeofences
            BtLog.i(TAG, "Received triggered Geofences => $triggeringGeofences")

            // Dispatch transition to be processed in coroutine.
            coroutineScope.launch {
                // A null triggering list dispatches nothing. onReceive has already returned by
                // then, so the receiver never waits on this work.
                if (triggeringGeofences != null) {
                    geofenceProcessing.handleGeofenceReceivedEvent(
                        geofenceTransition,
                        triggeringGeofences,
                    )
                }
            }
        } else {
            BtLog.i(TAG, "Geofence received invalid transition type => $geofenceTransition")
        }
    }
}
