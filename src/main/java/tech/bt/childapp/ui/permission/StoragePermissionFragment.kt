package tech.bt.childapp.ui.permission

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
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
import tech.bt.childapp.databinding.FragmentStoragePermissionBinding

/**
 * Guided screen for row 6 of the permission list (photos and videos, or storage before Android
 * 13). Later, or the grant, leads to vpnPermissionFragment.
 */
@AndroidEntryPoint(Fragment::class)
class StoragePermissionFragment : Hilt_StoragePermissionFragment() {
    private var _binding: FragmentStoragePermissionBinding? = null
    private val binding get() = _binding!!
    private var player: YouTubePlayer? = null

    private val storagePermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        BtLog.d(TAG, "Storage permissions result => $it")
        if (!isStoragePermissionsGranted()) {
            PermissionUtil.showPermissionRequiredDialog(requireContext())
        } else {
            navigateToNext()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoragePermissionBinding.inflate(inflater, container, false)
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
                requestStoragePermission()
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
        if (isStoragePermissionsGranted()) {
            navigateToNext()
        }
    }

    private fun navigateToNext() {
        findNavController().navigate(R.id.vpnPermissionFragment)
    }

    private fun requestStoragePermission() {
        // From API 33 media access uses the READ_MEDIA_* permissions instead of the external-storage pair.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
        storagePermissionResult.launch(permissions)
    }

    private fun isStoragePermissionsGranted(): Boolean =
        PermissionsUtility.isStoragePermissionsGranted(requireContext())

    override fun onDestroyView() {
        super.onDestroyView()
        binding.youtubePlayerView.release()
        _binding = null
    }

    companion object {
        private const val TAG = "StoragePermissionFragment"
    }
}
