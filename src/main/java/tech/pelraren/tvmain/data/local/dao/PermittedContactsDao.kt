/*
 * Keeps the permitted contacts as a ContactEntity row that is inserted with REPLACE, read back as
 * a single entity and cleared all at once.
 */
package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.ContactEntity

@Dao
interface PermittedContactsDao {
    /**
     * REPLACE only overwrites a row with the same primary key; a row with a different key is added
     * beside the old one, and the read then returns just one of them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPermittedContacts(permittedContacts: ContactEntity)

    /**
     * Reads the first stored row; null when none is stored.
     */
    @Query("SELECT * FROM ContactEntity")
    fun getPermittedContacts(): ContactEntity?

    @Query("DELETE FROM ContactEntity")
    fun deleteAllPermittedContacts(): Unit
}
