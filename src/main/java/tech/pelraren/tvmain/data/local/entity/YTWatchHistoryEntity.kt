/*
 * Defines the Room table YTWatchHistoryTB, one row per watched video with package, channel, title,
 * URL and timestamp.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "YTWatchHistoryTB")
data class YTWatchHistoryEntity(
    val packageName : String,
    val channelName : String,
    val videoTitle : String,
    val videoURL : String,
    val dateTime: Long,
){
    /**
     * Kept outside the constructor, so two rows with equal fields compare equal despite different
     * ids.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
