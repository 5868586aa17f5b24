package tech.pelraren.tvmain.data.repository

/**
 * SharedPreferencesHelper gives access to the app's shared preferences, including the FCM token.
 */
interface SharedPreferencesHelper {

    /**
     * Returns the stored FCM token, fetching it from Firebase when none is stored.
     */
    suspend fun getFCMToken(): String?

    /**
     * Stores the FCM token and syncs it to the server.
     */
    fun saveAndSyncFCMToken(token: String)

    /**
     * Stores a boolean value under the given key.
     */
    fun putBoolean(key: String, value: Boolean)

    /**
     * Returns the boolean stored under the given key, or [defaultValue] when none is stored.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * Clears every value stored in the shared preferences.
     */
    suspend fun deleteSharedPrefValues()
}
