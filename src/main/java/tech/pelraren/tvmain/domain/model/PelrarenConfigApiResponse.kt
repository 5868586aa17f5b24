/*
 * Gson-mapped reply holding only the nullable status block under "Response".
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class PelrarenConfigApiResponse (
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null
)
