/*
 * Fetches a subscriber's screen times through an enqueued API call and acts only on the success
 * status. It stores a non-empty result and then reruns screen-time processing. If the shared
 * config flag is set, it asks the config repository to update the screen-time change flag and
 * clears the flag in that callback. A null or empty list skips only the storing step.
 */
package tech.pelraren.tvmain.domain.business

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.enqueueApiCall

fun SleepAndScreenTimeProcessingImpl.getScreenTimeFromSever(subscriberId: String) {
    apiService.getScreenTimes(subscriberId).enqueueApiCall("getScreenTimes", { apiCallback ->
        if (apiCallback.apiResponse?.pelrarenStatus == SleepAndScreenTimeProcessingImpl.API_SUCCESS_SCREEN_TIME) {
            apiCallback.screenTimes?.let { screenTimes ->
                if (screenTimes.isNotEmpty()) {
                    // The fresh SupervisorJob becomes this coroutine's parent, so it runs
                    // independently of the scope's own job.
                    coroutineScope.launch(SupervisorJob() + Dispatchers.IO) {
                        repoSleepAndScreen.insertScreenTimeDetails(screenTimes)
                        initScreenTimeProcessing()
                    }
                }
            }
            if (SleepAndScreenTimeProcessingImpl.pelrarenConfigScreenTimeFlag) {
                configFlagRepo.updateChildConfigurationFlag(ApiConstants.SCREEN_TIME_CONFIG_CHANGE) {
                    SleepAndScreenTimeProcessingImpl.pelrarenConfigScreenTimeFlag = false
                }
            }
        }
    })

}
