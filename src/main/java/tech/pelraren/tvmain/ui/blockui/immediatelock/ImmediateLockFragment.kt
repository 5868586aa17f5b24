/*
 * Shows the immediate-lock block screen that BlockUiActivity chooses, and reports its visibility
 * to BlockUiViewModel: VISIBLE on each resume, INVISIBLE on each pause. This way the view model's
 * state follows whether this screen is in the foreground.
 */
package tech.pelraren.tvmain.ui.blockui.immediatelock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.pelraren.tvmain.databinding.FragmentImmediateLockBinding
import tech.pelraren.tvmain.ui.blockui.ActivityVisibility
import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel

@AndroidEntryPoint(Fragment::class)
class ImmediateLockFragment : Hilt_ImmediateLockFragment() {

    private var mBinding: FragmentImmediateLockBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that window throws.
     */
    private val binding get() = mBinding!!

    @Inject
    lateinit var blockUiViewModel: BlockUiViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentImmediateLockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        blockUiViewModel.updateActivityVisibility(ActivityVisibility.VISIBLE)
    }

    override fun onPause() {
        super.onPause()
        // Pause comes before any stop or destroy, so the state turns INVISIBLE as soon as this
        // screen leaves the foreground.
        blockUiViewModel.updateActivityVisibility(ActivityVisibility.INVISIBLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so a fragment kept on the back stack holds no old view hierarchy.
        mBinding = null
    }


}
