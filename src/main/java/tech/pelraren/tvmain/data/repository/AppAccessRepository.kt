package tech.pelraren.tvmain.data.repository

import tech.pelraren.tvmain.domain.model.AppAccessDetails
import tech.pelraren.tvmain.domain.model.BlockedCategoryDetails

/**
 * AppAccessRepository stores the app access details and blocked categories in the local database.
 */
interface AppAccessRepository {

    /**
     * Inserts the app access details.
     * @param appAccessDetails The app access details to insert.
     * @param onSuccess Called after the insert finishes.
     */
    fun insertAppAccessDetails(appAccessDetails: List<AppAccessDetails>, onSuccess: () -> Unit = {})

    /**
     * Returns the stored app access details.
     */
    suspend fun getAppAccessDetails(): List<AppAccessDetails>

    /**
     * Returns whether the app with the given package name is blocked.
     */
    fun isAppBlocked(pkgName: String): Boolean

    /**
     * Replaces the stored blocked categories with the given ones.
     */
    fun insertBlockedCategories(blockedCategories: List<BlockedCategoryDetails>)

    /**
     * Returns the stored blocked categories.
     */
    suspend fun getBlockedCategories(): List<BlockedCategoryDetails>

    /**
     * Marks every category as unblocked.
     */
    fun resetBlockedCategoriesTable()

    /**
     * Updates the blocked apps list from the given blocked categories.
     */
    fun updateBlockedListBasedOnCategory(blockedCategories: List<BlockedCategoryDetails>)
}
