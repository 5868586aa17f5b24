package tech.pelraren.tvmain.domain.business

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import tech.pelraren.tvmain.util.Constants

class DateTimeHelperTest {
    private val helper = DateTimeHelper()

    private fun at(day: Int, hour: Int, minute: Int, second: Int): Long =
        Calendar.getInstance().apply {
            // clear() drops the current time's milliseconds, so these timestamps are exact and
            // compare equal to the helper's.
            clear()
            set(2026, Calendar.DECEMBER, day, hour, minute, second)
        }.timeInMillis

    private fun window(time: Long, startFrom12AM: Boolean) =
        helper.getStartAndEndTime(time, startFrom12AM).mapValues { it.value.timeInMillis }

    @Test
    fun windowAndDateBelongToTheTimestampsOwnDayAcrossMidnight() {
        val beforeMidnight = at(24, 23, 59, 30)
        val afterMidnight = at(25, 0, 0, 10)

        // The end is one millisecond before the next midnight. 23:59:30 on the 24th still gets the
        // 24th's window.
        assertEquals(
            mapOf(Constants.START_TIME to at(24, 0, 0, 0), Constants.END_TIME to at(25, 0, 0, 0) - 1),
            window(beforeMidnight, true)
        )
        assertEquals(
            mapOf(Constants.START_TIME to at(25, 0, 0, 0), Constants.END_TIME to at(26, 0, 0, 0) - 1),
            window(afterMidnight, true)
        )
        // Without the 12 AM start the window starts at the timestamp itself.
        assertEquals(
            mapOf(Constants.START_TIME to afterMidnight, Constants.END_TIME to at(26, 0, 0, 0) - 1),
            window(afterMidnight, false)
        )
        assertEquals("24/12/2026", helper.getDateFromCurrentTime(beforeMidnight))
        assertEquals("25/12/2026", helper.getDateFromCurrentTime(afterMidnight))
    }
}
