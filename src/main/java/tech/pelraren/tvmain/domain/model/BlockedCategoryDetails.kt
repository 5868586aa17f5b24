/*
 * Gson model for one blocked category, read from the "categoryName" key.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class BlockedCategoryDetails(
    @SerializedName("categoryName") val categoryName: String,
)
