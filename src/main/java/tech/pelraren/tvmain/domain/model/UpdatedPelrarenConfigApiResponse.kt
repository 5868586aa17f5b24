/*
 * Pairs the Response status with the updatedConfigurations entries; the list starts empty when
 * that key is absent.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class UpdatedPelrarenConfigApiResponse(
    @SerializedName("Response")
    val apiResponse: PelrarenApiResponse? = null,
    @SerializedName("updatedConfigurations")
    val configureIds: ArrayList<UpdatedPelrarenConfig> = ArrayList()
)
