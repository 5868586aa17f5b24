/*
 * Gives access to the stored device auth record, either read once or observed as a Flow that emits
 * again whenever the table changes.
 */
package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import tech.pelraren.tvmain.data.local.entity.AuthEntity

@Dao
interface AuthDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAuthDetails(authEntity: AuthEntity): Long

    /**
     * There is no WHERE clause, so if several device ids were stored only the first row is
     * returned; the result is null when the table is empty.
     */
    @Query("SELECT * FROM AuthEntity")
    fun getAuthDetails(): AuthEntity?

    @Query("SELECT * FROM AuthEntity")
    fun getAuthDetailsAsFlow(): Flow<AuthEntity?>

    /**
     * Returns how many rows were removed, zero when none were stored.
     */
    @Query("DELETE FROM AuthEntity")
    fun deleteAuthDetails(): Int
}
