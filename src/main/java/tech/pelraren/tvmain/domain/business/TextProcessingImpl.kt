package tech.pelraren.tvmain.domain.business

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.local.dao.TextProcessingDao
import tech.pelraren.tvmain.data.local.entity.FBContactEntity
import tech.pelraren.tvmain.data.local.entity.FBMessageEntity
import tech.pelraren.tvmain.data.local.entity.HotWordEntity
import tech.pelraren.tvmain.data.local.entity.SearchHistoryEntity
import tech.pelraren.tvmain.data.network.apiservice.TextProcessingApiServices
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.GenericStatsRepository
import tech.pelraren.tvmain.data.repository.TextProcessingRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.GenericStatsDetails
import tech.pelraren.tvmain.domain.model.HotWordsData
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "TEXT_PROCESSING"

/**
 * The hot words text processing looks for: fetched from the server and stored in the database, with
 * their version kept as a generic stat.
 */
@Singleton
class TextProcessingImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val textProcessingDao: TextProcessingDao,
    private val authRepository: AuthenticationRepository,
    private val repoGenericStats: GenericStatsRepository,
    private val apiService: TextProcessingApiServices,
) : TextProcessingRepository {

    companion object {
        private const val API_SUCCESS_GET_HOT_WORDS = 8866
    }

    /**
     * onResult gets true once the fetched words are stored; false on any other status, an HTTP
     * error, a failed call or no subscriber id.
     */
    override suspend fun getHotWordFromServer(onResult: (Boolean) -> Unit) {
        coroutineScope.launch(ioDispatcher) {
            val subscriberId = authRepository.getSubscriberId() ?: run {
                onResult(false)
                return@launch
            }
            apiService.getHotWords(subscriberId).enqueueApiCall(
                "getHotWords",
                onSuccess = { response ->
                    if (response.pelrarenResponse.pelrarenStatus == API_SUCCESS_GET_HOT_WORDS) {
                        coroutineScope.launch(ioDispatcher) {
                            saveHotWords(response.hotWordsData)
                            onResult(true)
                        }
                    } else {
                        BtLog.d(TAG, "getHotWords statusCode=${response.pelrarenResponse.pelrarenStatus}")
                        onResult(false)
                    }
                },
                onError = { onResult(false) },
                onFailure = { onResult(false) },
            )
        }
    }

    /**
     * Replaces the stored words; the version is added as a generic stat only when it changed.
     */
    private fun saveHotWords(hotWordsData: HotWordsData) {
        textProcessingDao.deleteAllHotWords()
        textProcessingDao.insertHotWords(hotWordsData.hotWordsList.map { HotWordEntity(it) })
        val version = hotWordsData.version.toString()
        val savedVersion = repoGenericStats.getAllGenericStats()
            .lastOrNull { it.keyFor == Constants.HOT_WORDS_VERSION }?.keyData
        BtLog.d(TAG, "saveHotWords ${hotWordsData.hotWordsList.size} words, version $savedVersion -> $version")
        if (savedVersion != version) {
            repoGenericStats.insertGenericStat(GenericStatsDetails(Constants.HOT_WORDS_VERSION, version, true))
        }
    }

    /**
     * A contact is stored once by name; each message points at it.
     */
    override fun insertChatMessage(packageName: String, contactName: String, messageType: String, message: String, dateTime: Long) {
        coroutineScope.launch(ioDispatcher) {
            val contactId = textProcessingDao.getContactId(contactName)
                ?: textProcessingDao.insertContact(FBContactEntity(contactName)).toInt()
            textProcessingDao.insertMessage(FBMessageEntity(contactName, messageType, message, dateTime, contactId, packageName))
        }
    }

    override fun insertSearchedText(packageName: String, searchedText: String, dateTime: Long) {
        coroutineScope.launch(ioDispatcher) {
            textProcessingDao.insertSearchHistory(SearchHistoryEntity(packageName, searchedText, dateTime))
        }
    }
}
