/*
 * Gson model for the blocked-apps reply: a nullable "Response" object plus the "blockedCategories"
 * list, which is declared non-null.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class BlockedAppsApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("blockedCategories") val blockedCategoryDetails: List<BlockedCategoryDetails>,
)
