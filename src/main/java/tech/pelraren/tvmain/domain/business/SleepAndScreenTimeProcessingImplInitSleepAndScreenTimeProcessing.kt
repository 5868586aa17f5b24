/*
 * Launches sleep-time and screen-time initialisation as sibling child coroutines of one parent, so
 * they run concurrently.
 */
package tech.pelraren.tvmain.domain.business

import kotlinx.coroutines.launch

fun SleepAndScreenTimeProcessingImpl.initSleepAndScreenTimeProcessing() {
    coroutineScope.launch {
        launch {
            initSleepTimeProcessing()
        }
        launch {
            initScreenTimeProcessing()
        }
    }
}
