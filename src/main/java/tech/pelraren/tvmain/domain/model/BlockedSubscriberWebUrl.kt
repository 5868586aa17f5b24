package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

/**
 * One blocked web link as sent by the server in WebAccessResponseModel.blockedSubscriberWebUrls.
 */
data class BlockedSubscriberWebUrl(
    @SerializedName("url") val url: String
)
