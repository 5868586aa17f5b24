package tech.pelraren.tvmain.domain.repository

/**
 * Interface for app access processing management.
 * Provides methods to fetch app details, blocked categories and feature phone enabled status
 * from the server.
 */
interface AppAccessProcessing {

    /**
     * Fetches blocked categories from the server.
     */
    suspend fun getBlockedCategoriesFromServer(isNeedToUpdatePelrarenFlag: Boolean = false)

    /**
     * Fetches app details from the server.
     */
    suspend fun getAppDetailsFromServer(isNeedToUpdatePelrarenFlag: Boolean = false)

    /**
     * Fetches feature phone enabled status from the server.
     */
    suspend fun getFeaturePhoneEnabledStatusFromServer(isNeedToUpdatePelrarenFlag: Boolean = false)
}
