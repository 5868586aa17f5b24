package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.ContactEntity

@Dao
interface PermittedContactsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPermittedContacts(permittedContacts: ContactEntity)

    /**
     * Filters on a fixed contactType value, so one row of that type is expected.
     */
    @Query("SELECT * FROM permittedcontacts " +
            "WHERE contactType='permittedcontacts'")
    /**
     * Blocking query; it must run off the main thread.
     */
    fun getPermittedContacts(): ContactEntity

    /**
     * Clears every row, whatever its contactType.
     */
    @Query("DELETE FROM permittedcontacts")
    fun deleteAllPermittedContacts(): Unit
}
