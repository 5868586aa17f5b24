/*
 * Gson model for one contact, mapped from the capitalised JSON keys "Name", "PhoneNumber" and
 * "ProfilePic"; only the picture is nullable.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class ContactDetails(
    @SerializedName("Name") val contactName: String,
    @SerializedName("PhoneNumber") val phoneNumber: String,
    @SerializedName("isParent") val isParent: Boolean,
    @SerializedName("ProfilePic") val contactProfilePic: String? = ""
)
