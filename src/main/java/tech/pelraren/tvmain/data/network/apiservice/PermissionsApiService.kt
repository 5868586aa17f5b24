package tech.pelraren.tvmain.data.network.apiservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import tech.pelraren.tvmain.domain.model.GetRequestedPermissionResponse
import tech.pelraren.tvmain.domain.model.PermissionsDetails
import tech.pelraren.tvmain.domain.model.PermissionsSyncApiResponse
import tech.pelraren.tvmain.domain.model.UpdateRequestedPermissionApiResponse
import tech.pelraren.tvmain.domain.model.UpdateRequestedPermissionRequest

/**
 * The device's permission states, and the permissions the parent asks the device to grant.
 */
interface PermissionsApiService {
    @POST("SyncSubscriberPermissions")
    fun syncSubscriberPermissions(@Body permissionStatusList: List<PermissionsDetails>): Call<PermissionsSyncApiResponse>

    @POST("GetSubscriberPermissions")
    fun getSubscriberPermissions(@Query("subscriberId") subscriberId: String): Call<GetRequestedPermissionResponse>

    @POST("UpdateSubscriberPermissions")
    fun updateSubscriberPermissions(@Body permissionRequestList: List<UpdateRequestedPermissionRequest>): Call<UpdateRequestedPermissionApiResponse>
}
