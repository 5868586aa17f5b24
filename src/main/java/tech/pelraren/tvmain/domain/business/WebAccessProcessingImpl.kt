package tech.pelraren.tvmain.domain.business

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.network.apiservice.WebAccessApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.WebAccessRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "WEB_ACCESS_PROCESSING"

/**
 * Keeps the web links the parent blocked: fetched from the server, stored through
 * WebAccessRepository, and held in memory as hosts for the VPN's isBlocked checks.
 */
@Singleton
class WebAccessProcessingImpl @Inject constructor(
    private val apiService: WebAccessApiService,
    private val webAccessRepository: WebAccessRepository,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthenticationRepository,
    private val configFlagRepo: PelrarenConfigAndFeaturesProcessing,
) : WebAccessProcessing {

    companion object {
        private var jobGetBlockedWebURLs: Job? = null

        // Set when the parent configuration flag has to be cleared after a successful fetch
        private var configWebAccessChangeFlag = false

        private const val API_SUCCESS_BLOCKED_WEB_URLS_FETCH = 8855
    }

    /**
     * Hosts of the blocked links; read by the VPN's thread, replaced whole on each load.
     */
    @Volatile
    private var blockedHosts: Set<String> = emptySet()

    override suspend fun getBlockedWebURLsFromServer(isNeedToUpdatePelrarenFlag: Boolean) {
        if (isNeedToUpdatePelrarenFlag) configWebAccessChangeFlag = true

        // Cancel any in-flight coroutine task before triggering a new one
        jobGetBlockedWebURLs?.let { if (it.isActive) it.cancelAndJoin() }

        jobGetBlockedWebURLs = coroutineScope.launch(ioDispatcher) {
            val subscriberId = authRepository.getSubscriberId() ?: return@launch
            apiService.getBlockedWebURLs(subscriberId).enqueueApiCall("getBlockedWebURLs", onSuccess = {
                if (it.response.pelrarenStatus == API_SUCCESS_BLOCKED_WEB_URLS_FETCH) {
                    val blockedWebUrls = it.blockedSubscriberWebUrls
                    BtLog.d(TAG, "Got getBlockedWebURLs => $blockedWebUrls")
                    // Replaces the stored links; an empty list unblocks every site.
                    webAccessRepository.insertBlockedWebLinks(blockedWebUrls)
                    blockedHosts = blockedWebUrls.mapTo(HashSet()) { blocked -> blocked.url.toHost() }

                    if (configWebAccessChangeFlag) {
                        configFlagRepo.updateChildConfigurationFlag(ApiConstants.WEB_ACCESS_CONFIG_CHANGE) {
                            configWebAccessChangeFlag = false
                        }
                    }
                } else {
                    BtLog.d(TAG, "getBlockedWebURLs statusCode=${it.response.pelrarenStatus}")
                }
            })
        }
    }

    /**
     * Loads the stored blocked links into memory.
     */
    override fun initialize() {
        coroutineScope.launch(ioDispatcher) {
            blockedHosts = webAccessRepository.getBlockedWebLinks().mapTo(HashSet()) { it.toHost() }
            BtLog.d(TAG, "initialize blockedHosts => $blockedHosts")
        }
    }

    /**
     * A host is blocked when it is a blocked link's host or one of its subdomains.
     */
    override fun isBlocked(host: String): Boolean {
        val queriedHost = host.lowercase()
        return blockedHosts.any { queriedHost == it || queriedHost.endsWith(".$it") }
    }

    /**
     * A link is stored as the parent gave it, a full URL or a bare host: only its host counts,
     * without a leading "www.", so the site's other subdomains are blocked with it.
     */
    private fun String.toHost(): String = trim().lowercase()
        .substringAfter("://").substringBefore('/').substringBefore('?').substringBefore(':')
        .removePrefix("www.")
}
