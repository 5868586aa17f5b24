/*
 * Stores per-app access details and blocked categories through AppAccessDao, converting between
 * domain models and entities with the imported mapper extensions. Each write launches a coroutine
 * on the injected scope with the IO dispatcher and returns at once, so the data may not be stored
 * yet when the call returns. Only insertAppAccessDetails signals completion, through its callback.
 * Reads are suspend functions, except isAppBlocked, which queries on the caller's thread.
 */
package tech.pelraren.tvmain.data.local

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.local.dao.AppAccessDao
import tech.pelraren.tvmain.data.local.entity.toAppAccessDetails
import tech.pelraren.tvmain.data.local.entity.toAppAccessEntity
import tech.pelraren.tvmain.data.local.entity.toBlockedCategoryDetails
import tech.pelraren.tvmain.data.local.entity.toBlockedCategoryEntity
import tech.pelraren.tvmain.data.repository.AppAccessRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.AppAccessDetails
import tech.pelraren.tvmain.domain.model.BlockedCategoryDetails
import tech.pelraren.tvmain.util.BtLog

@Singleton
class AppAccessRepositoryImpl @Inject constructor(
    private val appAccessDao: AppAccessDao,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
) : AppAccessRepository {

    companion object {
        private const val TAG = "APP_ACCESS_REPO"
    }

    override fun insertAppAccessDetails(
        appAccessDetails: List<AppAccessDetails>,
        onSuccess: () -> Unit,
    ) {
        // The coroutine is launched on the shared injected scope, so its lifetime follows that
        // scope and not the caller.
        coroutineScope.launch(ioDispatcher) {
            async {
                val entities = appAccessDetails.map { it.toAppAccessEntity() }
                val rowIds = appAccessDao.insertAppAccessDetails(entities)
                BtLog.d(TAG, "insertAppAccessDetails rowIds => $rowIds")
                // onSuccess runs on the IO dispatcher's thread after the insert finishes, so
                // callers that touch UI state must switch threads themselves.
                onSuccess()
            }.await()
        }
    }

    override suspend fun getAppAccessDetails(): List<AppAccessDetails> {
        val res = appAccessDao.getAppAccessDetails().map { it.toAppAccessDetails() }
        BtLog.d(TAG, "getAppAccessDetails  => $res")
        return res
    }

    override fun isAppBlocked(pkgName: String): Boolean {
        BtLog.d(
            TAG, "$pkgName :: " +
                    "isBlocked = ${appAccessDao.isAppBlocked(pkgName).use { it.count > 0 }}"
        )
        // Each call opens a new cursor, and use closes it. Any matching row means the app is
        // blocked: one row gives count 1 and returns true, and none returns false.
        return appAccessDao.isAppBlocked(pkgName).use { it.count > 0 }
    }

    override fun insertBlockedCategories(blockedCategories: List<BlockedCategoryDetails>) {
        coroutineScope.launch(ioDispatcher) {
            async {
                // The delete runs before the insert so the table holds exactly the given list. An
                // empty list leaves it empty.
                appAccessDao.deleteAllBlockedCategories()
                val entities = blockedCategories.map { it.toBlockedCategoryEntity() }
                val rowIds = appAccessDao.insertBlockedCategories(entities)
                BtLog.d(TAG, "insertBlockedCategories rowIds => $rowIds")
            }.await()
        }
    }

    override suspend fun getBlockedCategories(): List<BlockedCategoryDetails> {
        val res = appAccessDao.getBlockedCategories().map { it.toBlockedCategoryDetails() }
        BtLog.d(TAG, "getBlockedCategories  => $res")
        // This count uses a second cursor, closed by use, and only feeds the log.
        BtLog.d(TAG, "getBlockedCategories blocked apps - ${appAccessDao.getAllBlockedApps().use { it.count }}")
        return res
    }

    override fun resetBlockedCategoriesTable() {
        coroutineScope.launch(ioDispatcher) {
            async {
                val reset = appAccessDao.resetAllCategoryUnblocked()
                BtLog.d(TAG, "resetBlockedCategoriesTable reset=$reset")
            }.await()
        }
    }

    /**
     * Issues one DAO update per category name, and an empty list changes nothing. The work runs
     * separately from other launched writes, so callers that depend on their order must sequence
     * the calls themselves.
     */
    override fun updateBlockedListBasedOnCategory(blockedCategories: List<BlockedCategoryDetails>) {
        coroutineScope.launch(ioDispatcher) {
            async {
                blockedCategories.forEach { category ->
                    appAccessDao.updateBlockedListBasedOnCategory(category.categoryName)
                }
            }.await()
        }
    }
}
