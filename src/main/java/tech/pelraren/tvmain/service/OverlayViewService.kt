/*
 * Keeps a full-screen overlay window over other apps while the view model reports block UI
 * screens, running as a foreground service. A start intent first posts the foreground
 * notification; the first start also launches a coroutine that collects
 * blockUiViewModel.blockUiScreens, sets the shared running flag and inflates the overlay. The
 * running flag and the observer job live in the companion, so they outlast one service instance,
 * and a repeat start only refreshes the notification and mScreenName. An empty screen list, a stop
 * intent or onDestroy removes the view, drops the notification, clears the flag and cancels the
 * observer.
 */
package tech.pelraren.tvmain.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.ui.blockui.BlockUiActivity
import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.ForegroundNotificationHelper
import tech.pelraren.tvmain.util.cancelIfActive

@AndroidEntryPoint(Service::class)
class OverlayViewService : Hilt_OverlayViewService() {
    private var mWindowManager: WindowManager? = null

    var mScreenName: String? = null

    private var mView: View? = null

    @Inject
    lateinit var blockUiViewModel: BlockUiViewModel

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Intents with no action or an unknown action do nothing. START_NOT_STICKY means the system
     * does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_OVERLAY -> {
                startNotificationPosting()
                // A non-empty extra makes drawOverlay show the cancel button and the current
                // screen text; null or empty shows the bare overlay.
                mScreenName = intent.getStringExtra("BlockUiIsActive")
                BtLog.d(
                    TAG,
                    "onStartCommand isOverlayServiceRunning = " +
                        "$isOverlayServiceRunning :: isBlockUiRunning => ${mScreenName?.isNotEmpty()}",
                )
                try {
                    // A start that arrives while the overlay is up posts the notification again
                    // but does not add a second view or observer.
                    if (!isOverlayServiceRunning) {
                        observerBlockUiScreens()
                        isOverlayServiceRunning = true
                        drawOverlay()
                    }
                } catch (e: Exception) {
                    BtLog.e(TAG, "Exception while starting overly ==> $e")
                    // Not drawn: the next start tries again, with an observer of its own.
                    isOverlayServiceRunning = false
                    cancelBlockUiJob()
                }
            }

            ACTION_STOP_OVERLAY -> {
                stopOverlayService()
            }
        }

        return START_NOT_STICKY
    }

    private fun startNotificationPosting() {
        BtLog.d(TAG, "startNotificationPosting Started")
        ForegroundNotificationHelper.createNotificationChannel(
            this,
            getString(R.string.foreground_service_notification_description),
        )

        ForegroundNotificationHelper.createGroupNotification(
            this,
            getString(R.string.app_name),
        )

        val notification =
            ForegroundNotificationHelper.buildNotification(
                this,
                getString(R.string.overlay_notification_secondarytext),
            )
        // On Android 14 and later startForeground takes a service type, which must match the type
        // declared for this service in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                SERVICE_ID,
                notification.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
            )
        } else {
            startForeground(SERVICE_ID, notification.build())
        }
    }

    /**
     * The service keeps running after this returns. If removeView throws, the remaining steps are
     * skipped and the exception is only logged.
     */
    fun stopOverlayService() {
        BtLog.d(TAG, "stopOverlayService mWindowManager = $mWindowManager : view = $mView")
        try {
            if (null != mView && mWindowManager != null) mWindowManager!!.removeView(mView!!)
            // Nulling the view lets a later call or onDestroy skip removeView instead of removing
            // it twice.
            mView = null
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            isOverlayServiceRunning = false
            cancelBlockUiJob()
        } catch (e: Exception) {
            BtLog.e(TAG, "stopOverlayService exception ==> $e")
            e.printStackTrace(System.out)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BtLog.d(TAG, "onDestroy mWindowManager = $mWindowManager : view = $mView")
        // After stopOverlayService has run, mView is null, so the view is not removed a second
        // time.
        if (null != mView && mWindowManager != null) mWindowManager!!.removeView(mView!!)
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        isOverlayServiceRunning = false
        cancelBlockUiJob()
    }

    private fun drawOverlay() {
        BtLog.d(TAG, "drawOverlay started..")
        mWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val inflater =
            applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The null root means the layout's own root parameters are ignored; the size comes from
        // the window layout params.
        mView = inflater.inflate(R.layout.overlay_screen, null)
        var windowLayoutParams = getWindowLayoutParams()

        val btnCancel = mView?.findViewById<Button>(R.id.btnCancel)
        val overlayTextTV = mView?.findViewById<TextView>(R.id.overlay_text)

        if (mScreenName.isNullOrEmpty()) {
            btnCancel?.visibility = View.GONE
            mWindowManager?.addView(mView, windowLayoutParams)
        } else {
            val currentRunningScreen = blockUiViewModel.getCurrentRunningScreen()
            overlayTextTV?.text = currentRunningScreen
            btnCancel?.visibility = View.VISIBLE
            // The block UI activity opens only while screens remain. The service then stops itself
            // either way, and onDestroy does the cleanup.
            btnCancel?.setOnClickListener {
                if (blockUiViewModel.blockUiScreens.value.isNotEmpty()) {
                    startBlockUiActivity()
                }
                stopSelf()
            }
            mWindowManager?.addView(mView, windowLayoutParams)
        }
        BtLog.d(TAG, "drawOverlay ended..")
    }

    /**
     * From Android O on, TYPE_APPLICATION_OVERLAY is the overlay window type for apps.
     * FLAG_NOT_FOCUSABLE sends key input to the window behind, while the overlay still covers the
     * whole screen.
     */
    private fun getWindowLayoutParams(): LayoutParams {
        val LAYOUT_FLAG: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                LayoutParams.TYPE_SYSTEM_ALERT
            }

        return LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            LAYOUT_FLAG,
            LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        )
    }

    private fun observerBlockUiScreens() {
        blockUiScreensObserverJob =
            coroutineScope.launch {
                blockUiViewModel.blockUiScreens.collect { screens ->
                    BtLog.d(TAG, "In overlay service blockUiScreens ==> $screens")
                    if (screens.isNotEmpty()) {
                        // This only changes the field. The view that is already drawn is not
                        // redrawn.
                        mScreenName = "BlockUiRunning"
                    } else {
                        mScreenName = null
                        // An empty list removes the overlay from inside the collector. The
                        // coroutine keeps collecting until the cancel launched by
                        // stopOverlayService runs.
                        stopOverlayService()
                    }
                }
            }
    }

    private fun cancelBlockUiJob() {
        // Cancellation runs in a separate coroutine on the shared scope, so it can finish after
        // this method returns. It cancels the observer running now, not one a later start makes.
        val job = blockUiScreensObserverJob
        coroutineScope.launch {
            job.cancelIfActive()
        }
    }

    private fun startBlockUiActivity() {
        val intent = Intent(applicationContext, BlockUiActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context. Paired with it,
        // CLEAR_TASK clears the activity's existing task before launching.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS
        applicationContext.startActivity(intent)
    }

    companion object {
        const val ACTION_START_OVERLAY = "ACTION_START_OVERLAY"
        const val ACTION_STOP_OVERLAY = "ACTION_STOP_OVERLAY"

        /**
         * Both fields are process-wide, so a new service instance sees the running flag and the
         * observer job left by an earlier one.
         */
        var isOverlayServiceRunning: Boolean = false
        var blockUiScreensObserverJob: Job? = null

        private const val TAG = "OVERLAY_SERVICE"
        /**
         * The id passed to startForeground must not be zero.
         */
        private const val SERVICE_ID = 2
    }
}
