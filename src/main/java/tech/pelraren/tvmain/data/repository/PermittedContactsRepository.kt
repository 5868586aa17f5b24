package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.ContactDetails
import tech.pelraren.tvmain.domain.model.Contacts

/**
 * PermittedContactsRepository stores the contacts permitted by the parent in the local database.
 */
interface PermittedContactsRepository {

    /**
     * Replaces the stored permitted contacts with the given ones.
     */
    suspend fun insertPermittedContacts(permittedContacts: Contacts)

    /**
     * Returns whether incoming calls are enabled for the stored contacts.
     */
    suspend fun isIncomingCallEnabled(): Boolean

    /**
     * Returns the stored permitted contacts.
     */
    suspend fun getPermittedContacts(): List<ContactDetails>

    /**
     * Deletes all stored permitted contacts.
     */
    suspend fun deleteAllPermittedContacts()
}
