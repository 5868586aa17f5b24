/*
 * Runs the onboarding step for the overlay (draw over other apps) permission, alongside the same
 * embedded help video player as the other permission screens. The allow button opens the system
 * overlay settings only while the permission is missing. Each onResume re-checks the grant and
 * advances to usageStatsPermissionFragment once, using movedOn to avoid repeating. Unlike the
 * notification step, the next screen here does not depend on the Android version, and the grant
 * check has no exception handling. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package tech.bt.childapp.ui.permission

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import dagger.hilt.android.AndroidEntryPoint
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentOverlayPermissionBinding

@AndroidEntryPoint(Fragment::class)
class OverlayPermissionFragment : Hilt_OverlayPermissionFragment() {
    private var _binding: FragmentOverlayPermissionBinding? = null
    /**
     * Non-null access that throws outside the view's lifetime.
     */
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "OverlayPermissionFragment"
    }

    /**
     * Assigned in onReady and stays null until then.
     */
    private var player: YouTubePlayer? = null
    /** Set once onResume has moved on with the grant, so coming back here with Back stays. */
    private var movedOn = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the root, so the inflated view is not added to the
        // container here.
        _binding = FragmentOverlayPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Hardware Back does the same as ivBack: it pops one destination from the
                // navigation stack.
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        binding.apply {
            // On API 33 and up the plain drawable is used. Earlier versions get the _1 variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ivPermission.setImageResource(R.drawable.ic_overlay_permission)
            } else {
                ivPermission.setImageResource(R.drawable.ic_overlay_permission_1)
            }

            btnAllowPermission.setOnClickListener {
                // Returns right away. The outcome is picked up in onResume when the user comes
                // back from settings.
                requestOverlayPermission()
            }

            tvLater.setOnClickListener {
                // Skips without granting and goes to the same destination as the automatic
                // advance.
                findNavController().navigate(R.id.usageStatsPermissionFragment)
            }

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            ivClose.setOnClickListener {
                // The pause is applied whenever the player becomes ready, even if it is not ready
                // at tap time.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.pause()
                    }
                })
                // ivBack is not made visible again here. It stays as ivGetHelp left it.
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
                        // Plays from second 0 the video whose id is in the battery_video_id string
                        // resource.
                        youTubePlayer.loadVideo(getString(R.string.battery_video_id), 0f)
                    }
                })
            }

            setupYouTubePlayer()
        }
    }

    private fun setupYouTubePlayer() {
        binding.apply {
            // The player view is registered as an observer so it receives this view's lifecycle
            // events and is released with it.
            viewLifecycleOwner.lifecycle.addObserver(youtubePlayerView)
            youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // The only place player is assigned.
                    player = youTubePlayer
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                    // Failures are logged under TAG. The help view remains shown.
                    Log.e(TAG, error.toString())
                }

            })
        }
    }



    /**
     * Overlay access is granted in system settings, so the check runs on every return to this
     * screen and moves on the first time it finds it granted.
     */
    override fun onResume() {
        super.onResume()
        // Auto navigate if permission granted
        if (!movedOn && PermissionsUtility.isOverlayPermissionGranted(requireContext())) {
            // The flag is flipped first, so returning to this same instance with Back does not
            // trigger another jump. A recreated fragment starts at false again.
            movedOn = true
            findNavController().navigate(R.id.usageStatsPermissionFragment)
        }
    }

    private fun requestOverlayPermission() {
        // Skipping the request when already granted keeps a tap from opening settings for no
        // reason.
        if (!PermissionsUtility.isOverlayPermissionGranted(requireContext())) {
            PermissionsUtility.requestOverlayPermission(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view on the
        // back stack.
        _binding = null
    }
}
