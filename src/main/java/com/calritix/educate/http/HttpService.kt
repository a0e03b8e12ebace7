/*
 * Describes the app's REST calls for Retrofit. Each suspend function maps to one relative path,
 * which Retrofit resolves against the base URL of the instance that creates this interface. Calls
 * must run inside a coroutine, which suspends until the body is converted to the declared
 * BaseResponse payload. uploadImage is the only multipart call. Every GET here takes no
 * parameters, and logout is a POST with no body.
 */
package com.calritix.educate.http

import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.bean.RespPageBean
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.entity.resp.*
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Every call answers a BaseResponse: code 200 is success, 10401 means a login is needed.
 * Parameters go as a JSON body (ReqParams may hold null values).
 */
interface HttpService {

    /**
     * The payload is typed Any, so a caller can read the response's own fields but gets no
     * structured data.
     */
    @POST("api/user/sendCode")
    suspend fun sendVerifyCode(@Body params: ReqParams): BaseResponse<Any>

    /**
     * The result's RespLoginEntity is the only typed payload these login calls return.
     */
    @POST("api/user/login")
    suspend fun login(@Body params: ReqLoginEntity): BaseResponse<RespLoginEntity>

    /**
     * POST with no body: nothing in the call names the user, so any identification comes from
     * headers the HTTP client adds.
     */
    @POST("api/user/logout")
    suspend fun logout(): BaseResponse<Any>

    /**
     * Takes no arguments, so it depends, like logout, on headers the client adds.
     */
    @GET("api/user/info")
    suspend fun getUserInfo(): BaseResponse<RespUserEntity>

    /** email, sex, birthday, avatar, org_type, founded_time … */
    @POST("api/user/update")
    suspend fun updateUserInfo(@Body params: ReqParams): BaseResponse<RespUserEntity>

    /** Returns the URL of the stored image. */
    @Multipart
    @POST("api/upload/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * A parameterless GET whose result is typed as RespAppConfigEntity.
     */
    @GET("api/app/config")
    suspend fun getAppConfig(): BaseResponse<RespAppConfigEntity>

    /**
     * Loads the home data in one response, with no paging parameter.
     */
    @GET("api/home/data")
    suspend fun getHomeData(): BaseResponse<RespHomeDataEntity>

    /**
     * The cities come in a single RespCityDataEntity, not page by page.
     */
    @GET("api/city/list")
    suspend fun getCityList(): BaseResponse<RespCityDataEntity>

    /**
     * Returns a bare list instead of a page wrapper, so the categories arrive in one unpaged
     * response.
     */
    @GET("api/category/list")
    suspend fun getCategoryList(): BaseResponse<MutableList<RespCategoryEntity>>

    /**
     * Shares its request and response types with searchOrganization and focusOrganizationDataList,
     * so setting the page on ReqOrganizationEntity pages all three the same way.
     */
    @POST("api/org/list")
    suspend fun organizationList(@Body params: ReqOrganizationEntity): BaseResponse<RespOrganizationEntity>

    /** keyword is ReqOrganizationEntity.keyword */
    @POST("api/org/search")
    suspend fun searchOrganization(@Body params: ReqOrganizationEntity): BaseResponse<RespOrganizationEntity>

    /** The organizations the user follows. */
    @POST("api/org/focusList")
    suspend fun focusOrganizationDataList(@Body params: ReqOrganizationEntity): BaseResponse<RespOrganizationEntity>

    /** org_id */
    @POST("api/org/detail")
    suspend fun orgDetail(@Body params: ReqParams): BaseResponse<RespOrgDetailBean>

    /** org_id, cancel "0"/"1" */
    @POST("api/org/collect")
    suspend fun orgCollect(@Body params: ReqParams): BaseResponse<Any>

    /** page */
    @POST("api/org/collectList")
    suspend fun orgCollectList(@Body params: ReqParams): BaseResponse<RespPageBean<RespFocusOrgEntity>>

    /** The form of CreateOrganizationPresenter.reqParams with the photo URLs. */
    @POST("api/org/create")
    suspend fun createOrganization(@Body params: ReqParams): BaseResponse<Any>

    /** event_id, cancel "0"/"1" */
    @POST("api/event/collect")
    suspend fun eventCollect(@Body params: ReqParams): BaseResponse<RespEventBean>

    /** page */
    @POST("api/event/joinList")
    suspend fun joinEventList(@Body params: ReqParams): BaseResponse<ExBasePageBean<RespJoinEventBean>>

    /** id */
    @POST("api/event/use")
    suspend fun useEvent(@Body params: ReqParams): BaseResponse<Any>

    /**
     * The only call that takes ReqVideoListEntity. Its paging rules are set by that type, not by
     * ReqParams.
     */
    @POST("api/video/list")
    suspend fun getVideoList(@Body params: ReqVideoListEntity): BaseResponse<RespVideoList>

    /** video_id, cancel "0"/"1" */
    @POST("api/video/collect")
    suspend fun videoCollect(@Body params: ReqParams): BaseResponse<Any>

    /** page */
    @POST("api/video/mine")
    suspend fun myVideoList(@Body params: ReqParams): BaseResponse<ExBasePageBean<RespVideo>>

    /** page */
    @POST("api/video/collectList")
    suspend fun collectVideoList(@Body params: ReqParams): BaseResponse<ExBasePageBean<RespVideo>>

    /** type ("0" or "1", the two tabs of MsgActivity), page */
    @POST("api/msg/list")
    suspend fun msgList(@Body params: ReqParams): BaseResponse<MutableList<RespMsgEntity>>

    /**
     * An unpaged GET that returns the whole coupon list at once.
     */
    @GET("api/coupon/list")
    suspend fun couponList(): BaseResponse<MutableList<RespCouponEntity>>
}
