/*
 * Gson-mapped sleep window for one day; "From" fills sleepStart and "To" fills sleepEnd, both
 * integers.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class SleepTimeDetails(

    @SerializedName("day")
    var dayOfWeek:String,

    @SerializedName("isEnabled")
    var isEnabled:Boolean = false,

    @SerializedName("From")
    var sleepStart: Int = 0,

    @SerializedName("To")
    var sleepEnd:Int = 0,
)
