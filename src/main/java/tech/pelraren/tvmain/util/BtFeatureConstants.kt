/*
 * Integer feature codes running 100 to 113 in order, plus a features-changed code of 46 that sits
 * outside that range, so a check over 100–113 would not include it.
 */
package tech.pelraren.tvmain.util

object BtFeatureConstants {
    const val SOLUTION_ENABLED = 100
    const val SCREEN_TIME = 101
    const val SLEEP_TIME = 102
    const val IMMEDIATE_LOCK = 103
    const val APP_ACCESS = 104
    const val USAGE_STATE = 105
    const val OBJECT_DETECTION = 106
    const val HOT_WORD_DETECTION = 107
    const val GEO_FENCE = 108
    const val WEB_ACCESS = 109
    const val CALL_DETAILS = 110
    const val BATTERY_STATUS = 111
    const val PERMITTED_CONTACTS = 112
    const val NETWORK_STATES = 113
    const val PELRAREN_FEATURES_CHANGED_UPDATED = 46
}
