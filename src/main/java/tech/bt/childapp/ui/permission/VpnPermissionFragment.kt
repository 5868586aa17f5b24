package tech.bt.childapp.ui.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentVpnPermissionBinding

/**
 * Guided screen for row 7 of the permission list (the local VPN that filters websites). Later, or
 * the grant, leads to notificationPermissionFragment.
 */
@AndroidEntryPoint(GuidedPermissionFragment::class)
class VpnPermissionFragment : Hilt_VpnPermissionFragment() {
    override val nextDestination = R.id.notificationPermissionFragment

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVpnPermissionBinding.inflate(inflater, container, false).run {
            GuideViews(root, btnAllowPermission, tvLater, ivBack, ivClose, ivGetHelp, youtubePlayerView)
        }

    override fun isPermissionGranted() = PermissionsUtility.isVpnPermissionGranted(requireContext())

    override fun requestPermission() {
        PermissionsUtility.requestVpnPermission(requireContext())
    }
}
