package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.RequestedPermissionsEntity

@Dao
interface RequestedPermissionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRequestedPermission(requestedPermissions: List<RequestedPermissionsEntity>): List<Long>

    @Query("SELECT * FROM requested_permissions")
    fun getRequestedPermission(): List<RequestedPermissionsEntity>

    @Query("DELETE FROM requested_permissions")
    fun deleteRequestedPermission(): Int
}
