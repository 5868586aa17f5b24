/*
 * Gson-mapped reply that carries only an optional status block under the Response key.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class ObjDetectionApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null
)
