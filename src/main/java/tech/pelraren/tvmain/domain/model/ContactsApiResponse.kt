/*
 * Gson-mapped reply carrying the shared "Response" status and a Contacts payload, each left null
 * when its key is absent.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class ContactsApiResponse(
    @SerializedName("Response") val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("Contacts") val contacts: Contacts? = null
)
