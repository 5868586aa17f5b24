/*
 * Pairs a stats category name with its last sync time, held as a Long.
 */
package tech.pelraren.tvmain.domain.model

data class StatsLastSyncedTimeDetails(
    val statsFor:String,
    val lastSyncedTime:Long
)
