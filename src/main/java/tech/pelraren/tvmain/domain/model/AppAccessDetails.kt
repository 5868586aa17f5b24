/*
 * Gson-mapped entry naming one app by display name, package and category, with three flags that
 * default to false when built in Kotlin: blocked directly, blocked by category, and present.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class AppAccessDetails(

    @SerializedName("AppName")
    val appName: String,

    @SerializedName("PackageName")
    val packageName: String,

    @SerializedName("Category")
    val appCategory: String,


    @SerializedName("IsBlocked")
    val isBlocked: Boolean = false,

    @SerializedName("IsCategoryBlocked")
    val isCategoryBlocked: Boolean = false,

    @SerializedName("AppExist")
    val appExist: Boolean = false

)
