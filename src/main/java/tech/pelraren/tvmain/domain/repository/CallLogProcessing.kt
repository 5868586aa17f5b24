package tech.pelraren.tvmain.domain.repository

/**
 * Interface for managing call logs.
 * This interface defines the contract for syncing call logs to the server.
 */
interface CallLogProcessing {

    /**
     * Syncs call logs to the server.
     */
    suspend fun syncCallLogToServer()
}
