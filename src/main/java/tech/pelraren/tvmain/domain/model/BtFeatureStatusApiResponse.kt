/*
 * Gson model for the feature-status reply: a nullable "Response" object and an optional list of
 * subscriber features.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class BtFeatureStatusApiResponse(
    @SerializedName("Response") val btResponse: PelrarenApiResponse? = null,
    @SerializedName("subscriberFeatures") val subscriberFeatures: List<BtSubscribedFeatures>? = null
)
