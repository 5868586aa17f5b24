/*
 * Gson-mapped reply holding only the shared "Response" status, which is null when the key is
 * missing.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class GPSStatusApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null
)
