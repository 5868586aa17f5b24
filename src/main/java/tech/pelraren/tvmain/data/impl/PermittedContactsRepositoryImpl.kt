/*
 * Replaces and reads one stored permitted-contacts record through the DAO, launching writes on the
 * injected scope and waiting for them with join. Inserting clears the table first, so the new
 * record replaces the old one rather than adding to it. The incoming-call flag is read on the IO
 * dispatcher; the contact list is read on the caller's dispatcher.
 */
package tech.pelraren.tvmain.data.impl

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.local.dao.PermittedContactsDao
import tech.pelraren.tvmain.data.local.entity.toContact
import tech.pelraren.tvmain.data.local.entity.toContactEntity
import tech.pelraren.tvmain.data.repository.PermittedContactsRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.ContactDetails
import tech.pelraren.tvmain.domain.model.Contacts
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "PERMITTED_CONTACTS_REPO"

@Singleton
class PermittedContactsRepositoryImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val permittedContactsDao: PermittedContactsDao
) : PermittedContactsRepository {
    override suspend fun insertPermittedContacts(permittedContacts: Contacts) {
        coroutineScope.launch(ioDispatcher) {
            // The delete finishes before the insert, because deleteAllPermittedContacts joins its
            // own job.
            deleteAllPermittedContacts()
            permittedContactsDao.insertPermittedContacts(permittedContacts.toContactEntity())
            BtLog.d(TAG, "Inserted Contacts Success")
        }.join()
    }

    override suspend fun isIncomingCallEnabled(): Boolean {
        return coroutineScope {
            async(ioDispatcher) {
                // A missing record or a null mapping gives false, so the flag reads as disabled.
                val isAllowed = permittedContactsDao.getPermittedContacts()?.toContact()?.isIncomingCallEnabled ?: false
                BtLog.d(TAG, "isIncomingCallEnabled => $isAllowed")
                return@async isAllowed
            }.await()
        }
    }

    override suspend fun getPermittedContacts(): List<ContactDetails> {
        // With no stored record, the result is an empty list.
        val permittedContacts = permittedContactsDao.getPermittedContacts() ?: return emptyList()
        val contacts = permittedContacts.toContact().childContacts
        BtLog.d(TAG, "PermittedContacts => $contacts")
        return contacts
    }

    override suspend fun deleteAllPermittedContacts() {
        // This launch has no ioDispatcher, so it runs in the scope's own context. Join makes the
        // caller wait for it.
        coroutineScope.launch {
            permittedContactsDao.deleteAllPermittedContacts()
            BtLog.d(TAG, "Deleted all contacts")
        }.join()
    }
}
