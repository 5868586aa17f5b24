package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.StatsLastSyncedTimeDetails

/**
 * StatsLastSyncedTimeRepository stores, per stat, the time it was last synced to the server.
 */
interface StatsLastSyncedTimeRepository {

    /**
     * Saves the last synced time of a stat.
     */
    fun saveStatsLastSyncedTime(statsLastSyncedTimeDetails: StatsLastSyncedTimeDetails)

    /**
     * Returns the last synced time stored for the given stat.
     */
    suspend fun getStatsLastSyncedTime(keyName: String): StatsLastSyncedTimeDetails
}
