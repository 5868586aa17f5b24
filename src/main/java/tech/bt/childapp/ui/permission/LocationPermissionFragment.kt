/*
 * Asks for location access on a screen with a help video, then moves on to the storage permission
 * screen. The allow button starts the system request for fine and coarse location through an
 * activity-result launcher. Both its callback and onResume decide by reading the state from
 * PermissionsUtility, and they count only FOREGROUND_AND_BACKGROUND as granted. When the result
 * falls short, the callback shows a permission-required dialog instead of navigating. movedOn
 * keeps onResume from navigating more than once, and the player view is registered with the view
 * lifecycle.
 */
package tech.bt.childapp.ui.permission

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import dagger.hilt.android.AndroidEntryPoint
import tech.pelraren.tvmain.domain.model.LocationPermissionStatus
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentLocationPermissionBinding
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class LocationPermissionFragment : Hilt_LocationPermissionFragment() {

    private var _binding: FragmentLocationPermissionBinding? = null
    /**
     * Valid only between onCreateView and view destruction; onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set by the onReady listener once the embedded player is ready.
     */
    private var player: YouTubePlayer? = null
    /** Set once onResume has moved on with the grant, so coming back here with Back stays. */
    private var movedOn = false


    /**
     * Registered in a property initializer so the launcher exists before the fragment starts,
     * which the Activity Result API requires.
     */
    private val locationPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        BtLog.d(TAG, "Location permissions result => $isGranted")
        // The per-permission map is only logged; the branch reads the combined state, so fine and
        // coarse alone do not pass without background access.
        if (!isLocationPermissionGranted()) {
            PermissionUtil.showPermissionRequiredDialog(requireContext())
        } else {
            findNavController().navigate(R.id.storagePermissionFragment)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so it goes away with the view; the system back goes up the
        // stack like ivBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })

        binding.apply {
            // Different illustration on Android 13 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ivPermission.setImageResource(R.drawable.ic_location_permission)
            } else {
                ivPermission.setImageResource(R.drawable.ic_location_permission_1)
            }

            btnAllowPermission.setOnClickListener {
                // Both precision levels go into one request, and the result map reports each one
                // separately.
                val permissions = arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                )
                locationPermissionResult.launch(permissions)
            }

            // Skips this step without checking or requesting anything.
            tvLater.setOnClickListener {
                findNavController().navigate(R.id.storagePermissionFragment)
            }

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            ivClose.setOnClickListener {
                // Pausing goes through the ready callback, so it does not depend on the player
                // field being set.
                binding.youtubePlayerView.getYouTubePlayerWhenReady(
                    object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.pause() // Pause the video
                        }
                    })

                youtubePlayerView.isVisible = false
                ivClose.isVisible = false
            }

            ivGetHelp.setOnClickListener {
                youtubePlayerView.isVisible = true
                ivClose.isVisible = true
                // ivBack is hidden here, and the close handler does not show it again, so after
                // the video has been opened only the system back goes up.
                ivBack.isVisible = false
                // The load waits for the player to be ready, so the first tap plays the video too.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(getString(R.string.battery_video_id), 0F)
                    }
                })
            }
            setupYouTubePlayer()
        }
    }

    private fun setupYouTubePlayer() {
        binding.apply {
            // Once per view: registers the player view with the view's lifecycle, which releases
            // it with the view, and adds the listener.
            viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
            binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    player = youTubePlayer
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                    super.onError(youTubePlayer, error)
                    Log.e(TAG, error.toString())
                }
            })
        }
    }



    override fun onResume() {
        super.onResume()
        // This covers returning from system settings or the permission dialog. The check requires
        // both foreground and background access before moving on, which it does once.
        if (!movedOn && isLocationPermissionGranted()) {
            movedOn = true
            findNavController().navigate(R.id.storagePermissionFragment)
        }
    }


    private fun isLocationPermissionGranted(): Boolean {
        // The check is strict equality, so every other state, including foreground only, returns
        // false.
        return PermissionsUtility.getLocationPermissionState(requireContext()) == LocationPermissionStatus.FOREGROUND_AND_BACKGROUND
    }


    companion object {
        private const val TAG = "LocationPermissionFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped here; the player view is released through the lifecycle
        // observer added in setupYouTubePlayer.
        _binding = null
    }
}
