/*
 * Keeps boolean flags and the FCM token in a private SharedPreferences file and pushes the token
 * to the server. getFCMToken returns the cached token, or suspends until Firebase delivers one,
 * and then caches and syncs any token it gets. Saving a token triggers a coroutine on the IO
 * dispatcher that reads the stored auth record. That coroutine calls the update endpoint only when
 * the record has a non-empty subscriber id, and it only logs the outcome. deleteSharedPrefValues
 * clears every key in this file, including the token.
 */
package tech.pelraren.tvmain.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.local.dao.AuthDao
import tech.pelraren.tvmain.data.local.entity.toAuthDetails
import tech.pelraren.tvmain.data.network.apiservice.AuthApiService
import tech.pelraren.tvmain.data.repository.SharedPreferencesHelper
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.enqueueApiCall

@Singleton
class SharedPreferencesHelperImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  @Dispatcher(btDispatcher = BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
  private val coroutineScope: CoroutineScope,
  private val authApiService: AuthApiService, private val authDao: AuthDao
) : SharedPreferencesHelper {
  private fun getSharedPref(): SharedPreferences? = context.getSharedPreferences(ID_SHARED_PREF_TABLE, Context.MODE_PRIVATE)
  override suspend fun getFCMToken(): String? =
    getSharedPref()?.getString(KEY_FCM_TOKEN, null)
      ?: suspendCoroutine { continuation ->
        getFCMTokenFromFirebase { token ->
          token?.let { saveAndSyncFCMToken(it) }
          // A null token from a failed or canceled fetch is returned without being cached, so the
          // next call asks Firebase again.
          continuation.resume(token)
        }
      }

  override fun saveAndSyncFCMToken(token: String) {
    getSharedPref()?.let {
      BtLog.d(TAG, "==== Save And Sync FCM Token")
      // apply writes in the background, so the token is cached before the server sync below
      // finishes.
      it.edit()?.putString(KEY_FCM_TOKEN, token)?.apply()
      syncFCMTokenToServer(token)
    } ?: run { BtLog.i(TAG, "Not able save FCM token") }
  }

  override fun putBoolean(key: String, value: Boolean) {
    // The write is skipped silently when preferences are unavailable.
    getSharedPref()?.let { preferences -> preferences.edit().apply { putBoolean(key, value) }.apply() } ?: return
  }

  /**
   * Falls back to defaultValue both when the key is absent and when preferences cannot be opened.
   */
  override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getSharedPref()?.getBoolean(key, defaultValue) ?: defaultValue

  private fun syncFCMTokenToServer(fcmToken: String) {
    coroutineScope.launch(ioDispatcher) {
      val authDetails = authDao.getAuthDetails()?.toAuthDetails()
      // A missing auth record gives an empty id, and the check below treats that the same as
      // having no record.
      val parentId = authDetails?.subscriberId ?: ""

      if (authDetails != null && parentId.isNotEmpty()) {
        val params = JsonObject().apply {
          addProperty("subscriberId", parentId)
          addProperty("fcmToken", fcmToken)
        }

        authApiService.updateSubscriberFCMToken(params).enqueueApiCall("updateSubscriberFCMToken", { callBack ->

          val apiResp = callBack.apiResponse
          // Success means only that pelrarenStatus equals API_SUCCESS_FCM_TO_SERVER. A null
          // response counts as failure, and either outcome is just logged.
          val success = (apiResp?.pelrarenStatus == API_SUCCESS_FCM_TO_SERVER)
          if (success) BtLog.d(TAG, "Successfully Updated FCM to server")
          else BtLog.e(TAG, "Failed to update FCM to server")
        })
      } else BtLog.d(TAG, "syncFCMTokenToServer not possible user yet to Map with parent")
    }
  }

  private fun getFCMTokenFromFirebase(onTokenReceived: (String?) -> Unit) {
    // Sends the outcome of the token task to onTokenReceived. A successful task passes its result,
    // and an unsuccessful, failed or canceled task passes null.
    FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String?> { task ->
      if (!task.isSuccessful) {
        BtLog.w(TAG, "Fetching FCM registration token failed => ${task.exception}")
        onTokenReceived(null)
      } else onTokenReceived(task.result)
    }).addOnFailureListener { e: Exception ->
      BtLog.w(TAG, "Fetching FCM Failure => $e")
      onTokenReceived(null)
    }.addOnCanceledListener {
      BtLog.w(TAG, "Fetching FCM Canceled")
      onTokenReceived(null)
    }
  }

  override suspend fun deleteSharedPrefValues() {
    // clear removes every key in this preferences file, so the cached FCM token is lost and the
    // next getFCMToken fetches it from Firebase.
    getSharedPref()?.edit()?.clear()?.also { it.apply() }
  }

  companion object {
    private const val TAG = "SHARED_PREF_IMPL"
    private const val ID_SHARED_PREF_TABLE = "pelraren_shared_pref"
    private const val KEY_FCM_TOKEN = "fcmTokenKey"
    private const val API_SUCCESS_FCM_TO_SERVER = 8758
  }
}
