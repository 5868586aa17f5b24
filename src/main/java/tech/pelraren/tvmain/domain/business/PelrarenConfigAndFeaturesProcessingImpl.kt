/*
 * Keeps a subscriber's feature statuses and configuration flags in step with the server. Each
 * public method first reads the subscriber ID and quietly does nothing when it is null. Feature
 * statuses from the server are written to a local repository, and the lookup methods read back
 * from that stored list. When the server reports changed configuration IDs, they are joined into
 * one comma-separated string and handed to WorkerHandler to schedule a payload worker. Marking a
 * single flag is fire-and-forget: it reports back only through a callback, and only on success.
 */
package tech.pelraren.tvmain.domain.business

import androidx.work.WorkManager
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.network.apiservice.PelrarenCommonApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.BtSubscribedFeaturesRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.enqueueApiCall
import tech.pelraren.tvmain.util.enqueueApiCallSuspendable
import tech.pelraren.tvmain.worker.WorkerHandler

@Singleton
class PelrarenConfigAndFeaturesProcessingImpl @Inject constructor(
    @Dispatcher(btDispatcher = BTDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val workManagerInstance: WorkManager,
    private val apiService: PelrarenCommonApiService,
    private val btFeaturesRepo: BtSubscribedFeaturesRepository,
    private val authenticationRepository: AuthenticationRepository
) : PelrarenConfigAndFeaturesProcessing {

    companion object {
        private const val TAG = "PELRAREN_CONFIG_FLAG_PROCESSING"

        /**
         * Each of these codes is compared against the response's pelrarenStatus field, and any
         * other value counts as an invalid response.
         */
        private const val API_SUCCESS_GET_FEATURES: Int = 9555

        private const val API_SUCCESS_GET_UPDATED_PELRAREN_CONFIG: Int = 9453
        private const val API_SUCCESS_SET_PELRAREN_CONFIG: Int = 9032
    }

    /**
     * The work is launched on the IO dispatcher and joined, so the caller suspends until the fetch
     * and insert finish. Exceptions are caught and logged, so callers never see a failure, and a
     * non-success response leaves local storage unchanged.
     */
    override suspend fun getBtFeaturesStatusFromServer() = coroutineScope {
        launch(ioDispatcher) {
            try {
                val subscriberId = authenticationRepository.getSubscriberId()
                    ?: return@launch
                BtLog.d(TAG, "getBtFeaturesStatusFromServer subscriberId =$subscriberId")
                val response = apiService.getPelrarenFeaturesStatus(subscriberId)
                response.run {
                    if (btResponse?.pelrarenStatus == API_SUCCESS_GET_FEATURES) {
                        BtLog.d(TAG, "From Server BtFeatures List => $subscriberFeatures")
                        // Because the insert skips null or empty lists, an empty server list does
                        // not clear features that were stored earlier.
                        insertBtFeaturesStatus(subscriberFeatures)
                        return@launch
                    }
                    BtLog.d(TAG, "Get FeaturesStatus invalid response => $response")
                }
            } catch (e: Exception) {
                BtLog.i(TAG, "Get FeaturesStatus failed => $e")
            }
        }.join()
    }

    override suspend fun insertBtFeaturesStatus(
        btFeatureStatus: List<BtSubscribedFeatures>?
    ) {
        if (btFeatureStatus.isNullOrEmpty()) return
        // The job is launched on the injected scope rather than the caller's and then joined. If
        // the caller is cancelled while waiting, the insert itself keeps running.
        coroutineScope.launch(ioDispatcher) {
            btFeaturesRepo.insertPelrarenFeaturesStatus(btFeatureStatus)
        }.join()
    }

    override suspend fun getBtFeaturesLocalList(): List<BtSubscribedFeatures> = coroutineScope {
        async(ioDispatcher) {
            btFeaturesRepo.getPelrarenFeaturesStatus()
        }.await()
    }

    override suspend fun getBtSubscribedFeatureById(idOfFeature: Int): BtSubscribedFeatures? = coroutineScope {
        async(ioDispatcher) {
            // Loads the whole stored list and returns the first entry with a matching featureId.
            // If the ID repeats, the first match wins; if there is no match, the result is null.
            val featureDetail = btFeaturesRepo.getPelrarenFeaturesStatus().find { it.featureId == idOfFeature }
            BtLog.d(TAG, "BtSubscribed Feature for Id[$idOfFeature] ==> $featureDetail")
            return@async featureDetail
        }.await()
    }

    override suspend fun deleteAllSavedFeaturesStatus() {
        coroutineScope.launch(ioDispatcher) {
            btFeaturesRepo.deleteAllSavedFeaturesStatus()
        }.join()
    }

    /**
     * There is no try/catch here, unlike the feature fetch, so anything thrown by the ID lookup or
     * the API call reaches the caller.
     */
    override suspend fun getUpdatedChildConfigurationFlags() {
        val subscriberId = authenticationRepository.getSubscriberId()
            ?: return
        BtLog.d(TAG, "getUpdatedChildConfigurationFlags subscriberId =$subscriberId")
        val response = apiService.getSubscriberPelrarenConfigurations(subscriberId).enqueueApiCallSuspendable(
            "getSubscriberPelrarenConfigurations"
        )
        response.run {
            // A non-success status falls through silently, with no log and no worker scheduled.
            if (apiResponse?.pelrarenStatus == API_SUCCESS_GET_UPDATED_PELRAREN_CONFIG) {
                BtLog.d(TAG, "List Of Updated Config Ids from server => $configureIds")
                if (configureIds.isNotEmpty()) {
                    // For example, config IDs 4 and 7 become the single string "4,7" passed to the
                    // worker.
                    val ids = configureIds.map {
                        it.configureId
                    }.joinToString(separator = ",")
                    WorkerHandler.initPelrarenConfigPayloadWorker(workManagerInstance, ids)
                } else {
                    BtLog.d(TAG, "There is no Config Flag Id's found from server...")
                }
            }
        }
    }

    /**
     * Returns at once; the request runs later on the injected scope. onSuccess fires only when the
     * status matches API_SUCCESS_SET_PELRAREN_CONFIG, so callers get no signal on failure or when
     * no subscriber ID exists.
     */
    override fun updateChildConfigurationFlag(configId: Int, onSuccess: () -> Unit) {
        coroutineScope.launch(ioDispatcher) {
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@launch
            BtLog.d(TAG, "updateChildConfigurationFlag subscriberId =$subscriberId")
            // The request body always sends configurationChange as false for the given configId.
            val configDetails = JsonObject().apply {
                addProperty("subscriberId", subscriberId)
                addProperty("configureId", configId)
                addProperty("configurationChange", false)
            }
            BtLog.d(TAG, "Updating Config Flag => $configDetails")
            apiService.updateChildConfigurationFlag(configDetails).enqueueApiCall(
                apiName = "updateConfigurationFlag",
                onSuccess = { result ->
                    if (result.apiResponse?.pelrarenStatus == API_SUCCESS_SET_PELRAREN_CONFIG) {
                        BtLog.d(TAG, "Config FlagId - $configId is Updated Successfully")
                        onSuccess.invoke()
                        return@enqueueApiCall
                    }
                    failedToUpdateTheFlagDetails(configDetails)
                },
                onFailure = {
                    failedToUpdateTheFlagDetails(configDetails)
                }
            )
        }
    }

    /**
     * Logs the request body at error level and does nothing else, so the caller's onSuccess is not
     * invoked.
     */
    private fun failedToUpdateTheFlagDetails(configDetails: JsonObject) {
        BtLog.e(
            TAG,
            "Failed To Update The Flag => $configDetails"
        )
    }

}
