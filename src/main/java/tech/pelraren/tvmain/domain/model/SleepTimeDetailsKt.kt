/*
 * Sorts a day's sleep window into a SleepTimePeriod; checks run in order, so disabled wins even
 * when times are equal.
 */
@file:JvmName("SleepTimeDetailsKt")

package tech.pelraren.tvmain.domain.model

fun SleepTimeDetails.sleepTimePeriod(): SleepTimePeriod =
    when {
        isEnabled.not() -> SleepTimePeriod.DISABLED
        sleepStart == sleepEnd -> SleepTimePeriod.INVALID_TIMES
        // A start after the end wraps past midnight, e.g. sleepStart 22, sleepEnd 7.
        sleepStart > sleepEnd -> SleepTimePeriod.TWO_DAYS
        else -> SleepTimePeriod.SAME_DAY
    }
