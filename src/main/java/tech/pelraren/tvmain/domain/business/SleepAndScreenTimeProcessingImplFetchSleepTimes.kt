/*
 * Fetches a subscriber's sleep times on the IO dispatcher through an enqueued API call. On a
 * success status, a non-empty list is saved in its own coroutine, and if the sleep-time config
 * flag is set, the repository flag is updated and the in-memory flag is cleared.
 */
package tech.pelraren.tvmain.domain.business

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.enqueueApiCall

suspend fun SleepAndScreenTimeProcessingImpl.getSleepTimeFromSever(subscriberId: String) {
    withContext(ioDispatcher) {
        apiService.getSleepTimes(subscriberId).enqueueApiCall(
            "getSleepTimes",
            { apiCallback ->
                if (apiCallback.apiResponse?.pelrarenStatus == SleepAndScreenTimeProcessingImpl.API_SUCCESS_SLEEP_TIME) {
                    apiCallback.sleepTimes?.let {
                        // An empty list skips saving, and so does a null list. The fresh
                        // SupervisorJob becomes the parent, so a failing save does not cancel
                        // coroutineScope.
                        if (it.isNotEmpty()) coroutineScope.launch(SupervisorJob() + ioDispatcher) {
                            saveSleepTimes(it)
                        }
                    }
                    // Flag 4 is cleared once the sleep times have been downloaded
                    if (SleepAndScreenTimeProcessingImpl.pelrarenConfigSleepTimeFlag) {
                        configFlagRepo.updateChildConfigurationFlag(ApiConstants.SLEEP_TIME_CONFIG_CHANGE) {
                            // Cleared only inside the update callback, so the flag stays set until
                            // that callback runs.
                            SleepAndScreenTimeProcessingImpl.pelrarenConfigSleepTimeFlag = false
                        }
                    }
                }
            }
        )
    }
}
