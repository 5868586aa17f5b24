/*
 * Returns a copy of a Contacts whose child phone numbers pass through
 * Cryptography.getDecryptedText, while childId and isIncomingCallEnabled carry over and the
 * receiver stays unmodified.
 */
@file:JvmName("ContactDetailsKt")

package tech.pelraren.tvmain.domain.model

import tech.pelraren.tvmain.util.Cryptography

fun Contacts.toNewContacts(): Contacts {
    val childContactList = mutableListOf<ContactDetails>()
    childContacts.forEach { contact ->
        val phoneNumber = getPhoneNumber(contact.phoneNumber)
        // Only phoneNumber changes, so the name, parent flag and picture come from the original
        // contact.
        childContactList.add(contact.copy(phoneNumber = phoneNumber))
    }
    return Contacts(
        childId = this.childId,
        childContacts = childContactList,
        isIncomingCallEnabled = this.isIncomingCallEnabled
    )
}

// Falls back to the stored value when it cannot be decrypted
private fun getPhoneNumber(phoneNumber: String): String {
    return Cryptography.getDecryptedText(phoneNumber, "PLACEHOLDER_KEY_", "PLACEHOLDER_IV__")
        ?: phoneNumber
}
