package tech.pelraren.tvmain.receiver

import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import androidx.work.WorkManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import tech.pelraren.tvmain.domain.business.AppAccessManager
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.WorkerStateHandler
import android.content.BroadcastReceiver

private const val TAG = "SCREEN_STATE_RECEIVER"

@AndroidEntryPoint(BroadcastReceiver::class)
class ScreenStateReceiver : Hilt_ScreenStateReceiver() {

    @Inject
    lateinit var appAccessManager: AppAccessManager

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        BtLog.d(TAG, "Intent action:-> ${intent?.action}")
        // A null intent has a null action and falls to the unknown branch.
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> {
                BtLog.d(TAG, "Received ACTION_SCREEN_ON")
                return
            }

            Intent.ACTION_SCREEN_OFF -> {
                BtLog.d(TAG, "Received ACTION_SCREEN_OFF")
                // WorkManager needs a context, so a null context skips the keep-alive.
                context?.let {
                    val workerAliveHandler = WorkerStateHandler()
                    workerAliveHandler.keepWorkerAlive(WorkManager.getInstance(it))
                }
                return
            }

            Intent.ACTION_CONFIGURATION_CHANGED -> {
                BtLog.d(TAG, "Received ACTION_CONFIGURATION_CHANGED")
                val currentOrientation = context?.resources?.configuration?.orientation

                // Landscape and portrait both recompute the display size; undefined orientation or
                // a null context recomputes nothing.
                when (currentOrientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        appAccessManager.calculateScreenDisplaySize()
                        return
                    }

                    Configuration.ORIENTATION_PORTRAIT -> {
                        appAccessManager.calculateScreenDisplaySize()
                        return
                    }
                }
                return
            }

            else -> BtLog.d(TAG, "Received unknown intent ==> ${intent?.action}")
        }
    }
}
