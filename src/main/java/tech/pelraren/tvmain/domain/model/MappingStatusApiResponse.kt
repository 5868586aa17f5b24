/*
 * Gson-mapped reply with an optional status block and a mapping status read from the
 * newChildResponse key.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class MappingStatusApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("newChildResponse") val mappingStatus: MappingStatus
)
