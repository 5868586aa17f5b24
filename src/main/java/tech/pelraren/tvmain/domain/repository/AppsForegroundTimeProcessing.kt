package tech.pelraren.tvmain.domain.repository

/**
 * Interface to manage the logic for Apps foreground time monitoring.
 * This interface defines the contract for fetching and syncing app foreground time data.
 */
interface AppsForegroundTimeProcessing {

    /**
     * Gets the total foreground time of all installed applications.
     * @return the total foreground time.
     */
    suspend fun getAppsTotalForegroundTime(): Long

    /**
     * Syncs the total foreground time of all apps to the server.
     */
    suspend fun syncAppsTotalForegroundTime()
}
