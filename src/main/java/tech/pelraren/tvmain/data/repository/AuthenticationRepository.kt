package tech.pelraren.tvmain.data.repository

import kotlinx.coroutines.flow.Flow
import tech.pelraren.tvmain.domain.model.AuthDetails

/**
 * AuthenticationRepository maps this device to a subscriber on the server and keeps the
 * resulting auth details locally.
 */
interface AuthenticationRepository {

    /**
     * Sends the device details to the server to map this device to a subscriber.
     * @param authDetails The device, child and parent-email details to send.
     * @param onSuccess Called with the server status code when the server answers with a known code.
     * @param onSuccessError Called with the server message for any other status.
     * @param onError Called with a message when the call fails or returns an error.
     */
    suspend fun mapSubscriber(
        authDetails: AuthDetails,
        onSuccess: (Int) -> Unit,
        onSuccessError: (String) -> Unit,
        onError: (String) -> Unit
    )

    /**
     * Stores the given auth details in the local database.
     */
    suspend fun insertAuthDetailsInDb(authDetails: AuthDetails)

    /**
     * Returns the stored auth details as a flow; emits null when none are stored.
     */
    fun getAuthDetailsAsFlow(): Flow<AuthDetails?>

    /**
     * Returns the stored auth details, or null when none are stored.
     */
    suspend fun getAuthDetails(): AuthDetails?

    /**
     * Returns the subscriber id of the stored auth details, or null when none are stored.
     */
    suspend fun getSubscriberId(): String?

    /**
     * Deletes the stored auth details and shared preference values.
     * @param onSuccess Called once both are deleted.
     */
    suspend fun deleteAuthDetails(onSuccess: () -> Unit)

    /**
     * Saves whether the permission flow has been completed.
     */
    fun updatePermissionCompleted(isCompleted: Boolean)

    /**
     * Returns whether the permission flow has been completed.
     */
    fun isPermissionFlowCompleted(): Boolean
}
