/*
 * Shows or removes an immediate-lock screen for the subscriber based on a server lock-status
 * query, and drives that UI through WorkManager block-UI work. getImmediateLockStatusFromServer
 * first checks the locally stored feature list. If the feature is off, it removes the lock screen
 * and returns. Otherwise it queries the lock status for the current subscriber id and, on a
 * matching success response, calls the show or stop method. Both of those methods build the same
 * blockUiType and differ only in using an addScreens or a removeScreens key.
 */
package tech.pelraren.tvmain.domain.business

import androidx.work.Data
import androidx.work.WorkManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.network.apiservice.PelrarenCommonApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.enqueueApiCall
import tech.pelraren.tvmain.worker.WorkerHandler

@Singleton
class ImmediateLockProcessingImpl @Inject constructor(
    @Dispatcher(btDispatcher = BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val workManagerInstance: WorkManager,
    private val apiService: PelrarenCommonApiService,
    private val configAndFeaturesProcessing: PelrarenConfigAndFeaturesProcessing,
    private val authRepository: AuthenticationRepository,
    ): ImmediateLockProcessing {
    /**
     * join suspends the caller until the launched request coroutine finishes. With a null
     * subscriber id nothing is launched, and the screen is left as it is.
     */
    override suspend fun getImmediateLockStatusFromServer(isNeedToUpdatePelrarenFlag: Boolean) {
        // A disabled feature removes the lock screen without asking the server, and the flag is
        // never updated even when requested.
        if(!isImmediateLockFeatureEnabled()) {
            stopImmediateLockScreen()
            return
        }
        val subscriberId = authRepository.getSubscriberId()
        subscriberId?.let {
            coroutineScope.launch(ioDispatcher) {
                BtLog.w(TAG, "=============== Processing Immediate Lock  ====================")
                // Only an onSuccess handler is passed here; no failure handler is given.
                apiService.getGetSubscriberLockedStatus(it).enqueueApiCall("getGetSubscriberLockedStatus", onSuccess = { apiCallback ->
                    val lockedResponse = apiCallback.takeIf { apiCallback.btResponse?.pelrarenStatus == API_SUCCESS_IMMEDIATE_LOCK_STATUS }
                    // Only a response whose pelrarenStatus equals API_SUCCESS_IMMEDIATE_LOCK_STATUS
                    // and whose isLocked is non-null is acted on; otherwise the screen and the
                    // flag stay unchanged.
                    lockedResponse?.isLocked?.let {isLocked ->
                        BtLog.d(TAG, "SubscriberLockedStatus => $isLocked")
                        if(isLocked) {
                            showImmediateLockScreen()
                        } else {
                            stopImmediateLockScreen()
                        }
                        // The flag is reported after both lock and unlock, and only when the
                        // caller requests it.
                        if(isNeedToUpdatePelrarenFlag) {
                            configAndFeaturesProcessing.updateChildConfigurationFlag(ApiConstants.IMMEDIATE_LOCK_STATUS_CHANGED)
                        }
                    }
                })
            }.join()
        }
    }

    override fun showImmediateLockScreen() {
        // The new SupervisorJob becomes the parent of this coroutine. Cancelling coroutineScope
        // therefore does not stop this request, and the method returns before the work is handed
        // over.
        coroutineScope.launch(SupervisorJob() + ioDispatcher) {
            val block = Data.Builder()
                .putString("blockUiType", "immediateLockFragment")
                .putString("addScreens", "immediateLockFragment").build()
            // The names "ImmediateLock" and "ImmediateUnLock" keep the show and stop requests
            // apart.
            WorkerHandler.initBlockUiWorker(workManagerInstance, block, 0, "ImmediateLock")
        }
    }

    override fun stopImmediateLockScreen() {
        coroutineScope.launch(SupervisorJob() + ioDispatcher) {
            // The blockUiType matches showImmediateLockScreen, but the removeScreens key asks for
            // the fragment to be taken away.
            val block = Data.Builder()
                .putString("blockUiType", "immediateLockFragment")
                .putString("removeScreens", "immediateLockFragment").build()
            WorkerHandler.initBlockUiWorker(workManagerInstance, block, 0, "ImmediateUnLock")
        }
    }

    // The feature counts as enabled unless it is listed and explicitly switched off
    private suspend fun isImmediateLockFeatureEnabled(): Boolean {
        val featureId = BtFeatureConstants.IMMEDIATE_LOCK
        val featureList = configAndFeaturesProcessing.getBtFeaturesLocalList()
        // firstOrNull means that with duplicate entries only the first one counts. For example, no
        // IMMEDIATE_LOCK entry gives true, and an entry with isFeatureEnabled false gives false.
        val feature = featureList.firstOrNull { it.featureId == featureId }
        return feature == null || feature.isFeatureEnabled
    }

    companion object {
        private const val TAG = "IMMEDIATE_LOCK_PROCESSING"
        /**
         * Compared against btResponse.pelrarenStatus; any other status leaves the response unused.
         */
        private const val API_SUCCESS_IMMEDIATE_LOCK_STATUS = 9878
    }
}
