/*
 * Declares two Retrofit POST endpoints, MapSubscriber and UpdateSubscriberFCMToken, that send a
 * JsonObject body and return a Call the caller must execute or enqueue.
 */
package tech.pelraren.tvmain.data.network.apiservice

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import tech.pelraren.tvmain.domain.model.MappingStatusApiResponse
import tech.pelraren.tvmain.domain.model.UpdateSubscriberFCMTokenApiResponse

interface AuthApiService {
    @POST("MapSubscriber")
    fun mapSubscriberId(@Body subscriberDetails: JsonObject): Call<MappingStatusApiResponse>

    @POST("UpdateSubscriberFCMToken")
    fun updateSubscriberFCMToken(@Body fcmDetails: JsonObject): Call<UpdateSubscriberFCMTokenApiResponse>
}
