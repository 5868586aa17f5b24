package tech.pelraren.tvmain.data.network.apiservice

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

import tech.pelraren.tvmain.domain.model.ScreenTimeApiResponse
import tech.pelraren.tvmain.domain.model.SleepTimeApiResponse

interface SleepAndScreenTimeApiService {
    @POST("GetSleepTimes")
    fun getSleepTimes(@Query("subscriberId") subscriberId: String): Call<SleepTimeApiResponse>

    @POST("GetScreenTimes")
    fun getScreenTimes(@Query("subscriberId") subscriberId: String): Call<ScreenTimeApiResponse>
}
