/*
 * Shows a screen that asks the user to exempt the app from battery optimizations, with an optional
 * help video in an embedded YouTube player. Allow either opens the system exemption request or, if
 * the app is already exempt, runs the finish sequence; Later runs the finish sequence without the
 * grant. onResume re-checks the exemption after the user returns from the system dialog. The
 * finish sequence runs server syncs, worker scheduling and feature setup in a fixed order, then
 * marks permissions done in the shared view model and navigates to authCompleteFragment. Nearly
 * every step needs a network connection, and without one the screen only shows a toast.
 */
package tech.bt.childapp.ui.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.btmain.PelrarenFeatureManager
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.pelraren.tvmain.worker.WorkerHandler
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentBatteryPermissionBinding
import tech.bt.childapp.ui.main.MainViewModel
import tech.bt.childapp.util.InternetClass

@AndroidEntryPoint(Fragment::class)
class BatteryPermissionFragment : Hilt_BatteryPermissionFragment() {
    /**
     * Holds the view binding only while the view exists; the getter below throws if it is read
     * before onCreateView or after onDestroyView clears it.
     */
    private var _binding: FragmentBatteryPermissionBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in the player's onReady callback, so it stays null until the embedded player has
     * loaded.
     */
    private var player: YouTubePlayer? = null
    /** Set once onResume has moved on with the grant, so coming back here with Back stays. */
    private var movedOn = false
    private val viewModel : MainViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; onResume reads it, which is safe because a fragment's view is
     * created before it resumes.
     */
    private lateinit var checkInternet : InternetClass

    /**
     * Filled in by Hilt when the fragment is attached; allPermissionGiven uses it for every server
     * and feature step.
     */
    @Inject
    lateinit var pelrarenFeatureManager : PelrarenFeatureManager
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentBatteryPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkInternet = InternetClass(requireContext())
        // The callback is tied to viewLifecycleOwner, so it is removed with the view; Back then
        // moves up the navigation graph instead of using the activity's default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object:
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
        binding.apply {
            // On API 33 (Tiramisu) and above a different illustration is shown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                ivPermission.setImageResource(R.drawable.ic_battery_permission)
            }else{
                ivPermission.setImageResource(R.drawable.ic_battery_permission_1)
            }
            btnAllowPermission.setOnClickListener{
                requestLowBatteryPermission()
            }
            // Later skips the grant but still runs the finish sequence; it hides itself and
            // relabels the main button so the user sees progress. When offline only a toast
            // appears and the screen stays as it was, so the user can try again.
            tvLater.setOnClickListener {
                if(checkInternet.isNetworkConnected()){
                    tvLater.visibility = View.GONE
                    binding.btnAllowPermission.text = getString(R.string.please_wait)
                    allPermissionGiven()
                }else{
                    Toast.makeText(requireContext(),getString(R.string.no_internent),Toast.LENGTH_LONG).show()
                }
            }
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }
            ivClose.setOnClickListener {
                // The pause waits for the player to be ready, so a close tap made before loading
                // finishes still pauses once the player exists.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.pause()
                    }
                })
                youtubePlayerView.visibility = View.GONE
                ivClose.visibility = View.GONE
            }
            ivGetHelp.setOnClickListener {
                youtubePlayerView.visibility = View.VISIBLE
                ivClose.visibility = View.VISIBLE
                ivBack.visibility = View.GONE
                // The load waits for the player to be ready, so the first tap plays the video too.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(getString(R.string.battery_video_id), 0f)
                    }
                })
            }
            // Runs on each view creation, so the new player view gets its own listener.
            setupYouTubePlayer()
        }
    }

    private fun setupYouTubePlayer() {
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                player = youTubePlayer
            }

            // Errors are only logged; the player stays visible and nothing is retried.
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                Log.e(TAG,error.toString())
            }
        })
    }
    override fun onResume() {
        super.onResume()
        // onResume also runs on return from the system battery dialog, so this re-checks the
        // exemption each time the screen comes back, until it has moved on once.
        if(!movedOn && isIgnoringBatteryOptimizations()){
            // When offline it shows a toast and returns without setting movedOn, so the next
            // resume checks again.
            if(checkInternet.isNetworkConnected()){
                binding.tvLater.visibility = View.GONE
                binding.btnAllowPermission.text = getString(R.string.please_wait)
                movedOn = true
                allPermissionGiven()
                // The finish step runs once here, as Later's does; the checks below would run it twice.
                return
            }else{
                Toast.makeText(requireContext(),getString(R.string.no_internent),Toast.LENGTH_LONG).show()
                return
            }

            val getAllPermissionStatusList = getAllPermissionStatusList(requireContext())
            val notAllowedPermission = getAllPermissionStatusList.filterNot { it.isAllowed }
            if (notAllowedPermission.any()) {
                findNavController().navigate(R.id.authCompleteFragment)
            } else {
                if (checkInternet.isNetworkConnected()){
                    binding.btnAllowPermission.text = getString(R.string.please_wait)
                    allPermissionGiven()
                }
                else{
                    Toast.makeText(requireContext(),getString(R.string.no_internent),Toast.LENGTH_LONG).show()
                    return
                }
            }
        }
    }


    /**
     * Sends ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS with a package: URI for this app. No
     * result comes back to this fragment; the outcome is seen when onResume runs again.
     */
    private fun requestBatteryOptimizationPermission() {
        val packageName: String = requireContext().packageName
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:$packageName")
        requireActivity().startActivity(intent)
    }

    /**
     * If the app is not yet exempt, the request is handed to the system and onResume handles the
     * answer; if it is already exempt, the finish sequence runs at once, provided there is a
     * network.
     */
    private fun requestLowBatteryPermission() {
        if (!isIgnoringBatteryOptimizations()) {
            PermissionsUtility.requestBatteryOptimizationPermission(requireActivity())
            requestBatteryOptimizationPermission()
        }else{
            if(checkInternet.isNetworkConnected()){
                allPermissionGiven()
            }else{
                Toast.makeText(requireContext(),getString(R.string.no_internent),Toast.LENGTH_LONG).show()
                return
            }
        }
    }

    /**
     * Asks PowerManager whether this app's own package is on the system's battery-optimization
     * exemption list.
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)
    }


    /**
     * Each step starts as a child coroutine and is joined before the next one starts. Permission
     * status is synced before server settings are fetched, the worker is scheduled after that, and
     * features are set up last. If any child fails, the scope is cancelled and the error reaches
     * the catch below, which shows a retry toast. The scope is lifecycleScope, so the work is
     * cancelled if the fragment is destroyed.
     */
    private fun allPermissionGiven(){
        lifecycleScope.launch{
            // coroutineScope rethrows a failed step into the try, instead of failing this coroutine.
            try { coroutineScope {
                val setPermissionServer = launch {
                    pelrarenFeatureManager.syncPermissionsStatus()
                }
                setPermissionServer.join()
                // The six calls run one after another inside this single coroutine, so the hotword
                // worker starts only after every fetch has returned.
                val serverDetails = launch {
                    pelrarenFeatureManager.getSleepTimeFromServer()
                    pelrarenFeatureManager.getScreenTimeFromSever()
                    pelrarenFeatureManager.getGeofenceDetailsServer()
                    pelrarenFeatureManager.getAppDetailsFromServer()
                    pelrarenFeatureManager.getBlockedCategoriesFromServer()
                    pelrarenFeatureManager.startHotWordWorker()
                }
                serverDetails.join()

                val scheduleSyncJob = launch {
                    initializeShortTermSyncWorker()
                }
                scheduleSyncJob.join()

                val initOtherEssentialFeatures = launch {
                    pelrarenFeatureManager.initBtSubscribedFeatures()
                }
                initOtherEssentialFeatures.join()
                // These last two jobs are not joined explicitly, but coroutineScope still waits
                // for both before the try block ends; the navigation is launched on the Main
                // dispatcher.
                val updateAuthStatus = launch {
                    viewModel.updatePermissionFlow(true)
                }
                val navigateToNextTask = launch(Dispatchers.Main) {
                    findNavController().navigate(R.id.authCompleteFragment)
                }

            } }catch (e : Exception){
                Toast.makeText(requireContext(),getString(R.string.something_went_wrong_try_again),Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts a coroutine in lifecycleScope and joins it, so the caller suspends until
     * WorkerHandler has been handed the app-wide WorkManager instance.
     */
    private suspend fun initializeShortTermSyncWorker(){
        lifecycleScope.launch {
            val context = requireContext()
            WorkerHandler.startShortIntervalWorker(WorkManager.getInstance(context))
        }.join()
    }

    companion object{
        private const val TAG = "BatteryPermissionFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before the binding is cleared, because the binding is the only
        // reference to the player view.
        binding.youtubePlayerView.release()
        _binding = null
    }
}
