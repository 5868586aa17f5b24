package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.AppForegroundTimeDetails

/**
 * AppForegroundTimeRepository stores the apps' foreground time in the local database.
 */
interface AppForegroundTimeRepository {

    /**
     * Inserts the given foreground time details.
     */
    suspend fun insertAppForegroundTimeDetails(appForegroundTimeDetails: AppForegroundTimeDetails)

    /**
     * Returns the stored foreground time details.
     */
    suspend fun getForegroundTimeDetails(): AppForegroundTimeDetails

    /**
     * Deletes all stored foreground time details.
     */
    suspend fun clearAppForegroundTimeSavedInDb()
}
