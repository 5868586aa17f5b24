/*
 * Stores and reads one last-sync timestamp per key by converting between domain details and DAO
 * entities. Saving returns at once and writes later on the IO dispatcher, so a read right after a
 * save may still see the earlier value. Reading suspends in the caller's context and never throws:
 * a missing row or a DAO exception yields a zero timestamp.
 */
package tech.pelraren.tvmain.data.local

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.local.dao.StatsLastSyncedTimeDao
import tech.pelraren.tvmain.data.local.entity.toSyncedTimeDetails
import tech.pelraren.tvmain.data.local.entity.toSyncedTimeEntity
import tech.pelraren.tvmain.data.repository.StatsLastSyncedTimeRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.StatsLastSyncedTimeDetails
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "STATS_LAST_SYNC_TIME_REPO"

@Singleton
class StatsLastSyncedTimeRepositoryImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    internal val statsLastSyncedTimeDao: StatsLastSyncedTimeDao
) : StatsLastSyncedTimeRepository {


    override fun saveStatsLastSyncedTime(statsLastSyncedTimeDetails: StatsLastSyncedTimeDetails) {
        // The fresh SupervisorJob in this context becomes the coroutine's parent, so the write is
        // not a child of the scope's own job and a failure here does not propagate to it.
        coroutineScope.launch(ioDispatcher + SupervisorJob()) {
            val statsLastSyncedTimeEntity =
                toSyncedTimeEntity(statsLastSyncedTimeDetails = statsLastSyncedTimeDetails)
            statsLastSyncedTimeDao.insertLastSyncedTimeDetails(statsLastSyncedTimeEntity)
            BtLog.d(TAG, "inserted saveStatsLastSyncedTime")
        }
    }

    override suspend fun getStatsLastSyncedTime(keyName: String): StatsLastSyncedTimeDetails {
        BtLog.d(TAG, "getStatsLastSyncedTime")
        // Falls back to a zero timestamp when the stored value can't be read
        var statsLastSyncedTimeDetails = StatsLastSyncedTimeDetails(statsFor = keyName, lastSyncedTime = 0L)
        try {
            // A null row keeps the default, so an unknown key such as "x" returns statsFor "x"
            // with lastSyncedTime 0.
            statsLastSyncedTimeDao.getLastSyncedTimeDetails(keyName)?.let { statsLastSyncedTimeDetails = toSyncedTimeDetails(it) }
        } catch (e: Exception) {
            BtLog.e(TAG, "getStatsLastSyncedTime  Exception  => $e")
        }
        return statsLastSyncedTimeDetails

    }

}
