/*
 * Room table row holding one video's detection summary: source, priority label, name, and for
 * seven content categories the highest score with a frame count, plus a timestamp and sync flag.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ObjDetectionVideoEntity(
    val filePath: String? = null,
    val fileSource: String? = null,
    val classificationPriority: String? = null,
    val videoName: String? = null,
    val weaponMaxScore: Float? = 0.0f,
    val weaponFrameCount: Int? = 0,
    val kissingMaxScore: Float? = 0.0f,
    val kissingFrameCount: Int? = 0,
    val pornographyMaxScore: Float? = 0.0f,
    val pornographyFrameCount: Int? = 0,
    val firearmSuicideMaxScore: Float? = 0.0f,
    val firearmSuicideFrameCount: Int? = 0,
    val suicideByWeaponMaxScore: Float? = 0.0f,
    val suicideByWeaponFrameCount: Int? = 0,
    val scantilycladMenMaxScore: Float? = 0.0f,
    val scantilycladMenFrameCount: Int? = 0,
    val scantilycladWomenMaxScore: Float? = 0.0f,
    val scantilycladWomenFrameCount: Int? = 0,
    val dateTime: Long? = null,
    val isSynced: Boolean? = false
) { @PrimaryKey(autoGenerate = true)

    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it; while
     * 0, Room generates the key on insert.
     */
    var id: Int=0 }
