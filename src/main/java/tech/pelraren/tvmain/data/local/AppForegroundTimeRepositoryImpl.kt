/*
 * Saves, reads and clears foreground-time details through AppForegroundTimeDao, converting between
 * the domain model and its entity form in both directions. Reads never fail toward the caller: a
 * missing row or any exception yields a zeroed record instead. Each method suspends on the
 * caller's context, since no dispatcher is applied here.
 */
package tech.pelraren.tvmain.data.local

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tech.pelraren.tvmain.data.local.dao.AppForegroundTimeDao
import tech.pelraren.tvmain.data.local.entity.toAppForegroundTimeDetails
import tech.pelraren.tvmain.data.local.entity.toAppForegroundTimeEntity
import tech.pelraren.tvmain.data.repository.AppForegroundTimeRepository
import tech.pelraren.tvmain.domain.model.AppForegroundTimeDetails
import tech.pelraren.tvmain.util.BtLog

private const val TAG ="APP_FOREGROUND_TIME_REPO"

@Singleton
class AppForegroundTimeRepositoryImpl @Inject constructor(
  @ApplicationContext private val context:Context,
  private val appForegroundTimeDao:AppForegroundTimeDao
  ): AppForegroundTimeRepository {

  override suspend fun insertAppForegroundTimeDetails(appForegroundTimeDetails: AppForegroundTimeDetails) {
    // The domain object is converted to an entity first, and the log line runs only after the DAO
    // call returns.
    appForegroundTimeDetails.toAppForegroundTimeEntity()
      .let{
        appForegroundTimeDao.insertForegroundTimeDetails(appForegroundTimeEntity = it)
        BtLog.d(TAG,"inserted AppForegroundTimeDetails")
      }
  }

  override suspend fun getForegroundTimeDetails(): AppForegroundTimeDetails {
    BtLog.d(TAG,"getForegroundTimeDetails")
    return try {
      // A null from the DAO, meaning nothing is stored, maps to a record with both values zero.
      appForegroundTimeDao.getForegroundTimeDetails()
        ?.toAppForegroundTimeDetails() ?: AppForegroundTimeDetails(0L, 0L)
    }catch (ex:Exception){
      BtLog.e(TAG,"getForegroundTimeDetails  Exception  => $ex")
      AppForegroundTimeDetails(0L, 0L)
    }
  }

  override suspend fun clearAppForegroundTimeSavedInDb() {
    BtLog.d(TAG,"clearAppForegroundTimeSavedInDb")
    appForegroundTimeDao.deleteAllStoredTime()
  }
}
