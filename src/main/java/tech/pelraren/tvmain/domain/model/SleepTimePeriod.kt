/*
 * Classes returned by sleepTimePeriod, exactly one per SleepTimeDetails entry.
 */
package tech.pelraren.tvmain.domain.model

enum class SleepTimePeriod {
    SAME_DAY, TWO_DAYS, DISABLED, INVALID_TIMES
}
