package tech.pelraren.tvmain.domain.repository

/**
 * Interface to manage the logic for Apps on Device.
 */
interface AppsOnDeviceProcessing {

    /**
     * Syncs the apps installed on the device to the server.
     */
    suspend fun syncAppsInstalledOnDevice()
}
