package tech.pelraren.tvmain.domain.repository

/**
 * Interface for sleep and screen time processing.
 * It provides methods to manage screen time and sleep time.
 */
interface SleepAndScreenTimeProcessing {

    /**
     * Initializes sleep and screen time processing.
     * This function is used to set up the initial state for processing sleep and screen time data.
     */
    fun initSleepAndScreenTimeProcessing()

    /**
     * Initializes the sleep time for the child device.
     */
    suspend fun initSleepTimeProcessing()

    /**
     * Initializes the screen time for the child device.
     */
    suspend fun initScreenTimeProcessing()

    /**
     * Stops the sleep time feature for the child device.
     */
    suspend fun stopSleepTimeFeature()

    /**
     * Stops the screen time feature for the child device.
     */
    suspend fun stopScreenTimeFeature()

    /**
     * Fetches the screen time configuration from the Pelraren server.
     * @param isNeedToUpdatePelrarenFlag A boolean flag indicating whether the screen time configuration should be updated
     */
    suspend fun getScreenTimeFromSever(isNeedToUpdatePelrarenFlag: Boolean = false)

    /**
     * Fetches the sleep time configuration from the Pelraren server.
     * @param isNeedToUpdatePelrarenFlag A boolean flag indicating whether the sleep time configuration should be updated
     */
    suspend fun getSleepTimeFromSever(isNeedToUpdatePelrarenFlag: Boolean = false)

    /**
     * Checks if all of the allowed screen time has been consumed.
     * @return true if the allowed screen time is consumed, false otherwise.
     */
    suspend fun isAllScreenTimeConsumed(): Boolean
}
