/*
 * Gson envelope for a screen-time reply: a response status and a nullable list of per-day limits.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class ScreenTimeApiResponse(
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("subscriberScreenTime")
    val screenTimes: List<ScreenTimeDetails>? = null,
)
