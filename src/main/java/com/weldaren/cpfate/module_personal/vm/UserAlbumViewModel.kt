/*
 * Keeps the state of an album screen (selection mode and count, paging, pictures waiting for
 * upload, and the viewed user's id) and wraps the album, user-info and upload requests as suspend
 * calls. Each call returns the repository's BaseResponse unchanged, so callers launch these calls
 * in a coroutine and handle success or failure themselves. userId must be set before
 * getPersonDetail or queryUserAlbumList runs, because both read it. Until it is set, they send the
 * default value.
 */
package com.weldaren.cpfate.module_personal.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.FileUploadBean
import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.bean.param.AddOrdinaryPhotoParam
import com.weldaren.cpfate.module_personal.bean.param.QueryMyUserAlbumListParam
import com.weldaren.cpfate.module_personal.bean.param.UpdatePhotoTypeParam
import com.weldaren.cpfate.module_personal.bean.param.UserAlbumListParam
import com.weldaren.cpfate.module_personal.repository.AlbumRepository

class UserAlbumViewModel : BaseViewModel() {

    /**
     * This is private and mutable, and getSelectedCount exposes it read-only, so only
     * setSelectedCount can change it.
     */
    private val selectedCount = MutableLiveData<Int>()

    fun getSelectedCount(): LiveData<Int> {
        return selectedCount
    }

    fun setSelectedCount(count: Int) {
        // The value starts as null, so the first call always stores the count. Later calls with
        // the same count are skipped, so observers are not notified twice. Writing .value must
        // happen on the main thread.
        if (count != selectedCount.value) {
            selectedCount.value = count
        }
    }

    /**
     * 是否是选择模式
     */
    var selectMode = false

    /**
     * 是否正在加载更多
     */
    var loadingMore = false

    /**
     * 用户相册列表
     */
    val mPictures: MutableList<LocalMedia> by lazy {
        // The list is created empty on first access. uploadPictures sends the compressPath of
        // every entry it holds at call time.
        ArrayList<LocalMedia>()
    }

    /**
     * 当前页码
     */
    var currentPosition = 0

    /**
     * 相册上面取到的用户 Id
     */
    var userId = ""

    /**
     * Each repository is created once per ViewModel instance, on first use.
     */
    private val mCommonRepository: CommonRepository by lazy {
        CommonRepository()
    }

    /**
     * 用户相关信息
     */
    private val userInfoRepository: UserInfoRepository by lazy {
        UserInfoRepository()
    }

    /**
     * 相册相关请求
     */
    private val albumRepository: AlbumRepository by lazy {
        AlbumRepository()
    }

    /**
     * 获取用户信息
     */
    suspend fun getPersonDetail(): BaseResponse<PersonDetailBean> =
        userInfoRepository.getOthersInfo(userId)

    /**
     * 上传图集里的图片
     */
    suspend fun uploadPictures(): BaseResponse<FileUploadBean> {
        // The paths are sent in list order, together with the fixed argument 2. An empty list is
        // passed through as an empty path list.
        return mCommonRepository.batchUploadFile(mPictures.map { it.compressPath }, 2)
    }

    /**
     * 查询自己的图集
     */
    suspend fun queryMyAlbumList(
        page: Int,
        pageSize: Int,
        keyword: String? = null,
        tag: String? = null
    ): BaseResponse<PageList<UserAlbumBean>> {
        // keyword and tag default to null when the caller omits them.
        val queryParam = QueryMyUserAlbumListParam(page, pageSize, keyword, tag)
        return albumRepository.queryMyUserAlbumList(queryParam)
    }

    /**
     * 普通照片墙
     */
    suspend fun queryUserAlbumList(
        page: Int,
        pageSize: Int
    ): BaseResponse<PageList<UserAlbumBean>> {
        // The album owner is taken from the userId field, not from a parameter.
        val queryParam = UserAlbumListParam(userId, page, pageSize)
        return albumRepository.queryUserAlbumList(queryParam)
    }

    /**
     * 上传新加的照片
     */
    suspend fun addPhoto(urlJsonArr: String): BaseResponse<CommonBean> {
        // urlJsonArr is wrapped in the param object unchanged. The caller is responsible for its
        // format.
        val addPhotoParam = AddOrdinaryPhotoParam(urlJsonArr)
        return albumRepository.addOrdinaryPhoto(addPhotoParam)
    }

    /**
     * 删除图片
     */
    suspend fun deleteLogicByIds(photoIds: String, isDelete: Boolean) =
        albumRepository.deleteLogicByIds(photoIds, isDelete)

    /**
     * 修改照片类型
     */
    suspend fun updatePhotoType(photoId: Int, type: Int): BaseResponse<CommonBean> {
        // Both ids are forwarded unchanged in one param object.
        val updatePhotoTypeParam = UpdatePhotoTypeParam(photoId, type)
        return albumRepository.updatePhotoType(updatePhotoTypeParam)
    }

    /**
     * 可查看一次的照片-查看后直接删除
     */
    suspend fun readBurn(photoId: Int) = albumRepository.readBurn(photoId)

    /**
     * 隐藏相册图片
     */
    suspend fun hidePhoto(photoId: Int) = albumRepository.seeRedEnvelopesPhoto(photoId)

    /**
     * Sends the flash-photo recovery call with the given read type.
     */
    suspend fun flashRecover(readType: Int) = albumRepository.flashRecover(readType)
}
