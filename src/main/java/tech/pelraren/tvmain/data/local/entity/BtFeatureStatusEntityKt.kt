@file:JvmName("BtFeatureStatusEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures

/**
 * Field-for-field copy. A new column must be added here and in the reverse mapping.
 */
fun BtFeatureStatusEntity.toBtSubscribedFeatures() = BtSubscribedFeatures(
    featureId = featureId,
    isFeatureEnabled = isFeatureEnabled,
    featureName = featureName,
)

fun BtSubscribedFeatures.toBtFeatureStatusEntity() = BtFeatureStatusEntity(
    featureId = featureId,
    isFeatureEnabled = isFeatureEnabled,
    featureName = featureName
)
