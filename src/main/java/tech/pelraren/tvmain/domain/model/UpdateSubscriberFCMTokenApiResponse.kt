/*
 * Gson reply to a token update that wraps the status block read from the Response key.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class UpdateSubscriberFCMTokenApiResponse(
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null
)
