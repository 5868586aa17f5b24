package tech.pelraren.tvmain.ui.textprocessing.btservice

import android.accessibilityservice.AccessibilityService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.domain.business.AppAccessManager
import tech.pelraren.tvmain.receiver.BatteryStateReceiver
import tech.pelraren.tvmain.receiver.ScreenStateReceiver
import tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker.TvAltBalajiTracker
import tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker.TvAmazonPrimeTracker
import tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker.TvDisneyTracker
import tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker.TvJioCinemaTracker
import tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker.TvNetflixTracker
import tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker.TvSonyLivTracker
import tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker.TvZee5Tracker
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "BT_ACCESSIBILITY_SERVICE"

/**
 * The accessibility service (R.xml.serviceconfig): reports each full-screen window's app to
 * AppAccessManager as the topmost app, and hands every event to the TV trackers. While it runs it
 * holds the receivers of broadcasts that only reach receivers registered at run time: screen
 * state and configuration (ScreenStateReceiver), charger and battery low (BatteryStateReceiver).
 */
@AndroidEntryPoint(AccessibilityService::class)
class BTAccessibilityService : Hilt_BTAccessibilityService() {

    @Inject
    lateinit var appAccessManager: AppAccessManager

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var tvAltBalajiTracker: TvAltBalajiTracker

    @Inject
    lateinit var tvAmazonPrimeTracker: TvAmazonPrimeTracker

    @Inject
    lateinit var tvDisneyTracker: TvDisneyTracker

    @Inject
    lateinit var tvJioCinemaTracker: TvJioCinemaTracker

    @Inject
    lateinit var tvNetflixTracker: TvNetflixTracker

    @Inject
    lateinit var tvSonyLivTracker: TvSonyLivTracker

    @Inject
    lateinit var tvZee5Tracker: TvZee5Tracker

    private val tvTrackers by lazy {
        listOf(tvAltBalajiTracker, tvAmazonPrimeTracker, tvDisneyTracker, tvJioCinemaTracker,
            tvNetflixTracker, tvSonyLivTracker, tvZee5Tracker)
    }

    private val screenStateReceiver = ScreenStateReceiver()

    private val batteryStateReceiver = BatteryStateReceiver()

    override fun onCreate() {
        super.onCreate()
        registerSystemReceiver(screenStateReceiver, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_CONFIGURATION_CHANGED)
        registerSystemReceiver(batteryStateReceiver, Intent.ACTION_POWER_CONNECTED, Intent.ACTION_BATTERY_LOW)
    }

    private fun registerSystemReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(screenStateReceiver)
        unregisterReceiver(batteryStateReceiver)
        super.onDestroy()
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        BtLog.d(TAG, "Accessibility service connected")
        appAccessManager.calculateScreenDisplaySize()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null) return
        val packageName = event.packageName?.toString()
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && packageName != null && isFullscreenWindow(event)) {
            coroutineScope.launch { appAccessManager.topmostAppChanged(packageName) }
        }
        tvTrackers.forEach { it.onAccessibilityEvent(event) }
    }

    /**
     * A window less tall than AppAccessManager's minimum for full screen (a dialog, a keyboard)
     * leaves the topmost app as it is. An event without its window counts as full screen.
     */
    private fun isFullscreenWindow(event: AccessibilityEvent): Boolean {
        val window = event.source ?: return true
        val bounds = Rect().also { window.getBoundsInScreen(it) }
        return bounds.height() >= appAccessManager.getMinSizeForFullscreen()
    }

    override fun onInterrupt() {
        BtLog.d(TAG, "Accessibility service interrupted")
    }
}
