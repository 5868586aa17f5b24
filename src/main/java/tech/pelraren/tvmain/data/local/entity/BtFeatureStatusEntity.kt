package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "btFeatures"
)
/**
 * featureId is the key and is not generated, so rows with a repeated featureId collide.
 */
data class BtFeatureStatusEntity(
    @PrimaryKey
    val featureId: Int,
    val featureName: String,
    val isFeatureEnabled: Boolean
)
