/*
 * Holds one configuration id from JSON; it stays -1 when the key is absent.
 */
package tech.pelraren.tvmain.domain.model

import com.google.gson.annotations.SerializedName

data class UpdatedPelrarenConfig(
    @SerializedName("configureId")
    var configureId: Int = -1
)
