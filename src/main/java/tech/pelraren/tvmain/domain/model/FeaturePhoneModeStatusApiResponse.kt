/*
 * Gson-mapped reply with the shared status and a feature-phone flag.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class FeaturePhoneModeStatusApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("isFeaturePhoneEnabled") var isFeaturePhoneEnabled: Boolean,
)
