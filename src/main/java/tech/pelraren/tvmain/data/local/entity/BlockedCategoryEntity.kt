/*
 * Room row for one blocked category name.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("BlockedCategoryEntity")
data class BlockedCategoryEntity(
    val categoryName: String = "categoryName"
){
    /**
     * Declared outside the constructor, so it is left out of equals; 0 lets Room assign a fresh
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
}
