package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.HotWordEntity

/**
 * The text processing tables' DAO. Neither call suspends, so both must run off the main thread.
 */
@Dao
interface TextProcessingDao {
    /**
     * A word sent twice is kept once.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHotWords(hotWords: List<HotWordEntity>)

    @Query("DELETE FROM hot_words")
    fun deleteAllHotWords()
}
