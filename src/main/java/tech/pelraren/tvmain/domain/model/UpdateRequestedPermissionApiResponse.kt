package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to updateSubscriberPermissions; only the "Response" status is read.
 */
data class UpdateRequestedPermissionApiResponse(
    @SerializedName("Response") val response: PelrarenApiResponse
)
