/*
 * Shows the onboarding screen: a vertical list of features, a button that moves to the auth
 * destination, and two text views that open policy pages in an outside app. The view binding is
 * created in onCreateView and cleared in onDestroyView, so binding may only be read between those
 * two calls.
 */
package tech.bt.childapp.ui.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import tech.bt.childapp.R
import tech.bt.childapp.databinding.FragmentOnboardingBinding
import tech.bt.childapp.domain.model.listOfFeatures
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class OnboardingFragment : Hilt_OnboardingFragment() {
    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val featureAdapter = FeaturesAdapter()
        binding.gridFeatures.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = featureAdapter
        }
        // A new adapter gets the same listOfFeatures each time the view is created.
        featureAdapter.submitList(listOfFeatures)
        binding.btnGetStarted.setOnClickListener {
            // Navigates by destination id within the current navigation graph.
            findNavController().navigate(R.id.authFragment)
        }

        // The link opens in whichever app handles ACTION_VIEW for it, outside this fragment's
        // navigation graph; with no such app the tap does nothing.
        binding.txtTermsOfService.setOnClickListener {
            (Intent(
                Intent.ACTION_VIEW,
                "https://www.app-vendor.example/policies/terms-of-service".toUri()
            ).also { try { startActivity(it) } catch (_: ActivityNotFoundException) {} })
        }
        // Same handling as the terms link: a missing handler app is swallowed.
        binding.txtPrivacyPolicy.setOnClickListener {
            (Intent(
                Intent.ACTION_VIEW,
                "https://www.app-vendor.example/policies/privacy-policy".toUri()
            ).also { try { startActivity(it) } catch (_: ActivityNotFoundException) {} })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, keeps no reference to the
        // destroyed view hierarchy.
        _binding = null
    }
}
