package tech.pelraren.tvmain.domain.repository

/**
 * Network statistics for SIM cards.
 */
interface SIMNetworkStatsProcessing {

    /**
     * This function synchronizes SIM network statistics to the server.
     */
    suspend fun syncNetworkStatsToServer()
}
