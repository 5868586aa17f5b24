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
import tech.bt.childapp.databinding.FragmentVpnPermissionBinding

/**
 * Guided screen for row 7 of the permission list (the local VPN that filters websites). Later, or
 * the grant, leads to notificationPermissionFragment.
 */
@AndroidEntryPoint(Fragment::class)
class VpnPermissionFragment : Hilt_VpnPermissionFragment() {
    private var _binding: FragmentVpnPermissionBinding? = null
    private val binding get() = _binding!!
    private var player: YouTubePlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVpnPermissionBinding.inflate(inflater, container, false)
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
                requestVpnPermission()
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
        if (PermissionsUtility.isVpnPermissionGranted(requireContext())) {
            navigateToNext()
        }
    }

    private fun navigateToNext() {
        findNavController().navigate(R.id.notificationPermissionFragment)
    }

    private fun requestVpnPermission() {
        PermissionsUtility.requestVpnPermission(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.youtubePlayerView.release()
        _binding = null
    }

    companion object {
        private const val TAG = "VpnPermissionFragment"
    }
}
