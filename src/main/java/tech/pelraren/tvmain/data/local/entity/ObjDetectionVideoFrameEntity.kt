/*
 * Room table row linking a video file path to one frame path, kept in column framePaths, with a
 * sync flag.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ObjDetectionVideoFrameEntity"
)
data class ObjDetectionVideoFrameEntity(
    val filePath: String? = null,
    @ColumnInfo(name = "framePaths") val framePath: String? = null,
    val isSynced: Boolean? = false
) { @PrimaryKey(autoGenerate = true)

    /**
     * Outside the constructor, so equality ignores it; Room fills it on insert.
     */
    var id: Int=0 }
