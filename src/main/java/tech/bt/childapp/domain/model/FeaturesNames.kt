/*
 * Pairs a feature's display text with the resource id of its icon.
 */
package tech.bt.childapp.domain.model

data class FeaturesNames(
    val featureName: String,
    val iconResId: Int
)
