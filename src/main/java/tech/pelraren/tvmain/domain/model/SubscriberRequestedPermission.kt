/*
 * Holds one subscriber permission, with separate enabled and requested flags.
 */
package tech.pelraren.tvmain.domain.model

data class SubscriberRequestedPermission(
    val subscriberId: String,
    val permissionId: String,
    val permission: String,
    val permissionType: String,
    val isEnabled: Boolean,
    val isRequested: Boolean
)
