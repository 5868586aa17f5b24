package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures

/**
 * BtSubscribedFeaturesRepository stores the status of the subscribed Pelraren features in the
 * local database.
 */
interface BtSubscribedFeaturesRepository {

    /**
     * Inserts or updates the given feature status list.
     */
    suspend fun insertPelrarenFeaturesStatus(btFeatureStatus: List<BtSubscribedFeatures>)

    /**
     * Returns the stored feature status list.
     */
    suspend fun getPelrarenFeaturesStatus(): List<BtSubscribedFeatures>

    /**
     * Deletes all stored feature status rows.
     */
    suspend fun deleteAllSavedFeaturesStatus()
}
