package tech.pelraren.tvmain.data.network.apiservice

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import tech.pelraren.tvmain.domain.model.BtFeatureStatusApiResponse
import tech.pelraren.tvmain.domain.model.ImmediateLockStatusApiResponse
import tech.pelraren.tvmain.domain.model.PelrarenConfigApiResponse
import tech.pelraren.tvmain.domain.model.UpdatedPelrarenConfigApiResponse

/**
 * Subscribed features, configuration change flags and the immediate lock status.
 */
interface PelrarenCommonApiService {
    /**
     * Suspends until the answer is parsed; an HTTP error or a failed call is thrown.
     */
    @POST("GetPelrarenFeaturesStatus")
    suspend fun getPelrarenFeaturesStatus(@Query("subscriberId") subscriberId: String): BtFeatureStatusApiResponse

    @POST("GetSubscriberPelrarenConfigurations")
    fun getSubscriberPelrarenConfigurations(@Query("subscriberId") subscriberId: String): Call<UpdatedPelrarenConfigApiResponse>

    @POST("UpdateChildConfigurationFlag")
    fun updateChildConfigurationFlag(@Body configDetails: JsonObject): Call<PelrarenConfigApiResponse>

    @POST("GetGetSubscriberLockedStatus")
    fun getGetSubscriberLockedStatus(@Query("subscriberId") subscriberId: String): Call<ImmediateLockStatusApiResponse>
}
