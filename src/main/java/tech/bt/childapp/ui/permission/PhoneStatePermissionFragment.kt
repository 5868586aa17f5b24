package tech.bt.childapp.ui.permission

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

import dagger.hilt.android.AndroidEntryPoint

import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentPhoneStatePermissionBinding
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class PhoneStatePermissionFragment : Hilt_PhoneStatePermissionFragment() {

    /**
     * Valid only between onCreateView and the view's destruction. Reading binding outside that
     * window throws.
     */
    private var _binding: FragmentPhoneStatePermissionBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null until the player reports onReady.
     */
    private var player: YouTubePlayer? = null
    /** Set once onResume has moved on with the grant, so coming back here with Back stays. */
    private var movedOn = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneStatePermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed along with the view. Back behaves
        // like ivBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })

        binding.apply {
            // Shows a different illustration on API 33 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ivPermission.setImageResource(R.drawable.ic_phone_state_permission)
            } else {
                ivPermission.setImageResource(R.drawable.ic_phone_state_permission_1)
            }

            btnAllowPermission.setOnClickListener {
                requestPhoneStatePermission()
            }

            // Skips to the battery step without granting this permission.
            tvLater.setOnClickListener {
                findNavController().navigate(R.id.batteryPermissionFragment)
            }

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            ivClose.setOnClickListener {
                // Pauses through the ready callback, so this also works before player has been
                // assigned.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.pause()
                    }
                })
                binding.youtubePlayerView.visibility = View.GONE
                ivClose.visibility = View.GONE
            }

            ivGetHelp.setOnClickListener {
                binding.youtubePlayerView.visibility = View.VISIBLE
                binding.ivClose.visibility = View.VISIBLE
                binding.ivBack.visibility = View.GONE
                // Restarts the video from 0 seconds on every tap; the load waits for the player to
                // be ready, so the first tap plays the video too.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(getString(R.string.battery_video_id), 0f)
                    }
                })
            }

            setupYouTubePlayer()
        }
    }

    private fun FragmentPhoneStatePermissionBinding.setupYouTubePlayer() {
        // Lets the player view follow the view's lifecycle events, so it is released with the view.
        viewLifecycleOwner.lifecycle.addObserver(youtubePlayerView)
        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                player = youTubePlayer
            }

            override fun onError(
                youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError
            ) {
                super.onError(youTubePlayer, error)
                Log.e(TAG, error.toString())
            }
        })
    }

    /**
     * Also runs on return from the system permission prompt. Once granted, the flow advances to
     * the battery step, including on first display if already granted, once.
     */
    override fun onResume() {
        super.onResume()
        if (!movedOn && PermissionsUtility.isPhoneStatePermissionsGranted(requireContext())) {
            movedOn = true
            findNavController().navigate(R.id.batteryPermissionFragment)
        }
    }

    companion object {
        private const val TAG = "PhoneStatePermissionFragment"
    }

    /**
     * Requests only when not yet granted. Any exception is logged at debug level and swallowed, so
     * the tap then has no visible effect.
     */
    private fun requestPhoneStatePermission() {
        try {
            if (!PermissionsUtility.isPhoneStatePermissionsGranted(requireContext()))
                PermissionsUtility.requestPhoneStatePermission(requireActivity())
        } catch (e: Exception) {
            BtLog.d(TAG, "requestPhoneStatePermission: failed => $e")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
