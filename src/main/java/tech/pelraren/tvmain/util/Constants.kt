/*
 * Shared string keys for stored or sent values such as call durations, screen time, battery and
 * signal stats, lock-screen layouts and sync type, alongside a few numeric limits and codes. Most
 * entries are compile-time constants, but the two sync intervals are mutable.
 */
package tech.pelraren.tvmain.util

object Constants {
    const val PKG_NAME = "packageName"
    const val APP_NAME = "app_name"

    const val CALL_OUTGOING_DURATION = "outgoingDuration"
    const val CALL_INCOMING_DURATION = "incomingDuration"

    const val START_TIME = "START_TIME"
    const val END_TIME = "END_TIME"
    /**
     * Differs from APP_NAME in both name and value, so the two keys never match each other.
     */
    const val APPNAME = "appName"
    const val CONSUMED_SCREEN_TIME = "consumedScreenTime"
    const val DATE = "date"
    const val NO_OF_SIM_SUPPORTED = "numberOfSIMSupported"
    const val SIGNAL_SLOT1 = "signalStatsSlot1"
    const val SIGNAL_SLOT2 = "signalStatsSlot2"

    //Lock Screen Layouts
    const val KEY_DATA = "keyData"
    const val KEY_ADD_SCREENS = "addScreens"
    const val KEY_REMOVE_SCREENS = "removeScreens"
    const val KEY_STATUS = "keyStatus"
    const val KEY_BLOCK_UI_TYPE = "blockUiType"
    const val VALUE_SCREEN_TIME_FRAGMENT = "screenTimeFragment"
    const val VALUE_SLEEP_TIME_FRAGMENT = "sleepTimeFragment"
    const val VALUE_IMMEDIATE_LOCK_FRAGMENT = "immediateLockFragment"

    //Call stats
    const val CALL_LOG_STATS = "callLog"

    //App usage stats
    const val USAGE_STATS = "usageStats"

    //Subscriber Id
    const val SUBSCRIBER_ID = "subscriberId"

    //Battery percentage
    const val BATTERY_PERCENT = "batteryPercent"

    //screen_time
    const val SCREEN_TIME = "screen_time"
    const val LAST_SYNC_TIME = "lastSyncTime"
    const val DATE_TIME = "dateTime"
    const val LAST_SEEN = "last_seen"
    const val HOT_WORDS_VERSION = "hotWordsVersion"
    const val BATTERY_LEVEL = "batteryLevel"
    /**
     * A numeric value, not a key, unlike the battery entries around it.
     */
    const val BATTERY_LOW_THRESHOLD = 15
    const val IS_CHARGER_PLUGGED_IN = "isChargerPluggedIn"

    //notification ID for request permissions
    const val NOTIFICATION_ID_FOR_REQUESTED_PERMISSION = "requested.permissions"
    const val NOTIFICATION_NAME_FOR_REQUESTED_PERMISSION = "permissions_to_grant"
    /**
     * An integer id, separate from the string id two lines above despite the similar name.
     */
    const val REQUESTED_PERMISSION_NOTIFICATION_ID = 88889999;

    const val YOU_TUBE_KEY:String="YOUR_YOUTUBE_API_KEY"

    //feature phone code
    const val IS_FEATURE_PHONE_ENABLED="isFeaturePhoneModeEnabled"

    //Work Manager Sync
    const val WORK_TYPE = "SyncType"

    /**
     * Work type codes for an immediate sync; 1 is not defined here.
     */
    const val IMM_SYNC_BATTERYLOW = 2
    const val IMM_SYNC_CHARGER_PLUGGED = 3

    //Sync Intervals
    var SHORT_INTERVAL_DURATION = 15;
    /**
     * Both intervals are var, not const, so code can change them at run time and every reader of
     * Constants sees the new value.
     */
    var LONG_INTERVAL_DURATION = 360;


}
