package tech.pelraren.tvmain.domain.repository

/**
 * Interface for syncing the last updated time of the device data.
 */
interface LastUpdatedTimeProcessing {

    /**
     * Syncs the last updated time of the device data to the server.
     */
    suspend fun syncLastUpdatedTimeToServer()
}
