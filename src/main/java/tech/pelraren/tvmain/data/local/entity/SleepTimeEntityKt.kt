/*
 * Maps SleepTimeEntity rows to and from SleepTimeDetails by copying dayOfWeek, isEnabled,
 * sleepStart and sleepEnd unchanged, so the row id is dropped going out.
 */
@file:JvmName("SleepTimeEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.SleepTimeDetails

fun SleepTimeEntity.toSleepTimeDetails(): SleepTimeDetails {
    return SleepTimeDetails(
        dayOfWeek = dayOfWeek,
        isEnabled = isEnabled,
        sleepStart = sleepStart,
        sleepEnd = sleepEnd
    )
}

fun SleepTimeDetails.toSleepTimeEntity(): SleepTimeEntity {
    // With id left at its default 0, Room treats the row as new and generates a key when it is
    // inserted.
    return SleepTimeEntity(
        dayOfWeek = dayOfWeek,
        isEnabled = isEnabled,
        sleepStart = sleepStart,
        sleepEnd = sleepEnd
    )
}
