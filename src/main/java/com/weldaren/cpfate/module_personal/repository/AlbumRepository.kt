/*
 * Exposes album HTTP requests as suspend functions that each return the server's BaseResponse.
 * Every method runs its request inside executeHttp from BaseRepository, asking HttpConfig for the
 * AlbumApi service with SystemGlobalInfo.host read at call time. Methods that take a param bean
 * pass it straight through. Methods that take plain values first put them in a key-value map and
 * convert it with asParam. The class holds no state of its own, so calls need no set order.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_personal.api.AlbumApi
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.bean.param.AddOrdinaryPhotoParam
import com.weldaren.cpfate.module_personal.bean.param.QueryMyUserAlbumListParam
import com.weldaren.cpfate.module_personal.bean.param.UpdatePhotoTypeParam
import com.weldaren.cpfate.module_personal.bean.param.UserAlbumListParam

class AlbumRepository : BaseRepository() {
    /**
     * Queries the signed-in user's own album, while queryUserAlbumList below takes a separate
     * param type; both return a PageList of UserAlbumBean.
     */
    suspend fun queryMyUserAlbumList(param: QueryMyUserAlbumListParam): BaseResponse<PageList<UserAlbumBean>> = executeHttp {
        HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host).queryMyUserAlbumList(param)
    }

    suspend fun queryUserAlbumList(param: UserAlbumListParam): BaseResponse<PageList<UserAlbumBean>> = executeHttp {
        HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host).queryUserAlbumList(param)
    }
    
    /**
     * Passes false to executeHttp, as deleteLogicByIds and seeRedEnvelopesPhoto also do, while the
     * other methods use its default argument.
     */
    suspend fun addOrdinaryPhoto(param: AddOrdinaryPhotoParam): BaseResponse<CommonBean> = executeHttp(false) {
        HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host).addOrdinaryPhoto(param)
    }

    /**
     * Sends ids as one string exactly as given, with no splitting or checks here, and sends
     * ensureDelete as a boolean value under its own key.
     */
    suspend fun deleteLogicByIds(ids: String, ensureDelete: Boolean): BaseResponse<CommonBean> {
        val map = HashMap<String, Any>()
        map["ids"] = ids
        map["ensureDelete"] = ensureDelete
        return executeHttp(false) {
            HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host)
                .deleteLogicByIds(map.asParam())
        }
    }
    suspend fun updatePhotoType(param: UpdatePhotoTypeParam): BaseResponse<CommonBean> = executeHttp {
        HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host).updatePhotoType(param)
    }
    suspend fun readBurn(photoId: Int): BaseResponse<CommonBean> {
        val map = mapOf(
            "photoId" to photoId
        )
        return executeHttp {
            HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host).readBurn(map.asParam())
        }
    }
    /**
     * The key here is "userPhotoId", not the "photoId" key that readBurn uses, so the two must not
     * be swapped.
     */
    suspend fun seeRedEnvelopesPhoto(userPhotoId: Int): BaseResponse<CommonBean> {
        val map = mapOf(
            "userPhotoId" to userPhotoId
        )
        return executeHttp(false) {
            HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host).seeRedEnvelopesPhoto(map.asParam())
        }
    }
    /**
     * Forwards readType without checking its range; any accepted values are decided by the server.
     */
    suspend fun flashRecover(readType: Int): BaseResponse<CommonBean> {
        val map = mapOf(
            "readType" to readType
        )
        return executeHttp {
            HttpConfig.getApiService(AlbumApi::class.java, SystemGlobalInfo.host).flashRecover(map.asParam())
        }
    }
}
