/*
 * Shows the screen time block screen, with a call button that opens the dialer. Like the other
 * block fragments it reports VISIBLE on resume and INVISIBLE on pause. A pause caused by opening
 * the dialer is not reported, so the state stays VISIBLE while the user dials.
 */
package tech.pelraren.tvmain.ui.blockui.screentime

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.pelraren.tvmain.databinding.FragmentScreenTimeBinding
import tech.pelraren.tvmain.ui.blockui.ActivityVisibility
import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel

@AndroidEntryPoint(Fragment::class)
class ScreenTimeFragment : Hilt_ScreenTimeFragment() {

    private var mBinding: FragmentScreenTimeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = mBinding!!

    @Inject
    lateinit var blockUiViewModel: BlockUiViewModel

    // Set while the dialer is open so leaving for it does not mark the block screen invisible
    private var isDialer = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentScreenTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.icCallDial.setOnClickListener {
            // The flag must be set before startActivity so that the pause this launch causes is
            // skipped.
            isDialer = true
            startActivity(Intent(Intent.ACTION_DIAL))
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on return from the dialer so that a later pause is reported again.
        isDialer = false
        blockUiViewModel.updateActivityVisibility(ActivityVisibility.VISIBLE)
    }

    override fun onPause() {
        super.onPause()
        if (!isDialer) {
            blockUiViewModel.updateActivityVisibility(ActivityVisibility.INVISIBLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }


}
