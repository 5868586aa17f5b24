package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import tech.pelraren.tvmain.data.local.entity.ScreenTimeEntity
import tech.pelraren.tvmain.data.local.entity.SleepTimeEntity

/**
 * The server sends the times of the whole week, so each insert replaces the stored week in one
 * transaction instead of adding rows next to the old ones.
 */
@Dao
interface SleepAndScreenTimeDao {
    @Transaction
    fun insertSleepTimeDetails(sleepTimes: List<SleepTimeEntity>): List<Long> {
        deleteAllSleepTimes()
        return insertSleepTimes(sleepTimes)
    }

    @Insert
    fun insertSleepTimes(sleepTimes: List<SleepTimeEntity>): List<Long>

    @Query("DELETE FROM SleepTimeTB")
    fun deleteAllSleepTimes(): Int

    @Query("SELECT * FROM SleepTimeTB")
    suspend fun getSleepTimeDetails(): List<SleepTimeEntity>

    @Transaction
    fun insertScreenTimeDetails(screenTimes: List<ScreenTimeEntity>): List<Long> {
        deleteAllScreenTimes()
        return insertScreenTimes(screenTimes)
    }

    @Insert
    fun insertScreenTimes(screenTimes: List<ScreenTimeEntity>): List<Long>

    @Query("DELETE FROM ScreenTimeTB")
    fun deleteAllScreenTimes(): Int

    @Query("SELECT * FROM ScreenTimeTB")
    suspend fun getScreenTimeDetails(): List<ScreenTimeEntity>
}
