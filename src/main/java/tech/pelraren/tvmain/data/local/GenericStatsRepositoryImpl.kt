/*
 * Writes and reads generic stats records through GenericStatsDao, converting between
 * GenericStatsDetails and GenericStatsEntity. Inserts are fire-and-forget: they are queued on the
 * injected scope with the IO dispatcher, and the function returns at once. Reads are plain,
 * non-suspending calls on whatever thread calls them. A read issued straight after an insert may
 * therefore miss the new row.
 */
package tech.pelraren.tvmain.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.local.dao.GenericStatsDao
import tech.pelraren.tvmain.data.local.entity.GenericStatsEntity
import tech.pelraren.tvmain.data.local.entity.toGenericStatsDetails
import tech.pelraren.tvmain.data.local.entity.toGenericStatsEntity
import tech.pelraren.tvmain.data.repository.GenericStatsRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.GenericStatsDetails
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "GENERIC_STATS_REPO"

@Singleton
class GenericStatsRepositoryImpl @Inject constructor(
  @ApplicationContext private val context:Context,
  internal val genericStatsDao: GenericStatsDao,
  @Dispatcher(BTDispatchers.IO) private val ioDispatcher:CoroutineDispatcher,
  private val coroutineScope: CoroutineScope
):GenericStatsRepository {
    /**
     * Because this function does not suspend or wait, the caller gets no signal of completion or
     * failure; errors surface only in the injected scope's job.
     */
    override fun insertGenericStat(genericStatsDetails: GenericStatsDetails){
      coroutineScope.launch(ioDispatcher) {
        // Starting async and awaiting it at once runs the insert sequentially inside the launched
        // coroutine, exactly as calling it inline would.
        async {
          val rowIds = genericStatsDao.insertGenericStats(
            genericStats = genericStatsDetails.toGenericStatsEntity()
          )
          BtLog.d(TAG, "insertGenericStat rowIds => $rowIds")
        }.await()
      }
    }

  override fun getAllGenericStats(): List<GenericStatsDetails> {
    // The DAO is called synchronously on the caller's thread; an empty table yields an empty list.
    val allGenericStatsFromDB = genericStatsDao.getAllGenericStatsFromDB()
    val domainObjs = allGenericStatsFromDB.map(GenericStatsEntity::toGenericStatsDetails)
    BtLog.d(TAG,"getAllGenericStats genericStatsDetails => $domainObjs")
    return domainObjs

  }
}
