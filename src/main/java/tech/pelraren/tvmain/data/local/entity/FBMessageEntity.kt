package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * contactID is a plain Int here. No foreign key is declared.
 */
@Entity(tableName = "fbmessages")
data class FBMessageEntity(
    var contactName: String,
    var messageType: String,
    var message: String,
    var dateTime: Long,
    var contactID: Int,
    val packageName: String,
) {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

}
