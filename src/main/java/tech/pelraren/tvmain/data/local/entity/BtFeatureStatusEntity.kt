package tech.pelraren.tvmain.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "BtFeatureStatusEntity"
)
/**
 * featureId is the key and is not generated, so rows with a repeated featureId collide.
 */
data class BtFeatureStatusEntity(
    @PrimaryKey
    val featureId: Int,
    val featureName: String,
    @ColumnInfo(name = "isFeatureSubscribed") val isFeatureEnabled: Boolean
)
