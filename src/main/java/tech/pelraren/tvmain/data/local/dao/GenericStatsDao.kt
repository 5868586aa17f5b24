package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.GenericStatsEntity

@Dao
interface GenericStatsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGenericStats(genericStats: GenericStatsEntity): Long

    @Query("UPDATE GenericTable SET keyData = :keyData WHERE keyFor = :keyFor")
    fun updateStats(keyData: String?, keyFor: String?): Int

    @Query("DELETE FROM GenericTable")
    fun deleteGenericStats(): Int

    @Query("SELECT * FROM GenericTable")
    fun getAllGenericStatsFromDB(): List<GenericStatsEntity>
}
