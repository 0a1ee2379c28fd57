/*
 * A verification screen where the user uploads one picture and one video, then submits them. The
 * picture URL, the video URL and a local video thumbnail are kept in a view model held in the
 * application's store. Submit starts disabled and is enabled only after both uploads have produced
 * a value. On success, it records a step value and a message in that view model and navigates to
 * the result destination. An activity-scoped view model supplies the example images, and
 * onDestroyView resets the shared fields so the next visit starts empty.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.SelectMimeType
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.media.MediaPickHelper
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.BitmapUtils
import com.weldaren.cpfate.lib_common.widget.dialog.BiopsyFailDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthPopularityBinding
import com.weldaren.cpfate.module_personal.vm.AuthPopularityViewModel
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel

class AuthPopularityFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; mBinding throws IllegalStateException
     * outside that window, so the upload callbacks use _binding?. instead.
     */
    private var _binding: ModulePersonalFragmentAuthPopularityBinding? = null
    private val mBinding get() = checkNotNull(_binding)

    // Shared with the whole application through the BaseApp view model store
    private val popularityViewModel: AuthPopularityViewModel by ViewModelLazy(
        AuthPopularityViewModel::class,
        {
            // Evaluated lazily on first access and throws if the activity's application is not a
            // BaseApp.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The store belongs to the application, so this view model and its fields outlive the
            // fragment and its activity.
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )
    /**
     * Scoped to the host activity; its realName only feeds the two example image views.
     */
    private val realViewModel by activityViewModels<AuthRealViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModulePersonalFragmentAuthPopularityBinding.inflate(inflater, container, false)
        val view = mBinding.root
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()

        mBinding.titleLayout.btnBack.fastClick {
            back()
        }
        mBinding.ivUploadPicture.fastClick {
            choosePicture()
        }
        mBinding.ivUploadVideo.fastClick {
            chooseVideo()
        }
        mBinding.ivExamplePicture.fastClick {
        }

        mBinding.tvCommit.fastClick {
            // The picture is checked before the video, so a user missing both sees only the
            // picture toast.
            if (popularityViewModel.isRealNameEmpty()) {
                showToast(getString(R.string.module_personal_auth_popularity_no_pic_toast))
                return@fastClick
            }
            if (popularityViewModel.isIdNumberEmpty()) {
                showToast(getString(R.string.module_personal_auth_popularity_no_video_toast))
                return@fastClick
            }
            scopeWithDialog {
                popularityViewModel.submitAuth().asChain().onSuccess { result ->
                    if (result.data == true) {
                        // A data value of true gives step 3; false or null gives step 1.
                        popularityViewModel.authStep = 3
                    } else {
                        popularityViewModel.authStep = 1
                    }
                    // The step and message are written before go(), so they are already in the
                    // shared view model when the result destination opens.
                    popularityViewModel.biopsyPath = result.msg
                    go(R.id.authPopularityResultFragment)
                }.onFailOrError { response ->
                    if (response.code == 1) {
                        SimpleDialog(
                            requireContext(),
                            SimpleDialog.SimpleBean(response.msg.orEmpty(), rightText = "好的"),
                            isSingle = true
                        ) {
                            finish()
                        }.show()
                    }
                }.action()
            }
        }

        // SpanUtils applies setForegroundColor to the most recently appended segment, so only the
        // second sentence is coloured.
        mBinding.tvTip.text = SpanUtils()
            .append("请上传露出正脸的照片或视频，,可以展示自己的颜值、身材、才艺等。请勿上传含第三方联系方式、过于暴露的视频。")
            .append("（上传视频更容易审核通过）")
            .setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.weldaren.cpfate.lib_common.R.color.color_ba944e
                )
            )
            .create()
        // Enabled later only by chooseVideo or choosePicture, once both upload fields hold values.
        mBinding.tvCommit.setBtnClickable(false)
        loadImages()
        return view
    }

    private fun loadImages() {
        // realName and biopsyUrl are non-empty only if they were set earlier in this view model's
        // lifetime without an onDestroyView reset in between.
        if (popularityViewModel.realName.isNotEmpty()) {
            mBinding.ivUploadPicture.load(popularityViewModel.realName)
        }
        if (popularityViewModel.biopsyUrl.isNotEmpty()) {
            mBinding.ivUploadVideo.load(popularityViewModel.biopsyUrl)
        }

        mBinding.ivExamplePicture.load(realViewModel.realName)
        mBinding.ivExampleVideo.load(realViewModel.realName)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun chooseVideo() {
        MediaPickHelper.pickMediaFile(
            requireActivity(), 1, null, SelectMimeType.ofVideo()
        ) { paths ->
            if (paths != null) {
                // If getFrame returns null, the whole block exits before the upload, so nothing is
                // stored or shown.
                scopeWithDialog(
                    dialog = DialogFactory.getBlackLoadingDialog(requireActivity(), "视频上传中")
                ) {
                    // 生成 Bitmap
                    val bitmap =
                        BitmapUtils.getFrame(paths.first().realPath) ?: return@scopeWithDialog
                    // The thumbnail file is named with the current epoch milliseconds, for example
                    // "1700000000000".
                    val videoUrl = BitmapUtils.saveBitmap(
                        requireContext(), bitmap, System.currentTimeMillis().toString()
                    )
                    popularityViewModel.biopsyUrl = videoUrl

                    // Only the first picked file is uploaded; the picker is asked for at most one.
                    val uploadResult = popularityViewModel.uploadFiles(listOf(paths.first().realPath))
                    if (uploadResult.isSucceed()) {
                        val fileInfo = uploadResult.data?.fileUrl
                        // A null fileUrl is stored as an empty string, which keeps submit disabled
                        // and makes the commit check show the video toast.
                        popularityViewModel.idNumber = fileInfo ?: ""
                        if (popularityViewModel.realName.isNotEmpty()) {
                            // Enables submit only if the picture is already there; the null-safe
                            // call covers the view being destroyed during the upload.
                            _binding?.tvCommit?.setBtnClickable(true)
                        }
                    } else {
                        showToast(uploadResult.msg)
                    }
                    // The thumbnail is loaded whether or not the upload succeeded.
                    _binding?.ivUploadVideo?.load(videoUrl)
                }
            }
        }
    }

    private fun choosePicture() {
        MediaPickHelper.pickMediaFile(
            requireActivity(), 1, null, SelectMimeType.ofImage()
        ) { paths ->
            if (paths != null) {
                scopeWithDialog(
                    dialog = DialogFactory.getBlackLoadingDialog(
                        requireActivity(), "图片上传中"
                    )
                ) {
                    // The compressed path is uploaded, not the original file.
                    val result = popularityViewModel.uploadAvatar(paths.first().compressPath)
                    if (result.isSucceed()) {
                        // When isMale() is true, the picture is always accepted; otherwise it is
                        // accepted only if the result reports hasBiopsy, and a failure dialog lets
                        // the user pick again.
                        if (AccountHelper.isMale()) {
                            displayPicture(result.fileName)
                        } else {
                            if (result.hasBiopsy) {
                                displayPicture(result.fileName)
                            } else {
                                BiopsyFailDialog(requireContext()) {
                                    choosePicture()
                                }.show()
                            }
                        }
                        if (popularityViewModel.idNumber.isNotEmpty()) {
                            _binding?.tvCommit?.setBtnClickable(true)
                        }
                    } else {
                        showToast(result.msg)
                    }
                }
            }
        }
    }

    /**
     * Storing the URL in realName is what the commit check and the submit-enabling logic read.
     */
    private fun displayPicture(url: String) {
        popularityViewModel.realName = url
        _binding?.ivUploadPicture?.load(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Because the view model lives in the application store, these fields would otherwise
        // carry into the next visit to this screen.
        popularityViewModel.realName = ""
        popularityViewModel.idNumber = ""
        popularityViewModel.biopsyUrl = ""
    }

}
