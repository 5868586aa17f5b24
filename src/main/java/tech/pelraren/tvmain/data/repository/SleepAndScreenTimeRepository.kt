package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.ScreenTimeDetails
import tech.pelraren.tvmain.domain.model.SleepTimeDetails

/**
 * SleepAndScreenTimeRepository stores the sleep times and screen times in the local database.
 */
interface SleepAndScreenTimeRepository {

    /**
     * Inserts the given sleep times.
     */
    suspend fun insertSleepTimeDetails(sleepTimeDetails: List<SleepTimeDetails>)

    /**
     * Returns the stored sleep times.
     */
    suspend fun getSleepTimeDetails(): List<SleepTimeDetails>

    /**
     * Inserts the given screen times.
     */
    suspend fun insertScreenTimeDetails(screenTimeDetails: List<ScreenTimeDetails>)

    /**
     * Returns the stored screen times.
     */
    suspend fun getScreenTimeDetails(): List<ScreenTimeDetails>
}
