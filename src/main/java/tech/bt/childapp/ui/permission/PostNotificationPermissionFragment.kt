package tech.bt.childapp.ui.permission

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
import tech.bt.childapp.databinding.FragmentPostNotificationPermissionBinding

/**
 * Guided screen for row 9 of the permission list (showing notifications, Android 13 and above).
 * Later, or the grant, leads to phoneStatePermissionFragment.
 */
@AndroidEntryPoint(Fragment::class)
class PostNotificationPermissionFragment : Hilt_PostNotificationPermissionFragment() {
    private var _binding: FragmentPostNotificationPermissionBinding? = null
    private val binding get() = _binding!!
    private var player: YouTubePlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPostNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )

        binding.apply {
            btnAllowPermission.setOnClickListener {
                requestPostNotificationPermission()
            }

            tvLater.setOnClickListener {
                navigateToNext()
            }

            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            ivClose.setOnClickListener {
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
                setupYouTubePlayer()
                player?.loadVideo(getString(R.string.battery_video_id), 0f)
            }
        }
    }

    private fun setupYouTubePlayer() {
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                player = youTubePlayer
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                Log.e(TAG, error.toString())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Returning from the system screen: once granted, move on.
        if (PermissionsUtility.isPostNotificationPermissionGranted(requireContext())) {
            navigateToNext()
        }
    }

    private fun navigateToNext() {
        findNavController().navigate(R.id.phoneStatePermissionFragment)
    }

    private fun requestPostNotificationPermission() {
        if (!PermissionsUtility.isPostNotificationPermissionGranted(requireContext())) {
            PermissionsUtility.requestNotificationPermission(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.youtubePlayerView.release()
        _binding = null
    }

    companion object {
        private const val TAG = "PostNotificationPermissionFragment"
    }
}
