/*
 * First page of the appearance-score step, where the user picks a photo and then moves on to
 * scoring. The photo chosen in UserInfoSelectAvatarDialog is shown in the upload slot, and its
 * cropped path is stored in the shared view model's realName. The confirm button moves to the
 * scoring page only once isRealNameEmpty reports a photo. The back button ends the whole flow when
 * authStep is 2, and otherwise steps back one page.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.dialog.UserInfoSelectAvatarDialog
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthPopularityScoreBinding
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel

/**
 * 颜值评分第1页
 */
class AuthPopularityScoreFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws if it is read
     * outside that window.
     */
    private var binding: ModulePersonalFragmentAuthPopularityScoreBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Activity-scoped, so realName, avatarUrl and authStep are shared with the other pages of this
     * flow.
     */
    private val viewModel by activityViewModels<AuthRealViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModulePersonalFragmentAuthPopularityScoreBinding
            .inflate(inflater, container, false)

        val root = requireBinding.root
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        requireBinding.titleLayout.btnBack.apply {
            fastClick {
                //步骤为2时直接结束整个流程
                if (viewModel.authStep == 2) finish() else back()
            }
            setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_back_white)
        }

        //加载模糊背景
        viewModel.avatarUrl?.let {
            // Skipped when avatarUrl is null, leaving the layout's default background.
            requireBinding.blurBackground.loadBlurImage(it)
        }
        initListeners()
        return root
    }

    private fun initListeners() {
        //下一步
        requireBinding.ivAuthConfirm.fastClick {
            // Stops navigation until showAvatar has stored a photo in realName.
            if (viewModel.isRealNameEmpty()) {
                showToast(getString(R.string.module_personal_auth_real_no_pic_toast))
                return@fastClick
            }
            go(R.id.authPopularityScoringFragment)
        }

        //上传头像
        requireBinding.ivUploadDef.fastClick {
            showChoosePhotoDialog()
        }
    }

    //显示照片
    private fun showAvatar(url: String) {
        // Writing the path here is what lets the confirm check pass, and it lets the result page
        // load the same photo.
        viewModel.realName = url
        //照片
        requireBinding.ivUploadDef.load(url)
    }

    //显示图片选择弹窗
    private fun showChoosePhotoDialog() {
        // A biopsyFail callback opens a fresh dialog so the user can try again; of the selection
        // callback, only the cropped path is used.
        val dialog = UserInfoSelectAvatarDialog(requireActivity(), AccountHelper.isMale(), false,
            biopsyFail = { showChoosePhotoDialog() },
            onSelectAvatar = { cutPath, _ ->
                showAvatar(cutPath)
            })
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view.
        binding = null
    }
}
