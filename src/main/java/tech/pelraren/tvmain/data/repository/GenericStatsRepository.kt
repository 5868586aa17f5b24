package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.GenericStatsDetails

/**
 * GenericStatsRepository stores generic key/value stats in the local database.
 */
interface GenericStatsRepository {

    /**
     * Inserts the given stat.
     */
    fun insertGenericStat(genericStatsDetails: GenericStatsDetails)

    /**
     * Returns all stored stats.
     */
    fun getAllGenericStats(): List<GenericStatsDetails>
}
