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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import tech.bt.childapp.R

/**
 * What the guided screens for storage, VPN, usage access and posting notifications share: Allow
 * asks for the permission, Later (or the grant, seen on returning from the system screen) leads
 * to the next screen, back goes up, and Get help plays the guide video until it is closed.
 */
abstract class GuidedPermissionFragment : Fragment() {
    /** The views every guided layout has, taken from the screen's own binding. */
    protected class GuideViews(
        val root: View,
        val btnAllowPermission: View,
        val tvLater: View,
        val ivBack: View,
        val ivClose: View,
        val ivGetHelp: View,
        val youtubePlayerView: YouTubePlayerView,
    )

    private var _views: GuideViews? = null
    private val views get() = _views!!
    private var player: YouTubePlayer? = null
    /** Set once onResume has moved on with the grant, so coming back here with Back stays. */
    private var movedOn = false

    /** Where Later, or the grant, leads. */
    protected abstract val nextDestination: Int

    protected abstract fun inflateViews(inflater: LayoutInflater, container: ViewGroup?): GuideViews

    protected abstract fun isPermissionGranted(): Boolean

    protected abstract fun requestPermission()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _views = inflateViews(inflater, container)
        return views.root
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

        views.apply {
            btnAllowPermission.setOnClickListener {
                requestPermission()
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
                // The load waits for the player to be ready, so the first tap plays the video too.
                youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(getString(R.string.battery_video_id), 0f)
                    }
                })
            }
            setupYouTubePlayer()
        }
    }

    private fun setupYouTubePlayer() {
        views.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                player = youTubePlayer
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                Log.e(javaClass.simpleName, error.toString())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Returning from the system screen: once granted, move on (once).
        if (!movedOn && isPermissionGranted()) {
            movedOn = true
            navigateToNext()
        }
    }

    protected fun navigateToNext() {
        findNavController().navigate(nextDestination)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.youtubePlayerView.release()
        _views = null
    }
}
