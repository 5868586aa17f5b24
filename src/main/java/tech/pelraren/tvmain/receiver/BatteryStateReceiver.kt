/*
 * Reacts to the system power-connected and battery-low broadcasts by reading the current battery
 * percentage. When the battery-status feature is not switched off and the level is at or below the
 * low threshold, it queues an immediate sync through WorkManager, passing the level and a sync
 * type. Hilt injects the coroutine scope and the feature lookup when the base receiver's onReceive
 * runs, so those fields are usable only after the super call. The feature check and the battery
 * read run in a coroutine on the IO dispatcher, while onReceive itself returns at once.
 */
package tech.pelraren.tvmain.receiver

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.work.Data
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.WorkerStateHandler
import tech.pelraren.tvmain.worker.WorkerHandler
import android.content.BroadcastReceiver

private const val TAG = "BatteryStateReceiver"

@AndroidEntryPoint(BroadcastReceiver::class)
class BatteryStateReceiver : Hilt_BatteryStateReceiver() {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var featureProcessing: PelrarenConfigAndFeaturesProcessing


    /**
     * This function is triggered automatically when battery is plugged in and also to handled battery low scenario.
     * Uses WorkerManager to schedule sync worker so that we can guarantee to sync battery stats to server.
     * Also, keeps the Sync worker alive if it is dead.
     * @param context Receiver context.
     * @param intent The intent with action, [Intent.ACTION_POWER_CONNECTED] or [Intent.ACTION_BATTERY_LOW], to filter with incoming broadcast.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Must come first: the Hilt base class fills the lateinit fields here, and reading them
        // earlier would throw.
        super.onReceive(context, intent)
        when (intent?.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                BtLog.d(TAG, "Received ACTION_POWER_CONNECTED")
                // The work is launched on the injected scope rather than awaited, so the broadcast
                // handling does not block on the feature lookup.
                coroutineScope.launch(SupervisorJob() + Dispatchers.IO) {
                    launch {
                        // skip the worker when the battery stats feature (id 111) is disabled
                        val featureValue = featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.BATTERY_STATUS)
                        // A null feature record skips this check, so the sync still proceeds when
                        // no subscription entry exists.
                        featureValue?.let {
                            if (!featureValue.isFeatureEnabled) {
                                BtLog.d(TAG, "------ BATTERY STATS FEATURE is disabled ------")
                                // Returns only from the inner launch, ending this coroutine
                                // without scheduling anything.
                                return@launch
                            }
                        }
                        // Read the current battery percentage directly.
                        val currentInstantBatteryPercent = getBatteryLevel(context!!)
                        // The comparison is inclusive, so a reading exactly equal to the threshold
                        // still triggers a sync.
                        if (currentInstantBatteryPercent <= Constants.BATTERY_LOW_THRESHOLD) {
                            BtLog.d(TAG, "Battery low scenario --Need to sync to server")
                            // The worker input is built from string keys for the sync type, the
                            // charger flag and the level. Renaming any key changes what the sync
                            // worker receives.
                            val workerData = Data.Builder()
                                .putInt("SyncType", Constants.IMM_SYNC_CHARGER_PLUGGED)
                                .putBoolean("isChargerPluggedIn", true)
                                .putInt("batteryLevel", currentInstantBatteryPercent)
                                .build()
                            val workManager = WorkManager.getInstance(context)
                            WorkerHandler.startImmediateSyncWorker(workManager, workerData)
                        }
                    }
                }
                // Runs straight away on the calling thread, whatever the feature flag or the
                // battery level. It is skipped only when context is null, and only the
                // power-connected branch does this.
                val workManager = context?.let { WorkManager.getInstance(it) }
                workManager?.let { WorkerStateHandler().keepWorkerAlive(workManager) }
            }

            Intent.ACTION_BATTERY_LOW -> {
                BtLog.d(TAG, "Received ACTION_BATTERY_LOW")
                coroutineScope.launch(SupervisorJob() + Dispatchers.IO) {
                    launch {
                        // Same feature gate as the power-connected branch, so a missing record
                        // also lets the sync go ahead here.
                        val featureValue = featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.BATTERY_STATUS)
                        featureValue?.let {
                            if (!featureValue.isFeatureEnabled) {
                                BtLog.d(TAG, "------ BATTERY STATS FEATURE is disabled ------")
                                return@launch
                            }
                        }
                        val currentInstantBatteryPercent = getBatteryLevel(context!!)
                        if (currentInstantBatteryPercent <= Constants.BATTERY_LOW_THRESHOLD) {
                            BtLog.d(TAG, "Battery low scenario --Need to sync to server")
                            // Unlike the power-connected case, no charger flag is put in, and the
                            // sync type marks a low-battery sync.
                            val workerData = Data.Builder()
                                .putInt("SyncType", Constants.IMM_SYNC_BATTERYLOW)
                                .putInt("batteryLevel", currentInstantBatteryPercent)
                                .build()
                            val workManager = WorkManager.getInstance(context)
                            WorkerHandler.startImmediateSyncWorker(workManager, workerData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the remaining capacity as an integer percentage from BatteryManager at the moment of
     * the call, not from a cached sticky broadcast.
     */
    fun getBatteryLevel(context: Context?): Int {
        val batteryManager = context!!.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
}
