package tech.pelraren.tvmain.data.network.apiservice

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

import tech.pelraren.tvmain.domain.model.GetHotWordResponseModel

interface TextProcessingApiServices {
    @POST("GetHotWords")
    fun getHotWords(@Query("subscriberId") subscriberId: String): Call<GetHotWordResponseModel>
}
