/*
 * Gson model for one subscriber feature, where the JSON flag "isFeatureSubscribed" is exposed as
 * isFeatureEnabled.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class BtSubscribedFeatures(
    @SerializedName("featureId") val featureId: Int,
    @SerializedName("featureName") val featureName: String,
    @SerializedName("isFeatureSubscribed") val isFeatureEnabled: Boolean
)
