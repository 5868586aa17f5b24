package tech.pelraren.tvmain.data.local.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tech.pelraren.tvmain.domain.model.ContactDetails

/**
 * Stores a contact list as one JSON text column and reads it back.
 */
class ContactDetailsConverter {
    @TypeConverter
    fun fromContactDetailsList(value: List<ContactDetails>): String {
        // The TypeToken keeps the element type, which is erased at runtime, so Gson writes the
        // items as ContactDetails.
        return Gson().toJson(value, object : TypeToken<List<ContactDetails>>() {}.type)
    }

    @TypeConverter
    fun toContactDetailsList(value: String): List<ContactDetails> {
        return Gson().fromJson(value, object : TypeToken<List<ContactDetails>>() {}.type)
    }
}
