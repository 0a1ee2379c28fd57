/*
 * Runs the real-person check screen, where the user picks a photo, the server checks it, and then
 * a face liveness scan captures a frame that is uploaded and submitted before moving to the result
 * page. The accepted photo path lives in the activity-scoped viewModel as realName, which the
 * commit handler, setAvatar, clearAvatar and loadUploadedAvatar all read or write. initFace stores
 * the face SDK's license code, and the commit button only starts the scan once that code is 1000.
 * The face SDK is initialised when the view is created and released in onDestroy.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.setShadowBackground
import com.weldaren.cpfate.lib_common.permission.PermHelper
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.BitmapUtils
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.dialog.UserInfoSelectAvatarDialog
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.face.FaceLivenessUtil
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthRealBinding
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel

/**
 * 真人认证
 */
class AuthRealFragment : BaseFragment() {

    // 人脸 SDK 初始化回调的 License 状态码
    private var licenseCode = 0

    /**
     * Kept in a field so that a second blocked result reuses the dialog already on screen instead
     * of stacking another one.
     */
    private var blockedDialog: SimpleDialog? = null

    /**
     * Scoped to the host activity, so realName, authStep and retryCount survive navigating to
     * other fragments of that activity and back.
     */
    private val viewModel: AuthRealViewModel by activityViewModels()

    private var binding: ModulePersonalFragmentAuthRealBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws,
     * because binding is null then.
     */
    private val mBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ModulePersonalFragmentAuthRealBinding.inflate(inflater, container, false)

        // 公共规则，沉浸式式状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()

        // 标题区域
        mBinding.titleLayout.btnBack.fastClick {
            // At step 1 the whole activity closes; any other step pops back to the previous
            // destination.
            when (viewModel.authStep) {
                1 -> finish()
                else -> this@AuthRealFragment.back()
            }
        }

        mBinding.ivAvatar.fastClick {
            // 展示选择图片
            showChoosePhotoDialog()
        }

        mBinding.avatarLayout.setShadowBackground(
            Color.parseColor("#ffffff"), SizeUtils.dp2px(9f),
            Color.parseColor("#458a8a8a"), SizeUtils.dp2px(9f), 0, 0
        )

        // Init Baidu Face
        initFace()
        // Commit has three checks in order: a photo must have passed the check (non-empty
        // realName), the SDK license code must be 1000, and the camera permission must be granted.
        mBinding.tvCommit.fastClick {
            if (viewModel.isRealNameEmpty()) {
                getString(R.string.module_personal_auth_real_no_pic_toast).showToast()
                return@fastClick
            }

            // licenseCode stays 0 until initFace's callback sets it, so a tap before then shows
            // the not-ready toast.
            if (licenseCode == 1000) {
                PermHelper.checkPer(requireActivity(), listOf("android.permission.CAMERA")) {
                    // 请求百度Token
                    getBaiduTokenReq()
                }
            } else {
                "人脸识别没有准备好".showToast()
            }
        }

        // 清晰示范图
        mBinding.ivExampleClear.setImageResource(
            if (AccountHelper.isMale()) R.mipmap.img_auth_real_clear_male
            else R.mipmap.img_auth_real_clear
        )
        mBinding.thirdImage.setImageResource(
            if (AccountHelper.isMale()) R.mipmap.img_auth_real_cover_male
            else R.mipmap.img_auth_real_cover
        )
        mBinding.fourthImage.setImageResource(
            if (AccountHelper.isMale()) R.mipmap.img_auth_real_blur_male
            else R.mipmap.img_auth_real_blur
        )

        // 置灰按钮
        mBinding.tvCommit.setBtnClickable(false)

        // 显示已经上传的图片
        loadUploadedAvatar()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // old view tree.
        binding = null
    }

    private fun loadUploadedAvatar() {
        // Restores a photo that was accepted before the view was recreated. It is loaded into
        // ivUploadAvatar, not the ivAvatar that setAvatar uses.
        if (viewModel.realName.isNotEmpty()) {
            mBinding.ivUploadAvatar.load(viewModel.realName)
        }
    }

    /**
     * 小黑屋的提示和清除图片
     */
    private fun showBlockedDialog(tip: String) {
        // The dialog is rebuilt with the current tip whenever it is not already showing.
        if (blockedDialog?.isShowing != true) {
            // The dialog cannot be dismissed by back or an outside tap. Its only button clears the
            // photo, so a blocked photo stays set until the user confirms.
            blockedDialog = SimpleDialog(
                requireActivity(),
                SimpleDialog.SimpleBean(
                    rightText = "好的，知道了",
                    contentText = tip,
                    cancelable = false,
                    canceledOnTouchOutside = false,
                    contentGravity = 17
                ),
                true,
                onRightClick = {
                    clearAvatar()
                }
            )
        }
        // If a dialog is already showing, a new tip is not applied and the old text stays.
        if (!blockedDialog!!.isShowing) blockedDialog?.show()
    }

    /**
     * 请求 Baidu Token, 然后进行真实人脸
     */
    private fun getBaiduTokenReq() {
        // The loading dialog covers only the token request. The liveness scan and its upload run
        // later from the SDK callback.
        scopeWithDialog(
            dialog = DialogFactory.getBlackLoadingDialog(requireActivity(), "图片上传中")
        ) {
            // 获取 Baidu Token
            val authResultResp = viewModel.fetchAuthResult()

            // Null data from a successful response skips the scan silently.
            authResultResp.asChain().onSuccess {
                it.data?.let { authResult ->
                    FaceLivenessUtil.startFaceLiveness(
                        requireActivity(),
                        authResult.accessToken
                    ) { bitmap ->
                        val imgPath =
                            bitmap?.let {
                                // A null bitmap or a null saved path means no upload is attempted.
                                BitmapUtils.saveBitmap(
                                    requireContext(), it, "faceLiveness"
                                )
                            }
                        LogUtils.d("图片路径：$imgPath")
                        imgPath?.let {
                            uploadAvatarReq(it)
                        }
                    }
                }
            }.action()
        }
    }

    /**
     * 上传头像
     */
    private fun uploadAvatarReq(imgPath: String) {
        scopeWithDialog {
            // 上传图片
            val uploadAvatarResp = viewModel.uploadAvatar(imgPath)

            // Stops before submitRealName, so no submission is made without an uploaded file name.
            if (!uploadAvatarResp.isSucceed) {
                "图片上传失败".showToast()
                return@scopeWithDialog
            }

            // 确认真实身份
            val response =
                viewModel.submitRealName(uploadAvatarResp.fileName)

            response.asChain().onSuccess {
                // true gives retryCount 0 and false gives 1, and both navigate to the result page.
                // Null data leaves the user on this screen.
                it.data?.let { data ->
                    viewModel.retryCount = if (data) 0 else 1
                    // 成功后，跳转至认证结果页
                    this@AuthRealFragment.go(
                        R.id.authRealResultFragment
                    )
                }
            }.action()
        }
    }

    /**
     * 展示选择图片弹窗
     */
    private fun showChoosePhotoDialog() {
        // biopsyFail reopens this same dialog, so a failed capture in it restarts the selection.
        UserInfoSelectAvatarDialog(
            requireActivity(),
            AccountHelper.isMale(),
            false,
            biopsyFail = {
                showChoosePhotoDialog()
            }
        ) { cutPath, _ ->
            mBinding.tvCommit.setBtnClickable(false)
            // Commit is greyed out before the check starts, so a previously accepted photo cannot
            // be submitted while a new one is pending.
            scopeWithDialog(
                dialog = DialogFactory.getBlackLoadingDialog(requireActivity(), "图片检测中")
            ) {
                val ref = viewModel.submitFaceCheck(cutPath)

                ref.asChain().onSuccess {
                    // On success the cropped path becomes realName and commit is enabled.
                    setAvatar(cutPath)
                    mBinding.tvCommit.setBtnClickable(true)
                }.onFailOrError {
                    when (it.code) {
                        // Code 109 keeps the photo visible but leaves commit disabled. The
                        // dialog's button then clears it.
                        109 -> {
                            setAvatar(cutPath)
                            showBlockedDialog(it.msg.orEmpty())
                        }
                        else -> {
                            // Any other failure or error wipes realName and the image, and keeps
                            // commit disabled.
                            clearAvatar()
                        }
                    }
                }.action()
            }
        }.show()
    }

    /**
     * 设置头像
     */
    private fun setAvatar(avatarPath: String) {
        // realName holds the local path of the cropped photo, which is what isRealNameEmpty checks
        // on commit.
        viewModel.realName = avatarPath
        mBinding.ivAvatar.load(avatarPath)
    }

    /**
     * 清除头像
     */
    private fun clearAvatar() {
        viewModel.realName = ""
        // Resource id 0 removes the drawable from the view.
        mBinding.ivAvatar.setImageResource(0)
        mBinding.tvCommit.setBtnClickable(false)
    }

    private fun initFace() {
        FaceLivenessUtil.init(
            requireContext(),
            "cpfateapp-face-android",
            "idl-license.face-android"
        ) {
            // Whatever code the SDK reports is stored, and only 1000 unlocks the commit flow.
            licenseCode = it
            LogUtils.d("License-SDK:code=$it")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the init done in onCreateView. It runs in onDestroy, so it is not repeated
        // each time the view alone is destroyed.
        FaceLivenessUtil.release()
    }
}
