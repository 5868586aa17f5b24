package tech.pelraren.tvmain.service

import androidx.work.WorkManager

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.repository.SharedPreferencesHelper
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.WorkerStateHandler
import tech.pelraren.tvmain.worker.WorkerHandler
import com.google.firebase.messaging.FirebaseMessagingService

private const val TAG = "BT_FCM_SERVICE"

@AndroidEntryPoint(FirebaseMessagingService::class)
class BtFirebaseMessagingService : Hilt_BtFirebaseMessagingService() {

    @Inject
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        BtLog.d(TAG, "Received New FCM Token ==> $token")
        sharedPreferencesHelper.saveAndSyncFCMToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        BtLog.d(TAG, "FCM Message Received data => $data")
        if (data.isNotEmpty()) {
            // Handling data payload
            val payLoadId: Int = message.data.getOrDefault("btType", "-1").toInt()
            BtLog.d(TAG, "BtType / payLoadId => $payLoadId")
            if (payLoadId != -1) handlePayloadId(payLoadId)
        }

        // Runs for every message, including empty payloads and unknown ids.
        WorkerStateHandler().keepWorkerAlive(WorkManager.getInstance(this))
    }

    private fun handlePayloadId(payLoadId: Int) {
        // Runs on the IO dispatcher, and the message callback returns without waiting for it.
        coroutineScope.launch(Dispatchers.IO) {
            // A single id joins to just its digits, e.g. 46 gives "46".
            val payLoadIdList = listOf(payLoadId).joinToString(",")
            // Every accepted id starts the same worker. Ids outside 3–8, 10–14, 46 and 47 (e.g. 9
            // or 15) are logged and ignored.
            when (payLoadId) {
                ApiConstants.SCREEN_TIME_CONFIG_CHANGE, ApiConstants.SLEEP_TIME_CONFIG_CHANGE,
                ApiConstants.GEOFENCE_CONFIG_CHANGE, ApiConstants.APP_ACCESS_CONFIG_CHANGE,
                ApiConstants.APP_CATEGORY_ACCESS_CONFIG_CHANGE, ApiConstants.WEB_ACCESS_CONFIG_CHANGE -> {
                    WorkerHandler.initPelrarenConfigPayloadWorker(WorkManager.getInstance(this@BtFirebaseMessagingService), payLoadIdList)
                }

                ApiConstants.SYNC_CURRENT_LOCATION, ApiConstants.HOT_WORDS_CHANGE,
                ApiConstants.REQUEST_PERMISSION_CHANGES, ApiConstants.FEATURE_PHONE_STATUS_CHANGE,
                ApiConstants.PERMITTED_CONTACTS_CHANGE -> {
                    WorkerHandler.initPelrarenConfigPayloadWorker(WorkManager.getInstance(this@BtFirebaseMessagingService), payLoadIdList)
                }

                BtFeatureConstants.PELRAREN_FEATURES_CHANGED_UPDATED -> {
                    WorkerHandler.initPelrarenConfigPayloadWorker(WorkManager.getInstance(this@BtFirebaseMessagingService), payLoadIdList)
                }

                ApiConstants.IMMEDIATE_LOCK_STATUS_CHANGED -> {
                    WorkerHandler.initPelrarenConfigPayloadWorker(WorkManager.getInstance(this@BtFirebaseMessagingService), payLoadIdList)
                }

                else -> {
                    BtLog.d(TAG, "Unknown FCM payload Id => $payLoadId")
                    return@launch
                }
            }

        }
    }
}
