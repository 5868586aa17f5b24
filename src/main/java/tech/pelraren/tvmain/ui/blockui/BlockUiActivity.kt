/*
 * Hosts the block screen. While started, it collects the view model's set of active block types,
 * picks one screen by priority and makes that screen the navigation graph's start destination.
 * When the set is empty it finishes. Each resume schedules two refreshes five seconds later: the
 * immediate lock status from the server, and the sleep and screen time processing. The most
 * recently created instance is kept in the companion through the weakReference delegate.
 */
package tech.pelraren.tvmain.ui.blockui

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.databinding.ActivityBlockUiBinding
import tech.pelraren.tvmain.domain.model.BlockUiType
import tech.pelraren.tvmain.domain.model.ScreenType
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.weakReference
import javax.inject.Inject
import androidx.appcompat.app.AppCompatActivity

private const val TAG = "BLOCK_UI_ACTIVITY"

@AndroidEntryPoint(AppCompatActivity::class)
class BlockUiActivity : Hilt_BlockUiActivity() {
    companion object {
        /**
         * Set in each onCreate, so it refers to the most recently created instance.
         */
        var instanceOfActivity: Activity? by weakReference(null)
    }

    private lateinit var binding: ActivityBlockUiBinding

    @Inject
    lateinit var blockUiViewModel: BlockUiViewModel

    @Inject
    lateinit var immediateLockProcessing: ImmediateLockProcessing

    @Inject
    lateinit var sleepAndScreenTimeProcessing: SleepAndScreenTimeProcessing

    @Inject
    lateinit var coroutineScope: CoroutineScope


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockUiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BtLog.d(
            "BLOCK_UI_ACTIVITY",
            "==== BlockUiActivity onCreate() ===="
        )
        instanceOfActivity = this
        initUiEventObserver()
    }

    private fun initUiEventObserver() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start, and the StateFlow then delivers its current set again, so
            // the screen is chosen again after returning.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                blockUiViewModel.blockUiScreens.collect { screens ->
                    BtLog.d(
                        "BLOCK_UI_ACTIVITY",
                        "list of screen => $screens"
                    )
                    launch(Dispatchers.Main) {
                        // An empty set means no block is active, so the activity closes itself.
                        if (screens.isEmpty()) {
                            BtLog.d(
                                "BLOCK_UI_ACTIVITY",
                                "No screen to show finish the block ui Activity"
                            )
                            finish()
                        } else {
                            val screenToShow = screenToShowBlockUi(screens)
                            if (screenToShow != null) {
                                // Block types other than these three leave the current destination
                                // unchanged.
                                when (screenToShow) {
                                    ScreenType.IMMEDIATE_LOCK ->
                                        setStartDestination(R.id.immediateLockFragment)

                                    ScreenType.SLEEP_TIME ->
                                        setStartDestination(R.id.sleepTimeFragment)

                                    ScreenType.SCREEN_TIME ->
                                        setStartDestination(R.id.screenTimeFragment)

                                    else -> {}
                                }

                            } else {
                                finish()
                            }
                        }
                    }

                }
            }
        }
    }

    private fun setStartDestination(startDestId: Int) {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navCtrl = navHost.navController

        // A fresh graph is inflated on each call so its start destination can be set before it is
        // attached. Assigning navCtrl.graph then clears the back stack and shows that destination.
        val navGraph = navCtrl.navInflater.inflate(R.navigation.block_ui_nav_graph)
        navGraph.setStartDestination(startDestId)

        navCtrl.graph = navGraph
    }

    /**
     * Priority is immediate lock first, then sleep time, otherwise the first type in the set's
     * iteration order. For example, {SCREEN_TIME, SLEEP_TIME} gives SLEEP_TIME, {IMMEDIATE_LOCK,
     * SLEEP_TIME} gives IMMEDIATE_LOCK, and an empty set gives null.
     */
    private fun screenToShowBlockUi(
        blockUiScreens: Set<BlockUiType>
    ): ScreenType? {

        val screens = blockUiScreens.map {
            it.screenType
        }
        if (screens.isEmpty()) {
            return null
        }

        if (screens.contains(ScreenType.IMMEDIATE_LOCK)) {
            return ScreenType.IMMEDIATE_LOCK
        }

        if (screens.contains(ScreenType.SLEEP_TIME)) {
            return ScreenType.SLEEP_TIME
        }

        return screens.first()
    }


    private fun verifyBlockUiScreens() {
        BtLog.d(
            "BLOCK_UI_ACTIVITY",
            "Verifying Block Ui Screens..."
        )
        // after a 5 second delay, re-check the immediate lock status and the sleep/screen time state
        lifecycleScope.launch {
            // This runs on lifecycleScope, so destroying the activity within these five seconds
            // cancels the refresh; each resume schedules its own run.
            delay(5000L)
            // The two refreshes are separate child coroutines, so they run concurrently and
            // neither waits for the other.
            launch {
                immediateLockProcessing.getImmediateLockStatusFromServer()
            }
            launch {
                sleepAndScreenTimeProcessing.initSleepAndScreenTimeProcessing()
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        BtLog.d(
            "BLOCK_UI_ACTIVITY",
            "==== BlockUiActivity onResume() ===="
        )
        // Every resume, including the first one after onCreate, schedules the delayed re-check.
        verifyBlockUiScreens()
    }

    override fun onDestroy() {
        super.onDestroy()
        BtLog.d(
            "BLOCK_UI_ACTIVITY",
            "==== BlockUiActivity onDestroy() ===="
        )
    }
}
