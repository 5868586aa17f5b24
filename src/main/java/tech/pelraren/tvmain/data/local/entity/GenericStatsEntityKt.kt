@file:JvmName("GenericStatsEntityKt")

package tech.pelraren.tvmain.data.local.entity

import tech.pelraren.tvmain.domain.model.GenericStatsDetails

/**
 * _id is not carried over, so it stays 0 and Room generates a new one on insert.
 */
fun GenericStatsDetails.toGenericStatsEntity() = GenericStatsEntity(
    keyFor = keyFor,
    keyData = keyData,
    keyStatus = keyStatus,
)

fun GenericStatsEntity.toGenericStatsDetails() = GenericStatsDetails(
    keyFor = keyFor,
    keyData = keyData,
    keyStatus = keyStatus
)
