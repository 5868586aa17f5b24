package tech.pelraren.tvmain.domain.repository

/**
 * Interface for processing Immediate Device Lock.
 */
interface ImmediateLockProcessing {

    /**
     * This function fetches the current immediate lock status from the server and updates the local state accordingly.
     * It ensures that the device state is in sync with the server's lock status.
     */
    suspend fun getImmediateLockStatusFromServer(isNeedToUpdatePelrarenFlag: Boolean = false)


    /**
     * Starts the immediate lock screen for UI Mode.
     */
    fun showImmediateLockScreen()


    /**
     * Stops the immediate lock screen for UI Mode.
     */
    fun stopImmediateLockScreen()

}
