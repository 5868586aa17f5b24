package tech.pelraren.tvmain.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns the id on insert. It sits outside the constructor, so data-class equals, hashCode
 * and copy ignore it.
 */
@Entity(tableName = "web_access")
data class BlockedWebsitesEntity(
    @ColumnInfo(name = "blockedlinks") val blockedLink: String,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
