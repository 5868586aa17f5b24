package tech.bt.childapp.ui.permission

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentUsageStatsPermissionBinding

/**
 * Guided screen for row 3 of the permission list (usage access). Later, or the grant, leads to
 * locationPermissionFragment.
 */
@AndroidEntryPoint(GuidedPermissionFragment::class)
class UsageStatsPermissionFragment : Hilt_UsageStatsPermissionFragment() {
    override val nextDestination = R.id.locationPermissionFragment

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentUsageStatsPermissionBinding.inflate(inflater, container, false).run {
            GuideViews(root, btnAllowPermission, tvLater, ivBack, ivClose, ivGetHelp, youtubePlayerView)
        }

    override fun isPermissionGranted() = PermissionsUtility.isPackageUsageStatsPermissionGranted(requireContext())

    override fun requestPermission() {
        if (!isPermissionGranted()) {
            PermissionsUtility.requestPackageUsageStatsPermission(requireContext())
        }
    }
}
