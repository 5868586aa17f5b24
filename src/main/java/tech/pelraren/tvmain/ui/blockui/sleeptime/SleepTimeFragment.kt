/*
 * Shows a sleep-time block screen whose only action opens the phone dialer, and reports to the
 * shared BlockUiViewModel whether this screen is on show. onResume reports VISIBLE and clears
 * isDialer, while onPause reports INVISIBLE unless the pause came from the dial button launching
 * ACTION_DIAL. The view binding exists only between onCreateView and onDestroyView.
 */
package tech.pelraren.tvmain.ui.blockui.sleeptime

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.pelraren.tvmain.databinding.FragmentSleepTimeBinding
import tech.pelraren.tvmain.ui.blockui.ActivityVisibility
import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel

@AndroidEntryPoint(Fragment::class)
class SleepTimeFragment : Hilt_SleepTimeFragment() {

    private var _binding: FragmentSleepTimeBinding? = null

    @Inject
    lateinit var blockUiViewModel: BlockUiViewModel

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    // Set while the dialer is opened so that pausing for it does not mark the block screen invisible
    private var isDialer = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSleepTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icCallDial.setOnClickListener {
            // Set before startActivity because the dialer covering this screen triggers onPause,
            // which reads the flag.
            isDialer = true
            startActivity(Intent(Intent.ACTION_DIAL))
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on return so any later pause for another reason marks the screen invisible
        // again.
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
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on.
        _binding = null
    }
}
