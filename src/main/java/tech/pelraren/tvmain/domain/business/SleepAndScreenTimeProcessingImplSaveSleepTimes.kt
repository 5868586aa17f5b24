/*
 * Stores the given sleep times, then reruns sleep-time processing once the insert has finished.
 */
package tech.pelraren.tvmain.domain.business

import tech.pelraren.tvmain.domain.model.SleepTimeDetails

suspend fun SleepAndScreenTimeProcessingImpl.saveSleepTimes(sleepTimes: List<SleepTimeDetails>) {
    repoSleepAndScreen.insertSleepTimeDetails(sleepTimes)
    initSleepTimeProcessing()
}
