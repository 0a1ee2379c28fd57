/*
 * Holds the media picked for upload and sends their file paths to the batch upload calls.
 * updateImageData should run first, because the three list uploads read mPictures at call time.
 * Picture uploads send each compressPath, the video upload sends each realPath, and uploadPicture
 * sends one given path without touching mPictures.
 */
package com.weldaren.cpfate.lib_common.vm

import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_common.bean.response.FileUploadBean
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class UploadViewModel : BaseViewModel() {

    val mPictures: MutableList<LocalMedia> by lazy {
        arrayListOf<LocalMedia>()
    }

    var mSelectPosition: Int = 0

    private val mCommonRepository: CommonRepository by lazy {
        CommonRepository()
    }

    fun updateImageData(data: List<LocalMedia>) {
        // Clearing first makes repeated calls replace the list instead of appending to it. Entries
        // with a null or empty path are dropped.
        mPictures.clear()

        mPictures.addAll(data.filter {
            !it.path.isNullOrEmpty()
        })
    }

    suspend fun uploadPictures(): BaseResponse<FileUploadBean?> {
        val urls = mPictures.map { localMedia ->
            localMedia.compressPath
        }

        return mCommonRepository.batchUploadFile(filesList = urls, businessType = 6)
    }

    /**
     * Sends the same compressPath list as uploadPictures, but through the upload call that does
     * not use a token, and with businessType 7 instead of 6.
     */
    suspend fun uploadPicturesNotUseToken(): BaseResponse<FileUploadBean?> {
        val urls = mPictures.map { localMedia ->
            localMedia.compressPath
        }

        return mCommonRepository.batchUploadFileNotUseToken(filesList = urls, businessType = 7)
    }

    suspend fun uploadVideo(): BaseResponse<FileUploadBean?> {
        val urls = mPictures.map { localMedia ->
            localMedia.realPath
        }

        return mCommonRepository.batchUploadFile(filesList = urls, businessType = 6)
    }

    suspend fun uploadPicture(imageUrl: String): BaseResponse<FileUploadBean?> {
        // Wraps the single path in a one-item list so it uses the same batch endpoint and
        // businessType as uploadPictures.
        return mCommonRepository.batchUploadFile(listOf(imageUrl), 6)
    }
}
