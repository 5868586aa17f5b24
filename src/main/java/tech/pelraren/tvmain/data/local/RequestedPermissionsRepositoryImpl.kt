/*
 * Replaces the locally stored list of requested permissions with a new one by mapping domain
 * models into database entities and writing them through the DAO. insertRequestedPermissions
 * starts a coroutine on the injected scope and IO dispatcher that clears any existing rows and
 * then starts the insert. getRequestedPermissions switches to the IO dispatcher itself, while
 * deleteRequestedPermissions runs in whatever context its caller uses.
 */
package tech.pelraren.tvmain.data.local

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.pelraren.tvmain.data.local.dao.RequestedPermissionDao
import tech.pelraren.tvmain.data.local.entity.RequestedPermissionsEntity
import tech.pelraren.tvmain.data.repository.RequestedPermissionsRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.SubscriberRequestedPermission

class RequestedPermissionsRepositoryImpl @Inject constructor(
  val requestedPermissionDao: RequestedPermissionDao,
  @Dispatcher(btDispatcher = BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher, private val coroutineScope: CoroutineScope) :
  RequestedPermissionsRepository {

  override fun insertRequestedPermissions(requestedPermissions: List<SubscriberRequestedPermission>) {
    coroutineScope.launch(ioDispatcher) {
      // The delete completes before the insert starts because both calls here suspend in order; an
      // empty table skips the delete.
      if (getRequestedPermissions().isNotEmpty()) deleteRequestedPermissions()
      insertPermission(requestedPermissions)
    }
  }

  /**
   * Starts its own coroutine on the shared scope, so the caller does not wait for the rows to be
   * written.
   */
  private fun insertPermission(requestedPermissions: List<SubscriberRequestedPermission>) {
    coroutineScope.launch(ioDispatcher) {
      val requestedPermissionEntityList = requestedPermissions.map {
        // Copies each field one to one, so an empty input list inserts no rows.
        RequestedPermissionsEntity(permissionId = it.permissionId, permission = it.permission, permissionType = it.permissionType, isEnabled = it.isEnabled, isRequested = it.isRequested)
      }
      requestedPermissionDao.insertRequestedPermission(requestedPermissionEntityList)
    }
  }

  override suspend fun getRequestedPermissions(): List<RequestedPermissionsEntity> = withContext(ioDispatcher) { requestedPermissionDao.getRequestedPermission() }

  override suspend fun deleteRequestedPermissions() {
    requestedPermissionDao.deleteRequestedPermission()
  }
}
