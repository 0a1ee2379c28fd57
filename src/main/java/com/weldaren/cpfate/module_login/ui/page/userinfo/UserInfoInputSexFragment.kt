/*
 * Page for choosing sex and entering an invitation code, backed by the activity-scoped
 * UserInfoInputViewModel. onCreateView restores the toggle and code from the view model, wires the
 * listeners, disables the code field when the view model reports it locked, and sets the flow's
 * progress to 0. The toggle and each text edit write straight into the shared account bean, so
 * later pages see the values without any extra save step.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ColorUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.enableInput
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputSexBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel

// UserInfoInputSex Fragment，性别和邀请码页面
class UserInfoInputSexFragment : BaseFragment() {

    // View Binding, init in onCreateView() and release in onDestroyView()
    private var _ui: ModuleLoginFragmentUserInfoInputSexBinding? = null
    private val binding get() = _ui!!

    private val userInfoViewModel: UserInfoInputViewModel by activityViewModels()

    // region Fragment Life Cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _ui = ModuleLoginFragmentUserInfoInputSexBinding.inflate(inflater, container, false)
        val view = binding.root

        // Init other views
        binding.apply {
            // 性别选择
            sexChooseIcon.isSelected = !userInfoViewModel.isSexUnchecked()
            // The icon's selected state stands for the sex choice; onSexClicked flips it and
            // writes the matching value.
            sexChooseIcon.setOnClickListener { onSexClicked(it) }

            // 邀请码
            inviteCodeLayout.isVisible = true
            // The text is restored before the watcher is attached, so this setText does not
            // trigger a write back.
            inviteCodeEdit.setText(userInfoViewModel.getAccountUserBean().invitationCode)
            inviteCodeEdit.disableInputEnterAndSpace()
            inviteCodeEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit copies the whole current text into the bean. A null Editable is
                    // skipped.
                    s?.toString()?.also { text -> userInfoViewModel.getAccountUserBean().invitationCode = text }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })
            val locked = userInfoViewModel.isInviteCodeLocked()
            // A locked code cannot be edited and is drawn in the lighter grey; otherwise the
            // darker grey is used.
            inviteCodeEdit.enableInput(!locked)
            inviteCodeEdit.setTextColor(ColorUtils.getColor(if (locked) R.color.color_999999 else R.color.color_555555))
        }
        setupNextButton()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _ui = null
    }

    // endregion


    // region View Init & Update

    private fun setupNextButton() {
        // 0 marks this page as the start of the flow's progress.
        userInfoViewModel.setProgress(0)
        userInfoViewModel.setNextText(getString(com.weldaren.cpfate.module_login.R.string.module_login_user_info_input_next))
    }

    // endregion


    // region Events

    private fun onSexClicked(view: View) {
        view.isSelected = !view.isSelected
        // For example, tapping an unselected icon makes it selected, so setSex(1) is called;
        // tapping again gives setSex(0).
        userInfoViewModel.setSex(if (view.isSelected) 1 else 0)
    }

    // endregion
}
