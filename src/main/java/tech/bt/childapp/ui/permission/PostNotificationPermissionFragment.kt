package tech.bt.childapp.ui.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentPostNotificationPermissionBinding

/**
 * Guided screen for row 9 of the permission list (showing notifications, Android 13 and above).
 * Later, or the grant, leads to phoneStatePermissionFragment.
 */
@AndroidEntryPoint(GuidedPermissionFragment::class)
class PostNotificationPermissionFragment : Hilt_PostNotificationPermissionFragment() {
    override val nextDestination = R.id.phoneStatePermissionFragment

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPostNotificationPermissionBinding.inflate(inflater, container, false).run {
            GuideViews(root, btnAllowPermission, tvLater, ivBack, ivClose, ivGetHelp, youtubePlayerView)
        }

    override fun isPermissionGranted() = PermissionsUtility.isPostNotificationPermissionGranted(requireContext())

    override fun requestPermission() {
        if (!isPermissionGranted()) {
            PermissionsUtility.requestNotificationPermission(requireActivity())
        }
    }
}
