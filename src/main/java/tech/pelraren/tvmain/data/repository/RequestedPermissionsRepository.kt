package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.data.local.entity.RequestedPermissionsEntity
import tech.pelraren.tvmain.domain.model.SubscriberRequestedPermission

/**
 * RequestedPermissionsRepository stores the permissions requested by the parent in the local
 * database.
 */
interface RequestedPermissionsRepository {

    /**
     * Replaces the stored requested permissions with the given ones.
     */
    fun insertRequestedPermissions(requestedPermissions: List<SubscriberRequestedPermission>)

    /**
     * Returns the stored requested permissions.
     */
    suspend fun getRequestedPermissions(): List<RequestedPermissionsEntity>

    /**
     * Deletes the stored requested permissions.
     */
    suspend fun deleteRequestedPermissions()
}
