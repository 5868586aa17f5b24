/*
 * Gson-mapped reply holding the status block and the entries read from the "blockedApps" key; both
 * may be null.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class AppAccessApiResponse (
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("blockedApps")
    val appAccessDetails: List<AppAccessDetails>? = null
)
