/*
 * Gson-mapped reply with an optional status block and a permission list read from a key equal to
 * its property name.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class GetRequestedPermissionResponse(
    @SerializedName("Response") val response: PelrarenApiResponse? = null,
    val subscriberRequestedPermissions: List<SubscriberRequestedPermission>
)
