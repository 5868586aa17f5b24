package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import tech.pelraren.tvmain.domain.model.ContactDetails

/**
 * One row per childId. childContacts is stored as a single JSON string through the converter.
 */
@Entity(tableName = "ContactEntity")
data class ContactEntity(
    @PrimaryKey
    val childId: String,
    val isIncomingCallEnabled: Boolean,
    @TypeConverters(ContactDetailsConverter::class)
    val childContacts: List<ContactDetails>,
)
