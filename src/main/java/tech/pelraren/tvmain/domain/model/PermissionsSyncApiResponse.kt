package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to syncSubscriberPermissions; only the "Response" status is read.
 */
data class PermissionsSyncApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null
)
