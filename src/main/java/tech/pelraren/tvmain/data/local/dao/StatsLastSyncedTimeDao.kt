/*
 * Stores and looks up last-synced-time records in the stats_last_synced_time table, selecting each
 * record by its statsFor value.
 */
package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.StatsLastSyncedTimeEntity

/**
 * The lookup is null when no row has that statsFor; the insert uses REPLACE, so a row that clashes
 * on its primary key is overwritten.
 */
@Dao
interface StatsLastSyncedTimeDao {

    //insert lastSyncedTimeDetails
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastSyncedTimeDetails(statsLastSyncedTimeEntity: StatsLastSyncedTimeEntity)

    //get lastSyncedTimeDetails
    @Query("SELECT * FROM stats_last_synced_time WHERE statsFor = :statsFor ")
    fun getLastSyncedTimeDetails(statsFor: String): StatsLastSyncedTimeEntity?

}
