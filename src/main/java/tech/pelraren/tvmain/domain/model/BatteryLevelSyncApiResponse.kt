/*
 * Gson model for a battery-level sync reply, holding only the nullable "Response" object.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class BatteryLevelSyncApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null
)
