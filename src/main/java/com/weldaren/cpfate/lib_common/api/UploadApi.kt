/*
 * Declares the Retrofit multipart upload endpoints for single files, batches and liveness checks.
 * Each part is sent as its own form-data section.
 */
package com.weldaren.cpfate.lib_common.api

import com.weldaren.cpfate.lib_common.bean.response.FileUploadBean
import com.weldaren.cpfate.lib_core.http.base.BaseFileResponse
import com.weldaren.cpfate.lib_core.http.base.BaseResponse


import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Description: 文件上传
 */
interface UploadApi {

    /**
     * The part name embeds a closing quote, so the Content-Disposition header Retrofit writes
     * gains filename="avatar.png". The businessType Int goes through the configured converter.
     */
    @Multipart
    @POST("third/obs/common/upload")
    suspend fun uploadAvatar(@Part("file\";filename=\"avatar.png") avatarFile: RequestBody,@Part("businessType") businessType : Int): BaseResponse<FileUploadBean>

    /**
     * Each map key becomes a part name and each RequestBody is sent unchanged. The token-free
     * variant below differs only in its path.
     */
    @Multipart
    @POST("third/obs/common/batchUploadFile")
    suspend fun batchUploadFile(@PartMap params: HashMap<String, RequestBody>,@Part("businessType") businessType : Int): BaseResponse<FileUploadBean>

    @Multipart
    @POST("third/obs/common/ignore/whites/batchUploadFile")
    suspend fun batchUploadFileNotUseToken(@PartMap params: HashMap<String, RequestBody>,@Part("businessType") businessType : Int): BaseResponse<FileUploadBean>

    /**
     * This returns BaseFileResponse rather than BaseResponse, so callers handle its reply
     * separately.
     */
    @Multipart
    @POST("third/living/biopsyCheckUpload")
    suspend fun biopsyCheckUpload(@Part("file\";filename=\"avatar.png")avatarFile: RequestBody): BaseFileResponse
}
