/*
 * Room queries for per-app access rows and the list of blocked categories. Each app row carries
 * two independent flags: isBlocked, set per package, and isCategoryBlocked, set for every app in a
 * category. The reset queries clear a flag on every row. Calling them before the per-package or
 * per-category updates therefore leaves only the newly listed apps flagged. The Cursor-returning
 * queries hand back raw columns, which the caller reads and closes itself.
 */
package tech.pelraren.tvmain.data.local.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.AppAccessEntity
import tech.pelraren.tvmain.data.local.entity.BlockedCategoryEntity

@Dao
interface AppAccessDao {
    @Query("SELECT * FROM AppAccessEntity")
    fun getAppAccessDetails(): List<AppAccessEntity>

    @Query("SELECT * FROM BlockedCategoryEntity")
    fun getBlockedCategories(): List<BlockedCategoryEntity>

    /**
     * Returns only packages flagged through their category; rows with isBlocked alone set are not
     * listed.
     */
    @Query("select packageName from AppAccessEntity where isCategoryBlocked=1")
    fun getAllBlockedApps(): Cursor

    /**
     * packageName is the primary key, so the Cursor holds one row for a stored package and zero
     * rows otherwise.
     */
    @Query("select isAppExist from AppAccessEntity where packageName=:packageName")
    fun isAppAvailableInDB(packageName: String): Cursor

    /**
     * The columns come in the order isBlocked, isCategoryBlocked, each stored by Room as 0 or 1.
     */
    @Query("select isBlocked,isCategoryBlocked from AppAccessEntity where packageName=:packageName")
    fun isAppBlocked(packageName: String): Cursor

    /**
     * REPLACE overwrites the whole row for an existing packageName, flags included; one row id is
     * returned per entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppAccessDetails(appsInChildDevice: List<AppAccessEntity>): List<Long>

    /**
     * The default false clears isBlocked on every row, while true would block every app; the
     * result is the number of rows changed.
     */
    @Query("update AppAccessEntity set isBlocked =:unblock")
    fun resetAllAppsToUnBlock(unblock :Boolean=false): Int

    @Query("UPDATE AppAccessEntity SET isCategoryBlocked = 0")
    fun resetAllCategoryUnblocked():Int

    @Query("update AppAccessEntity set isBlocked = 1 where packageName=:packageName")
    fun updateBlockedList(packageName: String): Int

    /**
     * Matches appCategory exactly and returns zero when no stored app has that category.
     */
    @Query("update AppAccessEntity set isCategoryBlocked=1 where appCategory=:category")
    fun updateBlockedListBasedOnCategory(category: String): Int

    @Query("delete from BlockedCategoryEntity")
    fun deleteAllBlockedCategories(): Int

    /**
     * Each new entity has _id 0 and gets a fresh id, so REPLACE never finds a clash; clearing the
     * table first keeps names from repeating.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlockedCategories(blockedCategories: List<BlockedCategoryEntity>):List<Long>
}
