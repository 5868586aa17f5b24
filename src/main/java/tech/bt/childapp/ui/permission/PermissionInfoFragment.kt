package tech.bt.childapp.ui.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentPermissionInfoBinding

/**
 * First screen after a new login: why the app needs its permissions. Okay opens the permission list.
 */
@AndroidEntryPoint(Fragment::class)
class PermissionInfoFragment : Hilt_PermissionInfoFragment() {
    private var _binding: FragmentPermissionInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPermissionInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOkay.setOnClickListener {
            findNavController().navigate(R.id.permissionFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
