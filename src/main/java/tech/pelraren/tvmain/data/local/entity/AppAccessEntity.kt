/*
 * Room row for one app's access state, keyed by its package name.
 */
package tech.pelraren.tvmain.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "AppAccessEntity",
)
/**
 * isBlocked and isCategoryBlocked are separate flags, each set and cleared by its own DAO queries.
 */
data class AppAccessEntity(
    @PrimaryKey
    val packageName: String= "packageName",
    val appName: String,
    val appCategory: String,
    //if true, the app is blocked
    val isBlocked: Boolean,
    val isCategoryBlocked: Boolean,
    val isAppExist: Boolean
    )
