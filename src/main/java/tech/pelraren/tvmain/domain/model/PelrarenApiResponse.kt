package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

//API response as sent by the server
data class PelrarenApiResponse(

    @SerializedName("httpStatus")
    var httpStatus: Int? = null,

    @SerializedName("pelrarenStatus")
    var pelrarenStatus: Int? = null,

    @SerializedName("pelrarenMessage")
    var pelrarenMessage: String = "null"
)
