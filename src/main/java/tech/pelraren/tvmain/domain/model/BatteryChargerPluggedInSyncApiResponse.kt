/*
 * Gson-mapped reply whose sole field is the nullable "Response" status block.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class BatteryChargerPluggedInSyncApiResponse (
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null
)
