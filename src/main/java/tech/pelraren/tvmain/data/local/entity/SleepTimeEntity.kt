/*
 * Defines the Room table SleepTimeTB: one row per weekday with an enabled flag and Int sleep start
 * and end values.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SleepTimeTB")
data class SleepTimeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val dayOfWeek: String,
    val isEnabled: Boolean,
    val sleepStart: Int,
    val sleepEnd: Int
)
