/*
 * Gson-mapped reply with an optional status block and a lock flag that stays null unless the JSON
 * sends it.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class ImmediateLockStatusApiResponse(
    @SerializedName("Response") val btResponse: PelrarenApiResponse? = null,
    @SerializedName("isLocked") var isLocked: Boolean? = null
)
