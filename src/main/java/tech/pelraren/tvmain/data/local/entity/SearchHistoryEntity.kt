/*
 * Defines the Room table SearchHistoryTB, one row per searched text with its package and Long
 * timestamp.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SearchHistoryTB")
data class SearchHistoryEntity(
    val packageName : String,
    val searchedText : String,
    val dateTime: Long,
){
    /**
     * Declared in the body, id is excluded from the data class equals, hashCode and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
