package tech.bt.childapp.ui.permission

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.PermissionsUtility
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentStoragePermissionBinding

/**
 * Guided screen for row 6 of the permission list (photos and videos, or storage before Android
 * 13). Later, or the grant, leads to vpnPermissionFragment.
 */
@AndroidEntryPoint(GuidedPermissionFragment::class)
class StoragePermissionFragment : Hilt_StoragePermissionFragment() {
    override val nextDestination = R.id.vpnPermissionFragment

    private val storagePermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        BtLog.d(TAG, "Storage permissions result => $it")
        if (!isPermissionGranted()) {
            PermissionUtil.showPermissionRequiredDialog(requireContext())
        } else {
            navigateToNext()
        }
    }

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStoragePermissionBinding.inflate(inflater, container, false).run {
            GuideViews(root, btnAllowPermission, tvLater, ivBack, ivClose, ivGetHelp, youtubePlayerView)
        }

    override fun isPermissionGranted() = PermissionsUtility.isStoragePermissionsGranted(requireContext())

    override fun requestPermission() {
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

    companion object {
        private const val TAG = "StoragePermissionFragment"
    }
}
