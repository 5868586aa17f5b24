package tech.pelraren.tvmain.domain.repository

import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures

/**
 * PelrarenConfigAndFeaturesProcessing interface provides methods for managing Pelraren configuration
 * and various features processing.
 */
interface PelrarenConfigAndFeaturesProcessing {

    /**
     * Retrieves the updated child configuration flags from the Pelraren server.
     */
    suspend fun getUpdatedChildConfigurationFlags()

    /**
     * Updates the child configuration flag for a specific feature.
     * @param configId The ID of the configuration to update.
     * @param onSuccess A callback function to be called when the update is successful.
     */
    fun updateChildConfigurationFlag(configId: Int, onSuccess: () -> Unit = {})

    /**
     * Retrieves the list of Pelraren features from the local database.
     * @return A list of BtSubscribedFeatures.
     */
    suspend fun getBtFeaturesLocalList(): List<BtSubscribedFeatures>

    /**
     * Inserts the status of Pelraren features into the Local Database.
     * @param btFeatureStatus The list of feature status to insert.
     */
    suspend fun insertBtFeaturesStatus(btFeatureStatus: List<BtSubscribedFeatures>?)

    /**
     * Retrieves the status of Pelraren features from the server.
     */
    suspend fun getBtFeaturesStatusFromServer()

    /**
     * Deletes all saved features status from the local database.
     */
    suspend fun deleteAllSavedFeaturesStatus()

    /**
     * Retrieves a specific Pelraren subscribed feature by its ID.
     * @param idOfFeature The ID of the feature to retrieve.
     * @return The BtSubscribedFeatures object.
     */
    suspend fun getBtSubscribedFeatureById(idOfFeature: Int): BtSubscribedFeatures?
}
