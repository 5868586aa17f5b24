/*
 * Gson reads these three fields by their own names; keyStatus falls back to false only when the
 * record is built in Kotlin without it.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class GenericStatsDetails(
    @SerializedName("keyFor") val keyFor: String,
    @SerializedName("keyData") val keyData: String,
    @SerializedName("keyStatus") val keyStatus: Boolean = false
)
