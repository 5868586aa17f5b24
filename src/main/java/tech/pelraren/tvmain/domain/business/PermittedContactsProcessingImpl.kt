/*
 * Fetches a subscriber's permitted contacts from the server, stores them locally and decides
 * whether a phone number may get through in block UI mode. getPermittedContactsFromServer runs one
 * fetch job at a time on the IO dispatcher. A successful answer is saved through
 * savePermittedContactsInDB and may report a configuration change. The pending-report flag and the
 * job live in the companion object, so every instance shares them.
 * isThisPhoneNumberAllowedInBlockUiMode reads the stored contacts back through
 * getAllContactsDetailsFromLocalDb and matches numbers after trimming a country or trunk prefix.
 */
package tech.pelraren.tvmain.domain.business

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.network.apiservice.GetContactsApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.PermittedContactsRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.ContactDetails
import tech.pelraren.tvmain.domain.model.Contacts
import tech.pelraren.tvmain.domain.model.toNewContacts
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.PermittedContactsProcessing
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.cancelIfActive
import tech.pelraren.tvmain.util.enqueueApiCall

@Singleton
class PermittedContactsProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthenticationRepository,
    private val featuresProcessing: PelrarenConfigAndFeaturesProcessing,
    private val configFlagRepo: PelrarenConfigAndFeaturesProcessing,
    private val permittedContactsRepository: PermittedContactsRepository,
    private val apiService: GetContactsApiService
) :
    PermittedContactsProcessing {

    companion object {
        private const val TAG = "PERMITTED_CONTACTS_PROCESSING"
        /**
         * Set when a caller asks for the configuration flag to be updated. It is cleared only
         * inside the updateChildConfigurationFlag callback, so a request can outlive several
         * fetches.
         */
        private var pelrarenConfigPermittedContactsFlag = false

        private var jobGetPermittedContacts: Job? = null
        /**
         * The pelrarenStatus value that both success checks in the response callback compare
         * against.
         */
        private const val API_SUCCESS_PERMITTED_CONTACTS: Int = 8564
    }

    override suspend fun getPermittedContactsFromServer(
        isNeedToUpdateBtFlag: Boolean
    ) {
        // Without a subscriber id nothing runs and the flag request is dropped, not stored.
        val subscriberID = authRepository.getSubscriberId() ?: return
        if (isNeedToUpdateBtFlag)
            pelrarenConfigPermittedContactsFlag = true

        // Any earlier fetch job is cancelled through cancelIfActive, and the new job replaces it
        // in the same shared field.
        jobGetPermittedContacts?.cancelIfActive(TAG, "jobGetPermittedContacts").also {
            jobGetPermittedContacts = coroutineScope.launch(ioDispatcher) {
                apiService.getContactsForSubscriber(subscriberID).enqueueApiCall(
                    "getContactsForSubscriber", { apiCallback ->
                        if (apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_PERMITTED_CONTACTS) {
                            BtLog.d(
                                TAG, "On Success get permitted contacts => ${apiCallback.contacts}"
                            )
                            // The converted contacts are handed to savePermittedContactsInDB,
                            // which launches its own coroutine. The insert can therefore finish
                            // after this callback returns.
                            apiCallback.contacts?.let { contacts -> savePermittedContactsInDB(contacts.toNewContacts()) }
                        }
                        // Reported only for a success status, so any other answer leaves the request
                        // pending.
                        if (pelrarenConfigPermittedContactsFlag && apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_PERMITTED_CONTACTS)
                            configFlagRepo.updateChildConfigurationFlag(ApiConstants.PERMITTED_CONTACTS_CHANGE) {
                                pelrarenConfigPermittedContactsFlag = false
                            }
                    }, { error ->
                        BtLog.e(
                            TAG,
                            "Error to get permitted contacts : error code - $error"
                        )

                    }, {
                        BtLog.e(
                            TAG,
                            "Failed to get permitted contacts : error  - $it"
                        )
                    })
            }
        }
    }

    /**
     * Fire-and-forget: the call returns before the insert completes, so an immediate read may not
     * see the new contacts.
     */
    override fun savePermittedContactsInDB(permittedContacts: Contacts) {
        coroutineScope.launch(ioDispatcher) {
            permittedContactsRepository.insertPermittedContacts(permittedContacts)
        }
    }

    override suspend fun getAllContactsDetailsFromLocalDb(): List<ContactDetails> {
        return coroutineScope {
            // A fresh SupervisorJob becomes the parent of the async block. A failure in the query
            // is then rethrown by await instead of being propagated as a child failure of the
            // enclosing scope.
            async(ioDispatcher + SupervisorJob()) {
                permittedContactsRepository.getPermittedContacts()
            }.await()
        }
    }

    /**
     * Checks run in a fixed order. A parent contact passes before the feature is looked up. Other
     * numbers need the permitted-contacts feature to be subscribed and enabled, and incoming calls
     * to report not enabled.
     */
    override suspend fun isThisPhoneNumberAllowedInBlockUiMode(phoneNumber: String): Boolean {
        if (checkParentPhoneNumber(phoneNumber)) return true

        val isFeatureSubscribed = featuresProcessing.getBtSubscribedFeatureById(BtFeatureConstants.PERMITTED_CONTACTS)

        if (isFeatureSubscribed == null)
            return false
        // A subscribed feature that is switched off lets no listed contact through either.
        if (!isFeatureSubscribed.isFeatureEnabled) return false


        // Stored contacts are matched only when isIncomingCallEnabled is false; otherwise the
        // answer is false.
        if (!permittedContactsRepository.isIncomingCallEnabled()) {
            return isPhoneNumberAllowed(phoneNumber)
        } else return false
    }


    /**
     * Both numbers are normalised first, so "+919876543210" and "09876543210" both compare as
     * "9876543210". Each call reloads every stored contact.
     */
    private suspend fun checkParentPhoneNumber(callPhoneNumber: String): Boolean {
        val callingNumber = callPhoneNumber.removeCountryCode
        getAllContactsDetailsFromLocalDb().forEach { permitContact ->
            val contactNumber = permitContact.phoneNumber.removeCountryCode
            if (contactNumber == callingNumber && permitContact.isParent) {
                BtLog.d(
                    TAG,
                    "Parent CallingNumber ==> $callingNumber"
                )
                return true
            }
        }
        return false
    }

    /**
     * Unlike checkParentPhoneNumber, any stored contact matches, parent or not. It loads the
     * contact list again, so one allowed-number check can read the database twice.
     */
    private suspend fun isPhoneNumberAllowed(
        callPhoneNumber: String,
    ): Boolean {
        val callingNumber = callPhoneNumber.removeCountryCode
        this.getAllContactsDetailsFromLocalDb().forEach { permitContact ->
            val contactNumber = permitContact.phoneNumber.removeCountryCode
            if (contactNumber == callingNumber) {
                BtLog.d(
                    TAG,
                    "CallNumber -> $callingNumber - $contactNumber <- AllowedNumber"
                )
                return true
            }
        }
        BtLog.d(
            TAG,
            "CallingNumber ==> $callingNumber is not allowed in permitted contacts."
        )
        return false
    }

    /**
     * At most one prefix is removed, with "+91" tested before "0". So "+9109876" becomes "09876"
     * and keeps its leading zero.
     */
    private val String.removeCountryCode: String
        get() {
            return if (this.startsWith("+91")) // remove country code.
                this.removePrefix("+91")
            else if (this.startsWith("0"))
                this.removePrefix("0")
            else
                this
        }
}
