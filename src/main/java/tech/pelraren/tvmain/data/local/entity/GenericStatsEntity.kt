package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A plain class, so instances compare by reference. Omitted keys default to literal placeholder
 * strings.
 */
@Entity(tableName = "GenericTable")
class GenericStatsEntity(
    val keyFor: String = "keyFor",
    val keyData: String = "keyData",
    val keyStatus: Boolean,
) {
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
}
