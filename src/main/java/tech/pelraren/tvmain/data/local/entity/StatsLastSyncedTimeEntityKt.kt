@file:JvmName("StatsLastSyncedTimeEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.StatsLastSyncedTimeDetails

fun toSyncedTimeEntity(statsLastSyncedTimeDetails: StatsLastSyncedTimeDetails) = StatsLastSyncedTimeEntity(
    statsFor = statsLastSyncedTimeDetails.statsFor,
    lastSyncedTime = statsLastSyncedTimeDetails.lastSyncedTime
)

fun toSyncedTimeDetails(statsLastSyncedTimeEntity: StatsLastSyncedTimeEntity) = StatsLastSyncedTimeDetails(
    statsFor = statsLastSyncedTimeEntity.statsFor,
    lastSyncedTime = statsLastSyncedTimeEntity.lastSyncedTime
)
