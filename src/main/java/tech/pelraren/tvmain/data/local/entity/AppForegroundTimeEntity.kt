/*
 * Room row holding the total foreground time and the timestamp at which it was last computed.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "AppForegroundTimeEntity",
)
/**
 * Every row built with the default key shares one primary key, so under REPLACE at most one such
 * row is kept.
 */
data class AppForegroundTimeEntity(
    @PrimaryKey
    val foregroundTimeConstantString: String="foregroundTimeConstantString",
    val lastFTCalculatedTimestamp: Long,
    val totalforegroundtime: Long)
