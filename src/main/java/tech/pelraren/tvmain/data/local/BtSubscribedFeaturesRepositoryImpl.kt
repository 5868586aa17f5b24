/*
 * Persists and reads the list of subscribed feature statuses through BtSubscribedFeaturesDao,
 * mapping each item to and from its entity. Writes and deletes run on the injected IO dispatcher
 * inside the injected scope, and the caller then suspends on join() until they finish. Reads
 * instead run directly on the caller's context.
 */
package tech.pelraren.tvmain.data.local

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.local.dao.BtSubscribedFeaturesDao
import tech.pelraren.tvmain.data.local.entity.BtFeatureStatusEntity
import tech.pelraren.tvmain.data.local.entity.toBtFeatureStatusEntity
import tech.pelraren.tvmain.data.local.entity.toBtSubscribedFeatures
import tech.pelraren.tvmain.data.repository.BtSubscribedFeaturesRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "BT_SUBSCRIBED_FEATURES_REPO"

@Singleton
class BtSubscribedFeaturesRepositoryImpl @Inject constructor(
  @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
  private val coroutineScope: CoroutineScope,
  internal val btSubscribedFeaturesDao: BtSubscribedFeaturesDao
):BtSubscribedFeaturesRepository {

  /**
   * The expression body returns the result of join(), which is Unit. If the caller is cancelled
   * while waiting, join() throws, but the launched write keeps running because it belongs to the
   * injected scope rather than the caller's.
   */
  override suspend fun insertPelrarenFeaturesStatus(btFeatureStatus: List<BtSubscribedFeatures>) =
    coroutineScope.launch(ioDispatcher) {
      val entity = btFeatureStatus.map(BtSubscribedFeatures::toBtFeatureStatusEntity)
      btSubscribedFeaturesDao.insertOrUpdatePelrarenFeatures(entity)
      BtLog.d(TAG, "Updated PelrarenFeaturesStatus in Local")
    }.join()

  override suspend fun getPelrarenFeaturesStatus(): List<BtSubscribedFeatures> {
    // This call is made on the caller's context without switching to ioDispatcher.
    val btFeaturesStatus = btSubscribedFeaturesDao.getBtFeaturesStatus()
    val domainObjs = btFeaturesStatus.map(BtFeatureStatusEntity::toBtSubscribedFeatures)
    BtLog.d(TAG,"From LocalDb Bt Features Status ==> $domainObjs")
    return domainObjs
  }

  override suspend fun deleteAllSavedFeaturesStatus() {
    // Launching in the shared scope and joining means the delete finishes before this function
    // returns, unless the caller is cancelled first.
    coroutineScope.launch(ioDispatcher) {
      btSubscribedFeaturesDao.deleteAllBeFeatureStatusFromDB()
    }.join()
  }

}
