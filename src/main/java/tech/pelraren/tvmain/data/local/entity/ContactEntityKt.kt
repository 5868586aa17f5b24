@file:JvmName("ContactEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.Contacts

/**
 * The list reference is passed through in both directions, not rebuilt.
 */
fun Contacts.toContactEntity() = ContactEntity(
    childId = childId,
    isIncomingCallEnabled = isIncomingCallEnabled,
    childContacts = childContacts,
)

fun ContactEntity.toContact() = Contacts(
    childId = childId,
    isIncomingCallEnabled = isIncomingCallEnabled,
    childContacts = childContacts
)
