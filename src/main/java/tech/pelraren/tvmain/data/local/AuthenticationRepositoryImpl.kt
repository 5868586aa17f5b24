/*
 * Maps this device to a subscriber through the API and keeps the resulting authentication details
 * in the local database. mapSubscriber builds a request from the device id, FCM token, child name
 * and encrypted email, then routes the response status to one of three callbacks. Only one status
 * leads to a database write, and success is reported after that write finishes. Reads go through
 * AuthDao, either once or as a Flow. Deletion clears both the database and shared preferences, and
 * a permission-flow flag is kept in shared preferences.
 */
package tech.pelraren.tvmain.data.local

import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.local.dao.AuthDao
import tech.pelraren.tvmain.data.local.entity.toAuthDetails
import tech.pelraren.tvmain.data.local.entity.toAuthEntity
import tech.pelraren.tvmain.data.network.apiservice.AuthApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.SharedPreferencesHelper
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.AuthDetails
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Cryptography
import tech.pelraren.tvmain.util.enqueueApiCall

@Singleton
class AuthenticationRepositoryImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val authApiService: AuthApiService,
    private val authDao: AuthDao,
    private val sharedPref: SharedPreferencesHelper,
) : AuthenticationRepository {

    companion object {
        private const val TAG = "AUTH_REPO_IMPL"
        private const val API_SUCCESS_DEVICE_IS_MAPPED = 4311
        private const val API_SUCCESS_DEVICE_NOT_MAPPED = 6545
        private const val API_SUCCESS_DEVICE_MAPPED_BUT_DETAILS_NOT_ADDED = 6546
        private const val KEY_PERMISSION_COMPLETED = "prefPermissionFlowCompleted"
        /**
         * This lives in the companion, so a single mapping job is shared by every instance of the
         * repository, and each mapSubscriber call replaces it.
         */
        private var jobForMappingSubscriber: Job? = null
    }

    override suspend fun mapSubscriber(
        authDetails: AuthDetails,
        onSuccess: (Int) -> Unit,
        onSuccessError: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // A previous mapping job that is still active is cancelled and awaited before a new one
        // starts, so two calls do not build and send requests at the same time from this job.
        jobForMappingSubscriber?.run {
            if (isActive)
                cancelAndJoin()
        }
        jobForMappingSubscriber = coroutineScope.launch(ioDispatcher) {
            // A null or empty token in the input is replaced by the stored FCM token, or by an
            // empty string when none is stored, so the request always carries a non-null value.
            val fcmToken = if (authDetails.fcmToken.isNullOrEmpty()) {
                sharedPref.getFCMToken() ?: let {
                    BtLog.e(TAG, "mapSubscriber :: FCM token is Null")
                    ""
                }
            } else authDetails.fcmToken

            // Only the request carries the email as ciphertext; the AuthDetails stored after
            // mapping keeps the plain emailId from the input.
            val encryptedEmail = Cryptography.getCipherText(
                value = authDetails.emailId,
                encryptionKey = "PLACEHOLDER_KEY_",
                encryptionVector = "1234567812345678"
            )

            val jObj = JsonObject().also {
                it.addProperty("generatedDeviceId", authDetails.generatedDeviceId)
                it.addProperty("fcmToken", fcmToken)
                it.addProperty("childName", authDetails.childName)
                it.addProperty("emailId", encryptedEmail)
                // The timestamp is taken when the request is built, in milliseconds since the
                // epoch.
                it.addProperty("dateTime", System.currentTimeMillis())
            }

            authApiService.mapSubscriberId(jObj).enqueueApiCall(
                "MappingSubscriber",
                { mappingResponse ->
                    when (mappingResponse.apiResponse?.pelrarenStatus) {
                        // The stored record combines the input device id, child name and email
                        // with the resolved token and the subscriberId taken from the response.
                        API_SUCCESS_DEVICE_IS_MAPPED -> {
                            val subscriberId = mappingResponse.mappingStatus.subscriberId
                            val authDetail = AuthDetails(
                                authDetails.generatedDeviceId,
                                fcmToken,
                                subscriberId,
                                authDetails.childName,
                                authDetails.emailId
                            )
                            // onSuccess is called only after the insert has joined, so a caller
                            // that reads getAuthDetails inside onSuccess sees the new row.
                            coroutineScope.launch(ioDispatcher) {
                                BtLog.i(TAG, "Device Mapped Successfully AuthDetails => $authDetail")
                                async { insertAuthDetailsInDb(authDetail) }.join().also {
                                    onSuccess(API_SUCCESS_DEVICE_IS_MAPPED)
                                }
                            }
                        }

                        // These statuses pass their code to onSuccess without touching the
                        // database.
                        API_SUCCESS_DEVICE_NOT_MAPPED -> {
                            onSuccess(API_SUCCESS_DEVICE_NOT_MAPPED)
                        }

                        API_SUCCESS_DEVICE_MAPPED_BUT_DETAILS_NOT_ADDED -> {
                            onSuccess(API_SUCCESS_DEVICE_MAPPED_BUT_DETAILS_NOT_ADDED)
                        }

                        else -> {
                            // Any other status, including a missing apiResponse, goes to
                            // onSuccessError with the server message, or "Unknown" when there is
                            // none.
                            onSuccessError(mappingResponse.apiResponse?.pelrarenMessage ?: "Unknown")
                        }
                    }
                },
                {
                    BtLog.e(TAG, "mapSubscriber onError code => $it")
                    // The error-code path and the failure path both end in onError, told apart by
                    // their "On Error" and "On Failure" prefixes.
                    onError("On Error $it")
                },
                {
                    BtLog.e(TAG, "mapSubscriber onFailure exception => $it")
                    onError("On Failure ${it.message}")
                },
            )
        }
    }


    /**
     * The insert runs on the IO dispatcher and is joined, so the call returns Unit only after the
     * row is written; the row id is only logged.
     */
    override suspend fun insertAuthDetailsInDb(authDetails: AuthDetails) =
        coroutineScope.async(ioDispatcher) {
            val fcmToken = if (authDetails.fcmToken.isNullOrEmpty()) {
                sharedPref.getFCMToken() ?: let {
                    BtLog.e(TAG, "insertAuthDetails :: FCM token is Null")
                    ""
                }
            } else authDetails.fcmToken

            authDao.insertAuthDetails(
                AuthDetails(
                    authDetails.generatedDeviceId,
                    fcmToken,
                    authDetails.subscriberId,
                    authDetails.childName,
                    authDetails.emailId
                ).toAuthEntity()
            ).also { BtLog.d(TAG, "Inserted auth details row id ==> $it") }
        }.join()


    /**
     * Emits null whenever the DAO has no row, for example after deleteAuthDetails.
     */
    override fun getAuthDetailsAsFlow(): Flow<AuthDetails?> =
        authDao.getAuthDetailsAsFlow().map {
            BtLog.d(TAG, "Auth details from in flow => $it")
            it?.toAuthDetails()
        }

    /**
     * The DAO read runs on the IO dispatcher, and the caller suspends until it completes.
     */
    override suspend fun getAuthDetails() =
        coroutineScope { async(ioDispatcher) { authDao.getAuthDetails()?.toAuthDetails() }.await() }

    override suspend fun getSubscriberId(): String? {
        // Null either when no auth row exists or when the stored row has no subscriber id.
        return getAuthDetails()?.subscriberId.also {
            if (it == null) BtLog.w(TAG, "getSubscriberId is Null user may logout")
        }
    }

    /**
     * onSuccess runs on the IO dispatcher, and only after both the database and shared preferences
     * have been cleared.
     */
    override suspend fun deleteAuthDetails(onSuccess: () -> Unit) {
        return coroutineScope.async(ioDispatcher) {
            authDao.deleteAuthDetails()
            sharedPref.deleteSharedPrefValues()
            onSuccess.invoke()
        }.join()
    }

    override fun updatePermissionCompleted(isCompleted: Boolean) {
        sharedPref.putBoolean(KEY_PERMISSION_COMPLETED, isCompleted)
    }

    /**
     * Reads the same key that updatePermissionCompleted writes.
     */
    override fun isPermissionFlowCompleted() = sharedPref.getBoolean(KEY_PERMISSION_COMPLETED)
}
