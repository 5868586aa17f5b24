package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.FBContactEntity
import tech.pelraren.tvmain.data.local.entity.FBMessageEntity
import tech.pelraren.tvmain.data.local.entity.HotWordEntity
import tech.pelraren.tvmain.data.local.entity.SearchHistoryEntity

/**
 * The text processing tables' DAO. No call suspends, so each must run off the main thread.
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

    @Query("SELECT contactID FROM fbcontacts WHERE contactName = :contactName LIMIT 1")
    fun getContactId(contactName: String): Int?

    @Insert
    fun insertContact(contact: FBContactEntity): Long

    @Insert
    fun insertMessage(message: FBMessageEntity)

    @Insert
    fun insertSearchHistory(searchHistory: SearchHistoryEntity)
}
