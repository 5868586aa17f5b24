package tech.pelraren.tvmain.domain.repository

import tech.pelraren.tvmain.domain.model.ContactDetails
import tech.pelraren.tvmain.domain.model.Contacts

/**
 * Interface to manage the logic for Permitted Contacts in Phone UI Mode.
 */
interface PermittedContactsProcessing {

    /**
     * Fetches the list of permitted contacts from the server.
     * This method retrieves contacts that are allowed to be accessed or interacted with.
     */
    suspend fun getPermittedContactsFromServer(isNeedToUpdateBtFlag: Boolean = false)

    /**
     * Saves the permitted contacts in the database.
     * This method stores the contacts that are allowed to be accessed or interacted with.
     * @param permittedContacts the list of permitted contacts to be saved.
     */
    fun savePermittedContactsInDB(permittedContacts: Contacts)

    /**
     * Get all contacts details from the local database.
     * This method retrieves all contacts that are saved in the database.
     * @return a list of ContactDetails objects containing the details of the contacts.
     */
    suspend fun getAllContactsDetailsFromLocalDb(): List<ContactDetails>

    /**
     * Checks if the phone number is allowed in block UI mode.
     * This method determines whether the given phone number is permitted to be accessed in the blocked UI mode.
     * @param phoneNumber the phone number to check
     * @return true if the phone number is allowed, false otherwise
     */
    suspend fun isThisPhoneNumberAllowedInBlockUiMode(phoneNumber: String): Boolean
}
