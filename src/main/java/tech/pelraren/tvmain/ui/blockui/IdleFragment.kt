/*
 * Idle block screen fragment that inflates its layout and reports the block screen to
 * BlockUiViewModel as VISIBLE on resume and INVISIBLE on pause.
 */
package tech.pelraren.tvmain.ui.blockui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.pelraren.tvmain.databinding.FragmentIdleBinding

@AndroidEntryPoint(Fragment::class)
class IdleFragment : Hilt_IdleFragment() {

    private var mBinding: FragmentIdleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = mBinding!!

    @Inject
    lateinit var blockUiViewModel: BlockUiViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIdleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        blockUiViewModel.updateActivityVisibility(ActivityVisibility.VISIBLE)
    }

    override fun onPause() {
        super.onPause()
        blockUiViewModel.updateActivityVisibility(ActivityVisibility.INVISIBLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding with the view lets the view hierarchy be freed while the fragment
        // itself lives on.
        mBinding = null
    }

}
