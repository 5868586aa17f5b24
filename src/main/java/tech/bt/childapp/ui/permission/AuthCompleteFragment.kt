package tech.bt.childapp.ui.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tech.bt.childapp.databinding.FragmentAuthCompleteBinding

/**
 * Shown after the finish step has marked the permission flow done.
 */
@AndroidEntryPoint(Fragment::class)
class AuthCompleteFragment : Hilt_AuthCompleteFragment() {
    private var _binding: FragmentAuthCompleteBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
