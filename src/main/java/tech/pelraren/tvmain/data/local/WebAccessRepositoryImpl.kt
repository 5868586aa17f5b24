/*
 * Replaces the stored list of blocked web links with a new one. The public insert returns at once.
 * Its coroutine reads the current links, clears them when any exist, and only then launches a
 * second coroutine that writes the new entries. The delete therefore finishes before the write
 * starts, but callers cannot wait for either step.
 */
package tech.pelraren.tvmain.data.local

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tech.pelraren.tvmain.data.local.dao.WebAccessDao
import tech.pelraren.tvmain.data.local.entity.BlockedWebsitesEntity
import tech.pelraren.tvmain.data.repository.WebAccessRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.BlockedSubscriberWebUrl

class WebAccessRepositoryImpl @Inject constructor(
    internal val webAccessDao: WebAccessDao,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope
) : WebAccessRepository {


    override fun insertBlockedWebLinks(blockedSubscriberWebUrls: List<BlockedSubscriberWebUrl>) {
        coroutineScope.launch(ioDispatcher) {
            // Replace any previously stored links with the new list
            if (getBlockedWebLinks().isNotEmpty()) {
                deleteBlockedWebLink()
            }
            insertWebLinks(blockedSubscriberWebUrls)
        }
    }

    private fun insertWebLinks(blockedSubscriberWebUrls: List<BlockedSubscriberWebUrl>) {
        coroutineScope.launch(ioDispatcher) {
            // Each URL becomes one entity holding only the link, so an empty input list leads to
            // an empty insert call.
            val blockedWebSitesEntities = blockedSubscriberWebUrls.map {
                BlockedWebsitesEntity(blockedLink = it.url)
            }
            webAccessDao.insertBlockedWebLinks(blockedLinks = blockedWebSitesEntities)
        }
    }


    override suspend fun getBlockedWebLinks(): List<String> = withContext(ioDispatcher) {
        webAccessDao.getBlockedWebLinks()
    }


    /**
     * Unlike the read above, this does not switch dispatchers and runs in the caller's context.
     */
    override suspend fun deleteBlockedWebLink() {
        webAccessDao.deleteAllBlockedWebLinks()
    }


}
