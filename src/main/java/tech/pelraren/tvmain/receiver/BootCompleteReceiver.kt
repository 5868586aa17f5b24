package tech.pelraren.tvmain.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.WorkerStateHandler

private const val TAG = "BOOT_COMPLETE_RECEIVER"

/**
 * A reboot drops the scheduled block screens and the geofences, so once the device has booted a
 * logged-in child gets them armed again, and the periodic workers kept alive.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class BootCompleteReceiver : Hilt_BootCompleteReceiver() {

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var authRepo: AuthenticationRepository

    @Inject
    lateinit var sleepAndScreenTimeProcessing: SleepAndScreenTimeProcessing

    @Inject
    lateinit var locationAndGeofenceProcessing: LocationAndGeofenceProcessing

    @Inject
    lateinit var workManagerInstance: WorkManager

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return
        BtLog.d(TAG, "Received ACTION_BOOT_COMPLETED")
        coroutineScope.launch(SupervisorJob() + Dispatchers.IO) {
            if (authRepo.getSubscriberId().isNullOrEmpty()) {
                BtLog.d(TAG, "No subscriber logged in, nothing to re-arm")
                return@launch
            }
            sleepAndScreenTimeProcessing.initSleepAndScreenTimeProcessing()
            locationAndGeofenceProcessing.addGeofencesToLocationClient()
            WorkerStateHandler().keepWorkerAlive(workManagerInstance)
        }
    }
}
