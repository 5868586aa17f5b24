package tech.pelraren.tvmain.data.network.apiservice

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import tech.pelraren.tvmain.domain.model.ObjDetectionApiResponse

interface ObjDetectionApiService {
    /**
     * Sends the detection results of one image or video.
     */
    @POST("SyncObjectDetectionData")
    fun syncObjectDetectionData(@Body objDetectionDetails: JsonObject): Call<ObjDetectionApiResponse>
}
