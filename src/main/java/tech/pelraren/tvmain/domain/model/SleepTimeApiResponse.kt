/*
 * Gson envelope for a sleep-time reply: a response status and a nullable list of per-day windows.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class SleepTimeApiResponse(
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("subscriberSleepTime")
    val sleepTimes: List<SleepTimeDetails>? = null,
)
