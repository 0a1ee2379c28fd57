/*
 * Declares Retrofit suspend endpoints for user photo albums: listing another user's album or one's
 * own as a PageList page, adding photos in a batch, deleting photos, changing a photo's type, and
 * the read and pay-to-view actions. Each call is a POST returning a BaseResponse. The typed
 * endpoints serialize a parameter class, while those taking an okhttp3 RequestBody send whatever
 * bytes the caller has already built.
 */
package com.weldaren.cpfate.module_personal.api

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.bean.param.AddOrdinaryPhotoParam
import com.weldaren.cpfate.module_personal.bean.param.DeleteLogicByIdParam
import com.weldaren.cpfate.module_personal.bean.param.QueryMyUserAlbumListParam
import com.weldaren.cpfate.module_personal.bean.param.UpdatePhotoTypeParam
import com.weldaren.cpfate.module_personal.bean.param.UserAlbumListParam
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AlbumApi {
    @POST("user/userPhoto/queryUserAlbumList")
    suspend fun queryUserAlbumList(@Body params:UserAlbumListParam):BaseResponse<PageList<UserAlbumBean>>

    //我的
    @POST("user/userPhoto/queryMyUserAlbumList")
    suspend fun queryMyUserAlbumList(@Body params:QueryMyUserAlbumListParam):BaseResponse<PageList<UserAlbumBean>>
    /**
     *批量添加普通照片
     */
    @POST("user/userPhoto/batchAddUserPhoto")
    suspend fun addOrdinaryPhoto(@Body params:AddOrdinaryPhotoParam): BaseResponse<CommonBean>

    @POST("user/userPhoto/deleteLogicById")
    suspend fun deleteLogicById(@Body params:DeleteLogicByIdParam): BaseResponse<CommonBean>

    @POST("user/userPhoto/updatePhotoType")
    suspend fun updatePhotoType(@Body params:UpdatePhotoTypeParam): BaseResponse<CommonBean>

    /**
     * Unlike deleteLogicById with its typed parameter, this call and the ones below take a raw
     * RequestBody, so the caller picks the media type and encodes the fields itself.
     */
    @POST("user/userPhoto/deleteLogicByIds")
    suspend fun deleteLogicByIds(@Body params: RequestBody):BaseResponse<CommonBean>
    
    @POST("user/userPhoto/readBurn")
    suspend fun readBurn(@Body param:RequestBody):BaseResponse<CommonBean>
    
    //查看付费照片
    @POST("user/userPhoto/seeRedEnvelopesPhoto")
    suspend fun seeRedEnvelopesPhoto(@Body param:RequestBody): BaseResponse<CommonBean>
    
    @POST("user/userPhoto/read/delete")
    suspend fun flashRecover(@Body param:RequestBody):BaseResponse<CommonBean>
}
