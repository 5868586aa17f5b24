/*
 * Holds the Response status and the blocked web URLs; the list's JSON key matches its field name.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class WebAccessResponseModel(
    @SerializedName("Response")
    val response: PelrarenApiResponse,
    val blockedSubscriberWebUrls: List<BlockedSubscriberWebUrl>
)
