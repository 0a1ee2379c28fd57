/*
 * Screen where the user sets an avatar and a nickname, writing both straight into the user info
 * object of a view model shared by fragments of the host activity. onCreateView inflates the
 * binding, fills the nickname field, wires the text watcher, the refresh button and the avatar
 * tap, then initData sets the step and button text and shows any stored avatar. The avatar dialog
 * is built on first tap and reused; a chosen image goes through updateAvatar. onDestroyView closes
 * the dialog and clears the binding.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.dialog.UserInfoSelectAvatarDialog
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputAvatarBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel

class UserInfoInputAvatarFragment : BaseFragment() {

    private val viewModel by activityViewModels<UserInfoInputViewModel>()

    private var binding: ModuleLoginFragmentUserInfoInputAvatarBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null then.
     */
    private val vb get() = binding!!

    private var avatarDialog: UserInfoSelectAvatarDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ModuleLoginFragmentUserInfoInputAvatarBinding.inflate(inflater, container, false)
        val root = vb.root
        vb.apply {
            // The name is filled in before the watcher is added, so this setText does not write
            // back to the view model.
            etNickname.setText(viewModel.getUserInfo().userName)
            avatarSelectImage.fastClick { showChoosePhotoDialog() }
            etNickname.disableInputEnterAndSpace()
            etNickname.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    s ?: return
                    // Every change, including text set by the refresh button, overwrites userName,
                    // so the view model holds the field's current text.
                    viewModel.getUserInfo().userName = s.toString()
                }
            })
            refreshImage.fastClick {
                scopeWithLife {
                    viewModel.requestNickName()
                        .asChain()
                        .onSuccess {
                            // A null data or nickName clears the field, and the watcher then
                            // stores an empty name.
                            etNickname.setText(it.data?.nickName)
                            if (etNickname.isFocused) {
                                //选中到最后
                                etNickname.setSelection(etNickname.text.toString().length)
                            }
                        }
                        .action()
                }
            }
        }
        initData()
        return root
    }

    private fun showChoosePhotoDialog() {
        // Created once, so later taps show the same dialog with the same callbacks.
        if (null == avatarDialog) {
            // the dialog's third parameter keeps its default value
            avatarDialog = UserInfoSelectAvatarDialog(
                requireActivity(), viewModel.isNeedCheck(), biopsyFail = {
                    if (SystemGlobalInfo.isSetDefaultAvatar() && viewModel.isDefaultAvatarNeeded()) {
                        // The default avatar is applied only when both the global setting and the
                        // view model allow it; the image then reloads from the updated avatarUrl.
                        viewModel.applyDefaultAvatar()
                        vb.avatarSelectImage.load(viewModel.getUserInfo().avatarUrl)
                    }
                }, onPermissionCancel = {
                    showChoosePhotoDialog()
                }, onSelectAvatar = { cutPath, originPath ->
                    updateAvatar(cutPath, originPath)
                }
            )
        }
        avatarDialog?.show()
    }

    private fun updateAvatar(icon: String, originalIcon: String) {
        viewModel.getUserInfo().apply {
            // The cropped and original paths go into both the current and the waiting fields.
            userIcon = icon
            originalUserIcon = originalIcon
            waitingUserIcon = icon
            waitingOriginalUserIcon = originalIcon
        }
        vb.avatarSelectImage.load(icon) {
            error(com.weldaren.cpfate.lib_common.R.mipmap.img_default_avatar)
        }
    }

    private fun initData() {
        viewModel.setStep(10)
        viewModel.setNextButtonText(getString(R.string.module_login_user_info_input_next))
        // An empty URL skips loading and leaves the layout's own image.
        if (viewModel.getUserInfo().avatarUrl.isNotEmpty()) {
            vb.avatarSelectImage.load(viewModel.getUserInfo().avatarUrl) {
                error(com.weldaren.cpfate.lib_common.R.mipmap.img_default_avatar)
            }
        }
    }

    override fun onDestroyView() {
        // Closing the dialog here keeps it from staying on screen without its view; avatarDialog
        // is not cleared, so a recreated view reuses it.
        avatarDialog?.apply {
            if (isShowing) dismiss()
        }
        super.onDestroyView()
        // Cleared after super so the binding stays usable during the base class teardown.
        binding = null
    }
}
