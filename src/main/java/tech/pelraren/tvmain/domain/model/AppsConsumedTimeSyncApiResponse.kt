/*
 * Gson-mapped reply carrying just the nullable status block under "Response".
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class AppsConsumedTimeSyncApiResponse (
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null
)
