/*
 * Room table row storing one image's file path, source and type, a priority string, per-category
 * Float values defaulting to zero, a timestamp and a sync flag.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no table name given, Room names the table after the class, and every column is nullable.
 */
@Entity
data class ObjDetectionImageEntity(
    val filePath: String? = null,
    val fileSource: String? = null,
    val fileType: String? = null,
    val classificationPriority: String? = null,
    val childKiss: Float? = 0.0f,
    val weapon: Float? = 0.0f,
    val kissing: Float? = 0.0f,
    val pornography: Float? = 0.0f,
    val firearmSuicide: Float? = 0.0f,
    val suicideByWeapon: Float? = 0.0f,
    val scantilyCladMen: Float? = 0.0f,
    val scantilyCladWomen: Float? = 0.0f,
    val dateTime: Long? = null,
    val isSynced: Boolean? = false
) {
    /**
     * When this is left at 0, Room assigns the next id on insert; since it sits in the body,
     * equals and copy ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
}
