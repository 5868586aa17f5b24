package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A permission the parent asked the child device to grant; one row per permissionId.
 */
@Entity(tableName = "requested_permissions")
data class RequestedPermissionsEntity(
    @PrimaryKey
    val permissionId: String,
    val permission: String,
    val permissionType: String,
    val isEnabled: Boolean,
    val isRequested: Boolean
)
