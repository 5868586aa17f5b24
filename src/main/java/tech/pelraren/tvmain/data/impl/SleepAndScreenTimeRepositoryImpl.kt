/*
 * Moves sleep-time and screen-time records between domain models and the local DAO, converting
 * each item with the entity mapping functions in both directions. Inserts run on the IO dispatcher
 * inside the injected scope, and the caller suspends until they finish. Reads call the DAO
 * directly in the caller's context and log the mapped list before returning it.
 */
package tech.pelraren.tvmain.data.impl

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.local.dao.SleepAndScreenTimeDao
import tech.pelraren.tvmain.data.local.entity.toScreenTimeDetails
import tech.pelraren.tvmain.data.local.entity.toScreenTimeEntity
import tech.pelraren.tvmain.data.local.entity.toSleepTimeDetails
import tech.pelraren.tvmain.data.local.entity.toSleepTimeEntity
import tech.pelraren.tvmain.data.repository.SleepAndScreenTimeRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.ScreenTimeDetails
import tech.pelraren.tvmain.domain.model.SleepTimeDetails
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "SLEEP_SCREEN_TIME_REPO"

@Singleton
class SleepAndScreenTimeRepositoryImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    internal val sleepAndScreenTimeDao: SleepAndScreenTimeDao,
) : SleepAndScreenTimeRepository {

    override suspend fun insertSleepTimeDetails(sleepTimeDetails: List<SleepTimeDetails>) {
        // The insert is launched in the injected scope rather than the caller's, then joined. If
        // the caller is cancelled, only its wait ends, and the insert keeps running to completion.
        coroutineScope.launch(ioDispatcher) {
            val rowIds = sleepAndScreenTimeDao.insertSleepTimeDetails(
                sleepTimeDetails.map { it.toSleepTimeEntity() }
            )

            BtLog.d(TAG, "Inserted SleepTimes rowIds => $rowIds")
        }.join()
    }

    /**
     * The list is mapped entity by entity, so an empty DAO result yields an empty list; also only
     * logs it and returns it unchanged.
     */
    override suspend fun getSleepTimeDetails(): List<SleepTimeDetails> =
        sleepAndScreenTimeDao.getSleepTimeDetails()
            .map { it.toSleepTimeDetails() }
            .also { BtLog.d(TAG, "SleepTimeDetails of Week => $it") }

    /**
     * Uses the same launch-then-join pattern as insertSleepTimeDetails.
     */
    override suspend fun insertScreenTimeDetails(screenTimeDetails: List<ScreenTimeDetails>) {
        coroutineScope.launch(ioDispatcher) {
            val rowIds = sleepAndScreenTimeDao.insertScreenTimeDetails(
                screenTimeDetails.map { it.toScreenTimeEntity() }
            )

            BtLog.d(TAG, "Inserted ScreenTimes rowIds => $rowIds")
        }.join()
    }

    /**
     * Mirrors getSleepTimeDetails, including running without a dispatcher switch.
     */
    override suspend fun getScreenTimeDetails(): List<ScreenTimeDetails> =
        sleepAndScreenTimeDao.getScreenTimeDetails()
            .map { it.toScreenTimeDetails() }
            .also { BtLog.d(TAG, "ScreenTimeDetails of Week => $it") }
}
