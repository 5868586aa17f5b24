package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key when the row is inserted.
 */
@Entity(tableName = "ScreenTimeTB")
data class ScreenTimeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,//setting it a default value, so that its not required to pass it when calling the constructor at the time of creating an object.
    val dayOfWeek: String,
    val isEnabled: Boolean,
    val allowedTime: String
)
