package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per stat: saving a stat again replaces its time.
 */
@Entity(tableName = "stats_last_synced_time")
data class StatsLastSyncedTimeEntity(
    @PrimaryKey
    val statsFor: String,
    val lastSyncedTime: Long
)
