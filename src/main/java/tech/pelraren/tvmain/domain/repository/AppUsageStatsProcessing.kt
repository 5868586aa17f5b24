package tech.pelraren.tvmain.domain.repository

/**
 * Interface for app usage stats processing.
 * This interface defines the contract for syncing app usage data to the server.
 */
interface AppUsageStatsProcessing {

    /**
     * Syncs app usage stats to the server.
     */
    suspend fun syncAppUsageStatsToServer()
}
