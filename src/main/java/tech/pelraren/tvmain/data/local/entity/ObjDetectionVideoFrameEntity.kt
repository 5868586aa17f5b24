package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "obj_detection_video_frame"
)
data class ObjDetectionVideoFrameEntity(
    val filePath: String? = null,
    val framePath: String? = null,
    val isSynced: Boolean? = false
) { @PrimaryKey(autoGenerate = true)

    /**
     * Outside the constructor, so equality ignores it. 0 lets Room assign it.
     */
    var id: Int=0 }
