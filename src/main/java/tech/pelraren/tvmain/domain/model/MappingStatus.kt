package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the "newChildResponse" object returned by MapSubscriber; carries the id the server
 * assigned to this device.
 */
data class MappingStatus(
    @SerializedName("subscriberId") val subscriberId: String
)
