/*
 * Stores blocked web links in web_access, reads back only their blockedlinks column as strings,
 * and deletes them all.
 */
package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.BlockedWebsitesEntity

@Dao
interface WebAccessDao {
    /**
     * No conflict strategy is set, so Room aborts the insert on a key clash.
     */
    @Insert
    fun insertBlockedWebLinks(blockedLinks: List<BlockedWebsitesEntity>)

    @Query("SELECT blockedlinks FROM web_access")
    fun getBlockedWebLinks(): List<String>

    @Query("DELETE FROM web_access")
    fun deleteAllBlockedWebLinks(): Int
}
