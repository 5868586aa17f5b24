/*
 * Integer codes for config changes, a lock status change, location sync and permission requests,
 * plus two string keys for a payload's type and its list of ids. The codes are all distinct, and
 * 1, 2 and 9 are unassigned.
 */
package tech.pelraren.tvmain.util

object ApiConstants {

    const val IMMEDIATE_LOCK_STATUS_CHANGED = 47

    const val SCREEN_TIME_CONFIG_CHANGE = 3
    const val SLEEP_TIME_CONFIG_CHANGE = 4
    const val GEOFENCE_CONFIG_CHANGE = 5
    const val APP_ACCESS_CONFIG_CHANGE = 6
    const val APP_CATEGORY_ACCESS_CONFIG_CHANGE = 7
    const val WEB_ACCESS_CONFIG_CHANGE = 8
    const val SYNC_CURRENT_LOCATION = 10
    const val HOT_WORDS_CHANGE = 11

    const val REQUEST_PERMISSION_CHANGES = 12

    const val FEATURE_PHONE_STATUS_CHANGE = 13
    const val PERMITTED_CONTACTS_CHANGE = 14

    const val KEY_FCM_PAYLOAD_TYPE = "btType"

    const val KEY_LIST_OF_PAYLOADS = "listOfPayloadIds"
}
