package tech.pelraren.tvmain.domain.repository

/**
 * Interface for web access processing management.
 * Provides methods to fetch blocked web URLs from the server and to check blocked hosts.
 */
interface WebAccessProcessing {

    /**
     * Fetches blocked web URLs from the server.
     */
    suspend fun getBlockedWebURLsFromServer(isNeedToUpdatePelrarenFlag: Boolean = false)

    /**
     * Initializes the WebAccess module.
     */
    fun initialize()

    /**
     * Checks if the host is blocked.
     */
    fun isBlocked(host: String): Boolean

}
