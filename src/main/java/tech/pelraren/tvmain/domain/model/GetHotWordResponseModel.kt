/*
 * Gson-mapped reply that pairs the API status block with the hot-word payload, both read from JSON
 * keys.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class GetHotWordResponseModel(
    @SerializedName("Response") var pelrarenResponse: PelrarenApiResponse,
    @SerializedName("hotWords") var hotWordsData: HotWordsData,
)
