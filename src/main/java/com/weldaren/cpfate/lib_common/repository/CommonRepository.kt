/*
 * Wraps the app's common and upload endpoints as suspend calls. Each call looks up its service
 * from HttpConfig.getApiService when it runs, usually for the current SystemGlobalInfo.host, so a
 * changed host applies to the next request; the repository itself keeps no state. The query and
 * report calls run inside the inherited executeHttp. The four upload methods call UploadApi
 * directly and return its response as is. Uploads turn local paths into request bodies: pictures
 * are decoded to a Bitmap and re-encoded, and other files are sent as raw bytes.
 */
package com.weldaren.cpfate.lib_common.repository

import android.graphics.BitmapFactory
import com.weldaren.cpfate.lib_common.api.CommonApi
import com.weldaren.cpfate.lib_common.api.UploadApi
import com.weldaren.cpfate.lib_common.bean.WyImAccountBean
import com.weldaren.cpfate.lib_common.bean.param.DictTypeParam
import com.weldaren.cpfate.lib_common.bean.response.AllProvince
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DictTypeBean
import com.weldaren.cpfate.lib_common.bean.response.FileUploadBean
import com.weldaren.cpfate.lib_common.bean.response.GreetBean
import com.weldaren.cpfate.lib_common.bean.response.PhoneConfigBean
import com.weldaren.cpfate.lib_common.bean.response.PhoneConfigBeanV2
import com.weldaren.cpfate.lib_common.bean.response.UserImproveListBean
import com.weldaren.cpfate.lib_common.bean.response.VersionOutBean
import com.weldaren.cpfate.lib_common.bean.HostBean
import com.weldaren.cpfate.lib_common.utils.BitmapUtils
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseFileResponse
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.lib_core.http.ktx.asRequestBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLEncoder

/**
 * 功能描述：通用repository
 */
class CommonRepository : BaseRepository() {

    /**
     * 开关
     */
    suspend fun queryAllOpenSwitch(): BaseResponse<List<PhoneConfigBean>> {

        return executeHttp {
            // The service is built inside the executeHttp block, so the host is read when the
            // request runs, not when the repository is created.
            val mApi = HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            mApi.queryAllOpenSwitch()
        }
    }


    /**
     * 开关
     */
    suspend fun queryAllOpenSwitchV2(): BaseResponse<PhoneConfigBeanV2> {

        return executeHttp {
            val mApi = HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            mApi.queryAllOpenSwitchV2()
        }
    }

    /**
     * Integer codes for kinds of uploaded image; the upload methods below take such a kind as
     * their Int businessType argument, for example UPLOAD_TYPE_ALBUM = 2.
     */
    companion object {
        const val UPLOAD_TYPE_AVATAR = 1   //头像图片
        const val UPLOAD_TYPE_ALBUM = 2    //相册图片
        const val UPLOAD_TYPE_AUTH = 3    //认证图片
        const val UPLOAD_TYPE_BIOPSY = 4   //活体图片
        const val UPLOAD_TYPE_REPORT = 5   //举报图片
        const val UPLOAD_TYPE_DYNAMIC = 6  //动态图片
        const val UPLOAD_TYPE_APPEAL = 7  //申诉图片
    }

    /**
     * 上传头像，图片检测
     */
    suspend fun uploadAvatarAndBiopsyCheck(avatarPath: String): BaseFileResponse {
        // Not wrapped in executeHttp, so the BaseFileResponse from biopsyCheckUpload reaches the
        // caller unchanged.
        val mApi =
            HttpConfig.getApiService(UploadApi::class.java, host = SystemGlobalInfo.host)
        // The file is decoded to a Bitmap and re-encoded by the asRequestBody extension, so the
        // request carries that encoding rather than the original file bytes.
        val avatarRequest = BitmapFactory.decodeFile(avatarPath).asRequestBody()
        return  mApi.biopsyCheckUpload(avatarRequest)
    }

    /**
     * 基本上传图片
     */
    suspend fun uploadAvatar(avatarPath: String, businessType: Int): BaseResponse<FileUploadBean> {
        val mApi =
            HttpConfig.getApiService(UploadApi::class.java, host = SystemGlobalInfo.host)
        // Same decode-and-re-encode path as the check upload, sent together with the caller's
        // businessType.
        val avatarRequest = BitmapFactory.decodeFile(avatarPath).asRequestBody()
        return mApi.uploadAvatar(avatarRequest, businessType)
    }

    /**
     * Builds one multipart map whose keys carry both the part name "files" and the URL-encoded
     * file name. For example "my pic.jpg" becomes the key files";filename="my+pic.jpg. Because the
     * map is keyed by file name alone, two paths ending in the same name collapse to one entry,
     * and the later path wins.
     */
    suspend fun batchUploadFile(filesList: List<String>,businessType:Int): BaseResponse<FileUploadBean> {
        val mApi = HttpConfig.getApiService(UploadApi::class.java, host = SystemGlobalInfo.host)
        val fileMap = HashMap<String, RequestBody>()
        for (filePath in filesList) {
            val file = File(filePath)
            // part name "files" with the encoded file name appended to the disposition
            val key = "files\";filename=\"" + URLEncoder.encode(file.name, "UTF-8")
            // BitmapUtils.isPicture chooses the path: pictures are decoded and re-encoded, and any
            // other file is streamed as-is with no media type.
            val body = if (BitmapUtils.isPicture(file)) {
                BitmapFactory.decodeFile(filePath).asRequestBody()
            } else {
                file.asRequestBody(null)
            }
            fileMap[key] = body
        }
        // All parts go out in a single request along with businessType; an empty list sends an
        // empty map.
        return mApi.batchUploadFile(fileMap,businessType)
    }

    /**
     * Builds the part map exactly as batchUploadFile does and differs only in calling
     * batchUploadFileNotUseToken.
     */
    suspend fun batchUploadFileNotUseToken(filesList: List<String>,businessType:Int): BaseResponse<FileUploadBean> {
        val mApi = HttpConfig.getApiService(UploadApi::class.java, host = SystemGlobalInfo.host)
        val fileMap = HashMap<String, RequestBody>()
        for (filePath in filesList) {
            val file = File(filePath)
            // part name "files" with the encoded file name appended to the disposition
            val key = "files\";filename=\"" + URLEncoder.encode(file.name, "UTF-8")
            val body = if (BitmapUtils.isPicture(file)) {
                BitmapFactory.decodeFile(filePath).asRequestBody()
            } else {
                file.asRequestBody(null)
            }
            fileMap[key] = body
        }
        return mApi.batchUploadFileNotUseToken(fileMap,businessType)
    }

    /**
     * 请求资料完成度列表
     */
    suspend fun queryListByKey() = executeHttp<UserImproveListBean> {
        val mApi =
            HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
        // return@executeHttp returns from the lambda, not the function; the function's return type
        // is inferred from executeHttp<UserImproveListBean>.
        return@executeHttp mApi.queryListByKey()
    }

    /**
     * 请求所有的xx地区
     */
    suspend fun getProvince(): BaseResponse<ArrayList<AllProvince>> {
        return executeHttp {
            val mApi =
                HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            mApi.getProvinces()
        }
    }

    /**
     * 版本号接口
     */
    suspend fun queryLatestVersion(): BaseResponse<VersionOutBean> {
        return executeHttp {
            val mApi =
                HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            mApi.queryLatestVersion()
        }
    }

    /**
     * 上传定位接口
     * longitude	经度
     * latitude	纬度
     * provinces	省
     * city	城市
     * areas	区（选填）
     * position	位置详情（选填
     */
    suspend fun localUpload(
        longitude: String,
        latitude: String,
        provinces: String,
        city: String,
        areas: String? = null,
        position: String? = null
    ): BaseResponse<CommonBean> {
        // The map is filled before executeHttp runs. The four required fields are always present.
        val getParams = HashMap<String, Any?>()
        getParams["longitude"] = longitude
        getParams["latitude"] = latitude
        getParams["provinces"] = provinces
        getParams["city"] = city
        // The optional areas and position are added only when non-null, so omitted values are
        // absent keys rather than null entries. For example, localUpload("120.1", "30.2", "P",
        // "C") yields a four-key map.
        areas?.let {
            getParams["areas"] = areas
        }
        position?.let {
            getParams["position"] = position
        }
        return executeHttp {
            val mApi =
                HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            // The map is turned into the request body by the asParam extension inside the block.
            val body = getParams.asParam()
            mApi.localUpload(body)
        }
    }

    /**
     * 获取云信系统账号
     */
    suspend fun getSpecialImAccounts(): BaseResponse<WyImAccountBean> {
        return executeHttp {
            val mApi =
                HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            mApi.getSpecialImAccounts()
        }
    }
    /**
     * 进群欢迎语
     */
    suspend fun queryGreet(): BaseResponse<ArrayList<GreetBean>> {
        return executeHttp {
            val mApi =
                HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            val getParams = HashMap<String, Any?>()
            // The greeting list is requested with one fixed dictType key; the caller supplies no
            // parameters.
            getParams["dictType"] = "chatroom_greet"
            mApi.queryGreet(getParams.asParam())

        }
    }

    /**
     * 信息字典
     */
    suspend fun findListByType(type: String): BaseResponse<DictTypeBean> {
        // DictTypeParam wraps the caller's type string and is built once, outside the request
        // block.
        val param = DictTypeParam(type)
        return executeHttp {
            val mApi = HttpConfig.getApiService(CommonApi::class.java, host = SystemGlobalInfo.host)
            mApi.findListByType(param)
        }
    }

    /**
     * 域名校验
     */
    suspend fun hostCheck(host: String):BaseResponse<HostBean>{
        return executeHttp{
            // The service is built for the caller-supplied host rather than SystemGlobalInfo.host,
            // so this check reaches the given domain whatever the global host currently is.
            val mApi =
                HttpConfig.getApiService(CommonApi::class.java, host = host)
            mApi.hostCheck()
        }
    }

}
