/*
 * Shows the account security settings as a list: changing the phone number, setting or changing
 * the password, and deleting the account. initView builds the rows from AccountSafeViewModel.
 * initData then fetches the user's info through the application-scoped AppViewModel, saves it, and
 * edits rows 0 and 1 in place. The cached passState connects the two steps: it sets the password
 * row's label and decides where a tap on that row leads. The edits address rows by index, so the
 * adapter must already hold at least two rows when the fetch succeeds.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountSafeBinding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel

class AccountSafeFragment : ViewBindingFragment<ModulePersonalFragmentAccountSafeBinding>() {

    /**
     * Scoped to the host activity, so fragments under the same activity share this instance.
     */
    private val accountSafeViewModel by activityViewModels<AccountSafeViewModel>()

    // application-scoped ViewModel, stored in the BaseApp
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // These lambdas run only on first access of appViewModel, in initData. They throw if
            // the application is not a BaseApp.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )


    /**
     * Assigned in initView; the row-update helpers fail if they run before that.
     */
    private lateinit var mAdapter: BaseQuickAdapter<AccountSafeBean, BaseViewHolder>

    //0未设置，1是已设置
    private var passState = 0

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountSafeBinding {
        return ModulePersonalFragmentAccountSafeBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Narrows mBinding to this screen's concrete binding type.
        val binding = mBinding as ModulePersonalFragmentAccountSafeBinding


        binding.titleLayout.btnBack.fastClick {
            back()
        }

        binding.recyclerView.run {
            removeAnimator()
            this.layoutManager = LinearLayoutManager(requireContext())
            divider {
                setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8))
                setDivider(1, true)
                setMargin(26, 26, true)
                setOrientation(DividerOrientation.HORIZONTAL)
                setEndVisible(true)
            }

            mAdapter = object : BaseQuickAdapter<AccountSafeBean, BaseViewHolder>(R.layout.module_personal_item_setting_account_safe) {
                override fun convert(holder: BaseViewHolder, item: AccountSafeBean) {
                    holder.setText(R.id.tv_left_text, item.leftText)
                    holder.setText(R.id.tv_right_text, item.rightText)
                }
            }

            // Routes by row index and ignores other positions. For row 1, a passState of 1 opens
            // the update screen; 0 or any other value opens step one of first-time setup.
            mAdapter.itemClick { _, _, position ->
                when (position) {
                    0 -> showModifyPhoneDialog()
                    1 -> {
                        if (passState == 1) {
                            go(R.id.pwdUpdateFragment)
                        } else {
                            go(R.id.pwdSettingStep1Fragment)
                        }
                    }
                    2 -> go(R.id.accountLogOffFragment)
                }
            }

            this.adapter = mAdapter

            // Rows come from the view model with defaults; initData later overwrites the phone
            // text and the password label.
            mAdapter.setList(accountSafeViewModel.buildSafeItems())
        }


    }

    override fun initData() {
        scopeWithLife {
            val response = appViewModel.getUserInfoSupportRedirect()
            // Rows change only when a successful response carries non-null data; otherwise they
            // keep the values built in initView.
            response.asChain().onSuccess { bean ->
                bean.data?.apply {
                    //保存用户信息
                    AccountHelper.saveAccountUserInfo(this)
                    updatePhoneItem(this)
                    // The label is refreshed before the field is stored, and later taps on row 1
                    // route by the stored value.
                    updatePasswordItem(passState)
                    this@AccountSafeFragment.passState = passState
                }
            }.action()
        }
    }

    private fun updatePhoneItem(bean: AccountUserBean) {
        // AccountSafeBean fields are mutable, so the item is edited in place and only that row is
        // rebound through convert.
        mAdapter.getItem(0).rightText = bean.phoneNumber
        mAdapter.notifyItemChanged(0)
    }

    private fun updatePasswordItem(passState: Int) {
        // Only 1 counts as set; 0 or any unexpected value gets the set-password label.
        if (passState == 1) {
            mAdapter.getItem(1).leftText = "修改密码"
        } else {
            mAdapter.getItem(1).leftText = "设置密码"
        }
        mAdapter.notifyItemChanged(1)
    }

    private fun showModifyPhoneDialog() {

        // Navigation to the phone-change screen is passed to the dialog as a callback, so it
        // happens only if SimpleDialog invokes it.
        SimpleDialog(requireContext(), accountSafeViewModel.buildModifyPhoneDialog()) { go(R.id.modifyPhoneFragment) }.show()
    }


    /**
     * Mutable defaults let a row be created blank and filled in later by the update helpers.
     */
    data class AccountSafeBean(var leftText: String = "", var rightText: String = "")

}
