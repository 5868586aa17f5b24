package tech.pelraren.tvmain.domain.repository

/**
 * Interface for battery statistics processing.
 * This interface defines the contract for syncing battery stats to the server.
 */
interface BatteryStatsProcessing {

    /**
     * Syncs the battery stats to the server.
     */
    suspend fun syncBatteryStatsToServer()
}
