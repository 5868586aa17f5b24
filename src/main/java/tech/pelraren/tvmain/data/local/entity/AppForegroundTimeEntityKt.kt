/*
 * Converts the foreground-time row to its domain model and back, carrying the timestamp and the
 * total.
 */
@file:JvmName("AppForegroundTimeEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.AppForegroundTimeDetails

/**
 * The arguments are positional, so their order must match the constructor of
 * AppForegroundTimeDetails.
 */
fun AppForegroundTimeEntity.toAppForegroundTimeDetails(): AppForegroundTimeDetails {
    return AppForegroundTimeDetails(
        lastFTCalculatedTimestamp,
        totalforegroundtime)
}

/**
 * The key is left at its default, so each converted entity replaces the same single row that the
 * DAO reads.
 */
fun  AppForegroundTimeDetails.toAppForegroundTimeEntity(): AppForegroundTimeEntity {
    return  AppForegroundTimeEntity(
        lastFTCalculatedTimestamp = lastFTCalculatedTimestamp,
        totalforegroundtime = totalforegroundtime)
}
