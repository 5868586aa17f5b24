/*
 * Gson-mapped reply whose only content is the nullable "Response" status block.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class AppsAvailableOnDeviceSyncApiResponse (
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null
)
