/*
 * Converts between the Room row ScreenTimeEntity and the domain ScreenTimeDetails by copying
 * dayOfWeek, isEnabled and allowedTime, so the row id is lost going out.
 */
@file:JvmName("ScreenTimeEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.ScreenTimeDetails

fun ScreenTimeEntity.toScreenTimeDetails(): ScreenTimeDetails {
    return ScreenTimeDetails(
        dayOfWeek = dayOfWeek,
        isEnabled = isEnabled,
        allowedTime = allowedTime
    )
}

fun ScreenTimeDetails.toScreenTimeEntity(): ScreenTimeEntity {
    // id is not passed, so it stays 0 and Room assigns a fresh key on insert.
    return ScreenTimeEntity(dayOfWeek = dayOfWeek, isEnabled = isEnabled, allowedTime = allowedTime)
}
