/*
 * Gson-mapped record of one subscriber permission setting; JSON key "permission" fills
 * permissionName and "dateTime" fills timestamp as a Long.
 */
package tech.pelraren.tvmain.domain.model

data class PermissionsDetails(
    @com.google.gson.annotations.SerializedName("subscriberId") val subscriberId: String,
    @com.google.gson.annotations.SerializedName("permission") val permissionName: String,
    @com.google.gson.annotations.SerializedName("permissionType") val permissionType: String,
    @com.google.gson.annotations.SerializedName("isEnabled") val isEnabled: Boolean,
    @com.google.gson.annotations.SerializedName("dateTime") val timestamp: Long
)
