package tech.pelraren.tvmain.domain.business

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import tech.pelraren.tvmain.util.Constants

/**
 * 12 AM of the day of [timeInMillis], in the device's time zone.
 */
fun startOfDay(timeInMillis: Long = System.currentTimeMillis()): Long = Calendar.getInstance().apply {
    setTimeInMillis(timeInMillis)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * Calendar helpers for the foreground-time sync, in the device's time zone.
 */
class DateTimeHelper @Inject constructor() {

    /**
     * The calendar date of the given time, e.g. "24/12/2026".
     */
    fun getDateFromCurrentTime(timeInMillis: Long): String =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(timeInMillis))

    /**
     * The window the usage events are read in: it ends with the last millisecond of the day of
     * [timeInMillis] and starts at that day's 12 AM when [startFrom12AM] is set, otherwise at
     * [timeInMillis] itself.
     */
    fun getStartAndEndTime(timeInMillis: Long, startFrom12AM: Boolean): Map<String, Calendar> {
        val startTime = Calendar.getInstance().apply {
            setTimeInMillis(if (startFrom12AM) startOfDay(timeInMillis) else timeInMillis)
        }
        val endTime = Calendar.getInstance().apply {
            setTimeInMillis(timeInMillis)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        return mapOf(Constants.START_TIME to startTime, Constants.END_TIME to endTime)
    }
}
