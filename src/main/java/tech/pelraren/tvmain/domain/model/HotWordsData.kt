/*
 * Hot-word payload that Gson maps from JSON: the list of words, a maximum length and a version
 * number.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class HotWordsData(
    @SerializedName("hotWords") var hotWordsList: List<String>,
    @SerializedName("MaxLength") var hotWordsMaxLength: Int,
    @SerializedName("version") var version: Double,
)
