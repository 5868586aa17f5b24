/*
 * Stores a single running total of app foreground time together with when it was last computed,
 * and reads it back or deletes it.
 */
package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.AppForegroundTimeEntity

@Dao
interface AppForegroundTimeDao {
    //insert foreground time
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertForegroundTimeDetails(appForegroundTimeEntity: AppForegroundTimeEntity)

    /**
     * The WHERE literal equals the entity's default key, so this reads the one row written with
     * that default; null means nothing is stored or it was deleted.
     */
    @Query("select * from AppForegroundTimeEntity " +
            "where foregroundTimeConstantString='foregroundTimeConstantString' " +
            "order by lastFTCalculatedTimestamp DESC " +
            "limit 1")
    fun getForegroundTimeDetails(): AppForegroundTimeEntity?

    @Query("delete from AppForegroundTimeEntity")
    suspend fun deleteAllStoredTime()
}
