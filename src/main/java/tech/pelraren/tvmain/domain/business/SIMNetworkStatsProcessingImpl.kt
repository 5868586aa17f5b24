/*
 * Collects the signal strength of each SIM slot and posts it to the server as a one-element JSON
 * array. syncNetworkStatsToServer cancels any running sync, then launches a job on the IO
 * dispatcher that checks the feature flag and the subscriber id, builds the payload with
 * getSignalStrength, and enqueues the API call. getSignalStrength gets a subscription-bound
 * TelephonyManager for each active slot from getTelephonyManagers, and reads each ready SIM's
 * level through getSignalStrengthForSlot. The running job is kept in a companion field, so every
 * instance of the class shares it.
 */
package tech.pelraren.tvmain.domain.business

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Calendar
import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import tech.pelraren.tvmain.data.network.apiservice.AppAccessApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.SIMNetworkStatsProcessing
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "SIMNetworkStatsProcessingImpl"

@Singleton
class SIMNetworkStatsProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    @ApplicationContext private val context: Context,
    private val apiService: AppAccessApiService,
    private val authenticationRepository: AuthenticationRepository,
    private val featureProcessing : PelrarenConfigAndFeaturesProcessing,
) : SIMNetworkStatsProcessing {

    companion object{
        /**
         * Holds the most recent sync job, so a new call can cancel a sync that is still running
         * before it starts its own.
         */
        private var jobSyncSIMNetworkStatsTime : Job? = null
        /**
         * pelrarenStatus is compared with this value only to decide whether to log the response.
         */
        private const val API_SUCCESS_SYNC_SIM_STATS_TIME = 9534
    }

    override suspend fun syncNetworkStatsToServer() {
        if(jobSyncSIMNetworkStatsTime?.isActive == true){
            // cancelAndJoin waits until the earlier job has finished cancelling, so it has stopped
            // before the field is replaced.
            jobSyncSIMNetworkStatsTime?.cancelAndJoin()
        }

        jobSyncSIMNetworkStatsTime = coroutineScope.launch(ioDispatcher) {
            // If the feature entry is missing (null), the sync still goes ahead; it only returns
            // early when the entry exists and is disabled.
            featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.NETWORK_STATES)?.let {
                if (it.isFeatureEnabled.not()) {
                    BtLog.d(TAG, "------ NETWORK STATES FEATURE is disabled ------")
                    return@launch
                }
            }
            // Nothing is built or sent when there is no subscriber id.
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@launch
            BtLog.d(TAG, "syncNetworkStatsToServer subscriberId =${subscriberId}")

            val syncTVsNetworkStatsJSON = getSignalStrength(subscriberId)

            // Only a success handler is given here, and it just logs the response when
            // pelrarenStatus matches the expected code.
            apiService.syncSubscriberNetworkStrength(syncTVsNetworkStatsJSON).enqueueApiCall(
                "syncSubscriberNetworkStrength",
                onSuccess = { apiCallback ->
                    if (apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_SIM_STATS_TIME) {
                        BtLog.d(TAG, "Got syncNetworkStatsToServer => ${apiCallback.apiResponse}")
                    }
                },
            )
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getSignalStrength(subscriberID: String): JsonArray {

        val jsonArray = JsonArray()
        val jsonObj = JsonObject()
        jsonObj.addProperty("subscriberId", subscriberID)

        // Both slot keys start at -1, so the payload always has them. They stay at -1 if
        // permission is missing, a slot is empty, or the loop throws.
        jsonObj.addProperty("signalStatsSlot1", -1)
        jsonObj.addProperty("signalStatsSlot2", -1)

        // phoneCount is reported as it is, but only slots 0 and 1 are read below.
        val activeModem = (context.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager).phoneCount


        BtLog.d(TAG, "Number of SIM supported activeModem=$activeModem")
        jsonObj.addProperty("numberOfSIMSupported", activeModem)

        try {
            // Map keys are zero-based slot indexes, so slot 0 writes signalStatsSlot1 and
            // overwrites its -1 default.
            for ( (simSlotIndex, telephonyManager) in getTelephonyManagers(context)) {

                if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                    BtLog.d(TAG, "SIM Ready Key is ${simSlotIndex + 1}")
                    val signalStrength = getSignalStrengthForSlot(telephonyManager)
                    jsonObj.addProperty("signalStatsSlot${simSlotIndex + 1}", signalStrength)
                } else {
                    BtLog.d(TAG, "Sim state is ${telephonyManager.simState}, inserting -1")
                    jsonObj.addProperty("signalStatsSlot${simSlotIndex + 1}", -1)
                }
            }
        } catch (e: Exception) {
            // Keys written before the exception keep their values, and the rest keep -1.
            BtLog.d(TAG, "get sim signal error ==> $e")
        }

        val calendar = Calendar.getInstance()
        // Epoch milliseconds at the time the payload is built, not when the signal was measured.
        jsonObj.addProperty("dateTime", calendar.timeInMillis)

        BtLog.d(
            TAG, "JsonObj is $jsonObj"
        )
        jsonArray.add(jsonObj)
        return jsonArray
    }

    @Suppress("DEPRECATION_ERROR")
    private suspend fun getSignalStrengthForSlot(telephonyManager: TelephonyManager): Int {

        // Stays -1 on Q and later when signalStrength is null or has no CellSignalStrength
        // entries.
        var signalStrengthLevel = -1

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Uses the level of the first CellSignalStrength, a 0–4 bucket. The pre-Q path below
            // instead reports gsmSignalStrength, which is on a different scale.
            telephonyManager.signalStrength?.let { signalStrength ->
                val strengthCategory = signalStrength.cellSignalStrengths?.firstOrNull()
                strengthCategory?.run { signalStrengthLevel = level  }
            }
        } else {
            // The listener needs a Looper, so it is registered on the main thread; the first value it
            // gets is awaited and the listener is then unregistered.
            signalStrengthLevel = withContext(Dispatchers.Main) {
                // Suspends until the first callback arrives; if none arrives, it stays suspended
                // until the coroutine is cancelled.
                suspendCancellableCoroutine { continuation ->
                    val listener = object : PhoneStateListener() {
                        @Deprecated("Deprecated in Java")
                        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                            super.onSignalStrengthsChanged(signalStrength)
                            // Unregistering first means later callbacks are ignored, and the
                            // isActive check stops a resume after cancellation. A null
                            // SignalStrength gives -1.
                            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
                            if (continuation.isActive) continuation.resume(signalStrength?.gsmSignalStrength ?: -1)
                        }
                    }
                    // Cancellation also removes the listener, so it does not outlive the
                    // coroutine.
                    continuation.invokeOnCancellation { telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE) }
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                }
            }
        }
        return signalStrengthLevel
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private fun getTelephonyManagers(context: Context): HashMap<Int, TelephonyManager> {
        val listOfTelephonyManager: HashMap<Int, TelephonyManager> = hashMapOf()
        // Without READ_PHONE_STATE an empty map is returned, so both slots are reported as -1.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return listOfTelephonyManager
        }
        val sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // Only slots 0 and 1 are queried, matching the two default keys. A slot with no active
        // subscription is left out of the map.
        for (simSlotIndex in 0 until 2) {
            val subscription = sm.getActiveSubscriptionInfoForSimSlotIndex(simSlotIndex)
            if (subscription != null) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Binds the manager to this subscription, so simState and signalStrength refer to
                // this slot's SIM rather than the default one.
                val tmForSubscription = tm.createForSubscriptionId(subscription.subscriptionId)
                listOfTelephonyManager[simSlotIndex] = tmForSubscription
            }
        }
        BtLog.d(TAG, "listOfTelephonyManager= ${listOfTelephonyManager.size}")
        return listOfTelephonyManager
    }
}
