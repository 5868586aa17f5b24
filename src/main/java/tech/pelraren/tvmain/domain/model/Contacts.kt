/*
 * Gson model for one child's contacts and incoming-call flag; the list defaults to empty when
 * built in Kotlin.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class Contacts(
    @SerializedName("childId")
    val childId: String,
    @SerializedName("isIncomingCallEnabled")
    val isIncomingCallEnabled: Boolean,
    @SerializedName("childContacts")
    val childContacts: List<ContactDetails> = emptyList(),
)
