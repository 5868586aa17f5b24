package tech.bt.childapp.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tech.bt.childapp.databinding.ItemOnboardingDetailsBinding
import tech.bt.childapp.domain.model.FeaturesNames

/**
 * One row per feature on the onboarding screen: its icon and its name.
 */
class FeaturesAdapter :
    ListAdapter<FeaturesNames, FeaturesAdapter.FeatureViewHolder>(FeaturesDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding =
            ItemOnboardingDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class FeatureViewHolder(private val binding: ItemOnboardingDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(feature: FeaturesNames) {
            binding.ivContentIcon.setImageResource(feature.iconResId)
            binding.txtSubtitle.text = feature.featureName
        }
    }
}

private val FeaturesDiffCallback = object : DiffUtil.ItemCallback<FeaturesNames>() {
    override fun areItemsTheSame(oldItem: FeaturesNames, newItem: FeaturesNames): Boolean =
        oldItem.featureName == newItem.featureName

    override fun areContentsTheSame(oldItem: FeaturesNames, newItem: FeaturesNames): Boolean =
        oldItem == newItem
}
