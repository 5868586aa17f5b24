package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Request item for updateSubscriberPermissions; only the assigned permission id is sent.
 */
data class UpdateRequestedPermissionRequest(
    @SerializedName("assignedPermissionId") val assignedPermissionId: String
)
