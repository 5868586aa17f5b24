/*
 * Pairs a total foreground time with the timestamp of its last calculation.
 */
package tech.pelraren.tvmain.domain.model

data class AppForegroundTimeDetails(
    val lastFTCalculatedTimestamp: Long,
    val totalforegroundtime: Long
)
