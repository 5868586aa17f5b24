/*
 * Shows a screen asking the user to enable an accessibility service, with a help video in an
 * embedded YouTube player. Tapping allow starts the system grant flow through PermissionsUtility.
 * Because the grant happens outside the app, onResume checks it on each return and navigates once
 * to the overlay permission screen, guarded by movedOn. The later link skips straight to that
 * screen, while ivBack and the system back both go up the navigation stack. The binding lives from
 * onCreateView to onDestroyView, where the player is released before the binding is cleared.
 */
package tech.bt.childapp.ui.permission

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import dagger.hilt.android.AndroidEntryPoint
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentAccessibilityPermissionBinding
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class AccessibilityPermissionFragment : Hilt_AccessibilityPermissionFragment() {

    /**
     * Backing field for binding; it is null outside the view's lifetime, so the fragment holds no
     * views after onDestroyView.
     */
    private var _binding: FragmentAccessibilityPermissionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code running while the
     * view exists may use it.
     */
    private val binding get() = _binding!!
    /**
     * Set by the listener in setupYouTubePlayer when the player reports ready.
     */
    private var player: YouTubePlayer? = null
    /** Set once onResume has moved on with the grant, so coming back here with Back stays. */
    private var movedOn = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccessibilityPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; it replaces the
        // activity's default back handling with a navigation up, the same as ivBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })

        binding.apply {
            // Different illustration on Android 13 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ivPermission.setImageResource(R.drawable.ic_accessibility)
            } else {
                ivPermission.setImageResource(R.drawable.ic_accessibility_1)
            }

            btnAllowPermission.setOnClickListener {
                requestAccessibilityPermission()
            }

            tvLater.setOnClickListener {
                findNavController().navigate(R.id.overlayPermissionFragment)
            }

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            ivClose.setOnClickListener {
                // Pausing goes through the ready callback rather than the player field, so it
                // still works when the player is not yet stored.
                binding.youtubePlayerView.getYouTubePlayerWhenReady(
                    object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.pause() // Pause the video
                        }
                    })

                // Hiding both views brings back the permission content; ivGetHelp shows them
                // again.
                youtubePlayerView.isVisible = false
                ivClose.isVisible = false
            }

            ivGetHelp.setOnClickListener {
                youtubePlayerView.isVisible = true
                ivClose.isVisible = true
                // The load waits for the player to be ready, so the first tap plays the video too.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(getString(R.string.accessibility_video_id), 0F)
                    }
                })
            }
            // Runs once for each created view, so a recreated view's player gets its own listener.
            setupYouTubePlayer()


            val spannable = SpannableString(getString(R.string.user_consent_by_enabling_accessibility))
            // Bolds characters 0 through 12 of the consent text; the string resource must hold at
            // least 13 characters or setSpan throws IndexOutOfBoundsException.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvUserConsent.text = spannable
        }
    }

    private fun setupYouTubePlayer() {
        binding.apply {
            binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    player = youTubePlayer
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                    super.onError(youTubePlayer, error)
                    // Errors are only logged; the player view stays visible as it is.
                    Log.e(TAG, error.toString())
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The release must come before _binding is cleared, because binding throws once _binding
        // is null.
        binding.youtubePlayerView.release()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The permission is granted in system settings, outside this app, so the check runs on
        // every return to this screen and moves on the first time it passes.
        if (!movedOn && PermissionsUtility.isAccessibilityPermissionGranted(requireContext(), BTAccessibilityService::class.java)) {
            movedOn = true
            findNavController().navigate(R.id.overlayPermissionFragment)
        }
    }

    /**
     * Accessibility Permission Control
     */
    private fun requestAccessibilityPermission() {
        try {
            // Opens the grant flow only when the service is not yet enabled; if it already is, the
            // tap does nothing.
            if (!PermissionsUtility.isAccessibilityPermissionGranted(requireContext(), BTAccessibilityService::class.java)) {
                PermissionsUtility.requestAccessibilityPermission(requireActivity())
            }
        } catch (e: Exception) {
            // Any exception from the check or the launch is logged and swallowed, so the user
            // stays on this screen.
            BtLog.d(TAG, "requestAccessibilityPermission: failed => $e")
        }
    }

    companion object {
        private const val TAG = "AccessibilityPermissionFragment"
    }
}
