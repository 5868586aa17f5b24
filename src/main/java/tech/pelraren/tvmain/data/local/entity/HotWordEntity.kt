package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One hot word sent by the server; the table holds the latest list only.
 */
@Entity(tableName = "hot_words")
data class HotWordEntity(
    @PrimaryKey val hotWord: String,
)
