/*
 * Per-package usage record; appName, lastSeen and foreground stay mutable so they can be updated.
 */
package tech.pelraren.tvmain.domain.model

data class UsageManagerData(
    val packageName: String,
    var appName: String,
    var lastSeen: Long,
    var foreground: Long
)
