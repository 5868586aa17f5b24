/*
 * Gson-mapped screen-time limit for one day; allowedTime keeps "duration" as a string, defaulting
 * to "0".
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class ScreenTimeDetails(
    @SerializedName("day")
    var dayOfWeek:String,

    @SerializedName("isEnabled")
    var isEnabled:Boolean = false,

    @SerializedName("duration")
    var allowedTime:String = "0"
)
