package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.BlockedSubscriberWebUrl

/**
 * WebAccessRepository stores the web links blocked by the parent in the local database.
 */
interface WebAccessRepository {

    /**
     * Replaces the stored blocked web links with the given ones.
     */
    fun insertBlockedWebLinks(blockedSubscriberWebUrls: List<BlockedSubscriberWebUrl>)

    /**
     * Returns the stored blocked web links.
     */
    suspend fun getBlockedWebLinks(): List<String>

    /**
     * Deletes all stored blocked web links.
     */
    suspend fun deleteBlockedWebLink()
}
