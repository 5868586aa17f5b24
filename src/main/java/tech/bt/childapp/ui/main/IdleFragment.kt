package tech.bt.childapp.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tech.bt.childapp.databinding.FragmentIdleBinding

/**
 * The logo alone, shown while MainActivity waits for the first auth state.
 */
@AndroidEntryPoint(Fragment::class)
class IdleFragment : Hilt_IdleFragment() {
    private var _binding: FragmentIdleBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIdleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
