/*
 * Shows a bottom-aligned, full-width dialog where the user takes a photo or picks one from the
 * gallery, then uploads the chosen image and returns its URLs through onSelectAvatar. Both picker
 * buttons dismiss the dialog right after starting the picker, and the picker's result callback
 * later calls uploadSelectAvatar. That upload runs in a loading-dialog scope tied to act, not to
 * this dialog. When isMale is false, the upload includes a check that can end in BiopsyFailDialog;
 * when it is true, the upload is plain. Both successful paths finish in handleResult.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import androidx.fragment.app.FragmentActivity
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutUserInfoSelectAvatarDialogBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.media.MediaPickHelper
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import android.view.Gravity
import android.view.View

/**
 * @description:编辑资料选择头像弹框
 */
class UserInfoSelectAvatarDialog(
    private val act: FragmentActivity,
    private val isMale: Boolean,
    private val needUploadOrigin: Boolean = true,
    val onPermissionCancel: (() -> Unit)? = null,
    val biopsyFail: () -> Unit,

    private val onSelectAvatar: (String, String) -> Unit
) : BaseDialog(act) {

    /**
     * Created on first access, so the repository is only built once an upload actually starts.
     */
    private val commonRepository by lazy { CommonRepository() }

    override fun getRootViewLayoutId() = R.layout.layout_user_info_select_avatar_dialog

    override fun initRootView(rootView: View) {

        window?.setWindowAnimations(R.style.AnimBottom)
        val binding = LayoutUserInfoSelectAvatarDialogBinding.bind(rootView)

        //拍摄
        binding.tvTakePicture.fastClick {
            // The third lambda receives the picked media list; the second runs when permission is
            // refused.
            MediaPickHelper.takePhotoWithCrop(act, {}, {
                onPermissionCancel?.invoke()
            }, {
                // A null or empty result skips the upload; only the first item is used, even if
                // more come back.
                if (it.isNullOrEmpty().not()) {
                    val cutPath = it.first().cutPath
                    val realPath = it.first().realPath
                    uploadSelectAvatar(cutPath, realPath)
                }
            })
            // Dismissed without waiting for the picker result, so the callbacks above must not
            // depend on the dialog still being shown.
            this@UserInfoSelectAvatarDialog.dismiss()
        }

        //相册
        binding.tvGallery.fastClick {
            MediaPickHelper.openGalleryNoCameraWithCrop(act, {}, {
                onPermissionCancel?.invoke()
            }, {
                if (it.isNullOrEmpty().not()) {
                    val cutPath = it.first().cutPath
                    val realPath = it.first().realPath
                    uploadSelectAvatar(cutPath, realPath)
                }
            })

            this@UserInfoSelectAvatarDialog.dismiss()
        }

        //取消
        binding.tvCancel.fastClick {
            this@UserInfoSelectAvatarDialog.dismiss()
        }

        // isMale picks between two drawable sets for each of the three images.
        binding.ivOk.setBackgroundResource(
            if (isMale) R.mipmap.img_user_avatar_select_ok_male else R.mipmap.img_user_avatar_select_ok
        )
        binding.ivBlur.setBackgroundResource(
            if (isMale) R.mipmap.img_user_avatar_select_blur_male else R.mipmap.img_user_avatar_select_blur
        )
        binding.ivTogether.setBackgroundResource(
            if (isMale) R.mipmap.img_user_avatar_select_together_male else R.mipmap.img_user_avatar_select_together
        )
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun dialogWidth(screenWidth: Int) = screenWidth

    private fun uploadSelectAvatar(cutPath: String, originPath: String) {
        // Scoped to act because this dialog has already been dismissed when the upload runs.
        act.scopeWithDialog(
            dialog = DialogFactory.getBlackLoadingDialog(act, "图片上传中")
        ) {
            //女性需要判定图片检测情况
            if (isMale.not()) {
                // Only the cropped file is uploaded here; originPath is kept for handleResult.
                val biopsyRes = commonRepository.uploadAvatarAndBiopsyCheck(cutPath)
                if (biopsyRes.isSucceed()) {
                    val fileName = biopsyRes.fileName
                    //开放检测结果
                    if (biopsyRes.hasBiopsy) {
                        handleResult(originPath, fileName)
                    } else {//未开放结果
                        // onSelectAvatar is never called on this branch; the caller learns of it
                        // only through biopsyFail.
                        BiopsyFailDialog(act) {
                            biopsyFail()
                        }.show()
                    }
                } else {
                    biopsyRes.msg.showToast()
                }
                //男性不需要查验图片情况
            } else {
                val avatarRes = commonRepository.uploadAvatar(cutPath, 1)
                if (avatarRes.isSucceed()) {
                    val fileUrl = avatarRes.data?.fileUrl
                    handleResult(originPath, fileUrl!!)
                } else {
                    avatarRes.msg.showToast()
                }
            }
        }
    }


    /**
     * With needUploadOrigin false, the second argument is an empty string; otherwise the original
     * file is uploaded first, and a failure shows a toast without calling onSelectAvatar.
     */
    private suspend fun handleResult(originPath: String, avatarUrl: String) {
        if (needUploadOrigin.not()) {
            onSelectAvatar.invoke(avatarUrl, "")
        } else {//需要上传本地路径
            val originRes = commonRepository.batchUploadFile(listOf(originPath), 1)
            if (originRes.isSucceed()) {
                // A null data or fileUrl is passed on as an empty string.
                onSelectAvatar.invoke(avatarUrl, originRes.data?.fileUrl ?: "")
            } else {
                originRes.msg.showToast()
            }
        }
    }

}
