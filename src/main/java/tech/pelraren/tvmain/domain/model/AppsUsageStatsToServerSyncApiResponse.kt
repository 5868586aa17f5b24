/*
 * Gson-mapped reply exposing only the nullable "Response" status block to callers.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class AppsUsageStatsToServerSyncApiResponse (
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null
)
