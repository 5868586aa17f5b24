/*
 * Runs the onboarding step that asks for notification access and offers an optional help video in
 * an embedded YouTube player. The user grants this access in system settings, so the allow button
 * only opens settings, and onResume checks the grant each time the screen comes back. The movedOn
 * flag makes that automatic advance happen only once per fragment instance. navigateToNext picks
 * the next screen by Android version, and it serves both the Later button and the automatic
 * advance. The binding is valid only between onCreateView and onDestroyView.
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
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentNotificationPermissionBinding

@AndroidEntryPoint(Fragment::class)
class NotificationPermissionFragment : Hilt_NotificationPermissionFragment() {

    private var _binding: FragmentNotificationPermissionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the player view reports ready. The onReady listener in setupYouTubePlayer
     * assigns it.
     */
    private var player: YouTubePlayer? = null
    /** Set once onResume has moved on with the grant, so coming back here with Back stays. */
    private var movedOn = false

    companion object {
        private const val TAG = "NotificationPermissionFragment"
        private const val YOUTUBE_VIDEO_ID = "QWrZHgbiZCg"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Registered with viewLifecycleOwner, so the callback is removed when this view is
                // destroyed and is not stacked on a later view.
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )



        binding.apply {
            // API 33 and up shows one illustration. Older versions, for example API 31, show the
            // _1 variant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ivPermission.setImageResource(R.drawable.ic_notification_permission)
            } else {
                ivPermission.setImageResource(R.drawable.ic_notification_permission_1)
            }

            btnAllowPermission.setOnClickListener {
                // The result is not returned here. A grant is noticed later in onResume.
                requestNotificationPermission()
            }

            tvLater.setOnClickListener {
                // Skips without granting and goes to the same version-dependent screen as the
                // automatic advance.
                navigateToNext()
            }

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            ivClose.setOnClickListener {
                // If the player is not ready yet, the pause is queued until it is.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.pause()
                    }
                })
                // Hides only the player and the close button. ivBack keeps the GONE state that
                // ivGetHelp set.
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
                        // Starts the video from the battery_video_id string resource at second 0.
                        youTubePlayer.loadVideo(getString(R.string.battery_video_id), 0f)
                    }
                })
            }

            setupYouTubePlayer()
        }
    }

    private fun setupYouTubePlayer() {
        binding.apply {
            // Lets the player view follow this view's lifecycle rather than the fragment's, which
            // outlives the view on the back stack.
            viewLifecycleOwner.lifecycle.addObserver(youtubePlayerView)
            youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    player = youTubePlayer
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                    // Errors are only logged. The player view stays as it is.
                    Log.e(TAG, error.toString())
                }

            })
        }
    }

    /**
     * Notification access is granted in system settings outside the app, so returning here is
     * where a grant is noticed and the screen is skipped, once.
     */
    override fun onResume() {
        super.onResume()
        // Check if permission was granted while we were away (e.g., from settings)
        if (!movedOn && isNotificationPermissionsGranted()) {
            // Set before navigating, so a later onResume on this same instance does not navigate
            // again. The flag is not saved in a Bundle, so a newly created instance starts at
            // false.
            movedOn = true
            navigateToNext()
        }
    }

    private fun navigateToNext() {
        // TIRAMISU is API 33. For example, an API 34 device goes to
        // postNotificationPermissionFragment and an API 30 device goes to
        // phoneStatePermissionFragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13+, request POST_NOTIFICATIONS permission
            findNavController().navigate(R.id.postNotificationPermissionFragment)
        } else {
            // On Android 12 and below, skip to next permission
            findNavController().navigate(R.id.phoneStatePermissionFragment)
        }
    }

    private fun isNotificationPermissionsGranted(): Boolean {
        // Any exception from the check counts as not granted, so the screen stays instead of
        // crashing.
        return try {
            PermissionsUtility.iAccessNotificationPermissionGranted(requireContext())
        } catch (e: Exception) {
            BtLog.d(TAG, "For NotificationPermissions exception  => $e")
            false
        }
    }

    private fun requestNotificationPermission() {
        // Open Notification Access settings
        PermissionsUtility.requestAccessNotificationPermission(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must not be used after this point. Clearing it releases the view hierarchy
        // while the fragment stays on the back stack.
        _binding = null
    }
}
