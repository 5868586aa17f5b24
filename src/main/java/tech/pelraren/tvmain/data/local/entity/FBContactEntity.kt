package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fbcontacts")
data class FBContactEntity(
    val contactName: String,
) {
    /**
     * Left at 0 until insert, when Room generates it. Being outside the constructor, it is
     * excluded from equality.
     */
    @PrimaryKey(autoGenerate = true)
    var contactID: Int = 0
}
