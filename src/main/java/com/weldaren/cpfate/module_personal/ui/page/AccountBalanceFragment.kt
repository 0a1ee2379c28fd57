/*
 * Shows the account balance and a three-column grid of recharge price options, and starts a
 * payment for the chosen option. initData loads the balance and option list through the view
 * model, fits the adapter's selection to the fresh list and updates the confirm button's amount.
 * Tapping an option moves the adapter's selectedPosition and updates the button text; tapping
 * confirm builds a RechargeEntity from the selected item and shows a PayMethodDialog. Payment
 * results arrive as integers on a LiveEventBus channel and lead to closing the page, reloading
 * after dismissing the dialog, or only dismissing it. The dialog reference is shared by these
 * paths and onDestroyView.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.R as CommonR
import com.weldaren.cpfate.lib_common.bean.response.AccountBalanceBean
import com.weldaren.cpfate.lib_common.entity.RechargeEntity
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.legalIndex
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_common.widget.dialog.PayMethodDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.AccountBalanceAdapter
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountBalanceBinding
import com.weldaren.cpfate.module_personal.vm.AccountBalanceViewModel

/**
 * Des 账户余额
 */
class AccountBalanceFragment : ViewBindingFragment<ModulePersonalFragmentAccountBalanceBinding>() {

    /**
     * Scoped to this fragment, so it is recreated along with the fragment, unlike appViewModel
     * below.
     */
    private val viewModel: AccountBalanceViewModel by viewModels()

    // Application-scoped view model, stored in the BaseApp's ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // requireActivity throws if the fragment is not attached, and the cast fails with its
            // own message if the application is not a BaseApp, so this property must first be read
            // after attachment.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // Both lambdas resolve the same BaseApp, so the store and factory always belong to one
            // application instance.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )
    /**
     * Kept so the result handler and onDestroyView can dismiss the dialog that the confirm button
     * last opened.
     */
    private var payMethodDialog: PayMethodDialog? = null

    private val adapter: AccountBalanceAdapter by lazy {
        AccountBalanceAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val oldSelected = selectedPosition
                selectedPosition = position
                notifyItemChanged(oldSelected)
                notifyItemChanged(position)
                // Keeps the button amount in step with the new selection.
                updateConfirmPayText()
            }
        }
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountBalanceBinding =
        ModulePersonalFragmentAccountBalanceBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.also {
            it.btnBack.fastClick { finish() }
            it.tvRightText.fastClick { go(R.id.accountBalanceBillDetailFragment) }
        }
        mBinding.rvList.also {
            it.removeAnimator()
            // Three columns, so six options lay out as two rows.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.divider {
                setDivider(17, true)
                orientation = DividerOrientation.GRID
            }
            it.adapter = adapter
        }
        mBinding.tvConfirmPay.fastClick {
            // Avoids reading a selected item before the list has loaded.
            if (adapter.data.isEmpty()) return@fastClick
            // Assumes selectedPosition is a valid index into the current data, which
            // queryIntegralPriceList keeps after each reload.
            val integralPrice =
                adapter.getItem(adapter.selectedPosition) as AccountBalanceBean.IntegralPrice
            val orderDTO = RechargeEntity(
                priceId = integralPrice.id,
                aliPay = integralPrice.aliPay,
                weChatPay = integralPrice.weChatPay,
                rechargeType = 2,
                amount = integralPrice.amountInt,
                diamondCount = integralPrice.integralNumInt
            )
            // A new dialog is created on each tap, and the field then points to the latest one.
            payMethodDialog = PayMethodDialog(orderDTO)
            payMethodDialog?.show(requireActivity().supportFragmentManager, "payDialog")
        }
        mBinding.tvRechargeProtocol.fastClick {
            WebActivity.open(
                url = "https://api.app.example/html/userrecharge.html",
                title = "充值协议"
            )
        }
    }

    override fun initData() {
        // SpanUtils applies setForegroundColor to the segment appended just before it, so the two
        // halves of the text get different colours.
        mBinding.tvRechargeProtocol.text = SpanUtils().apply {
            append(getString(CommonR.string.module_personal_account_balance_recharge_protocol_left))
            setForegroundColor(ColorUtils.getColor(CommonR.color.color_999999))
            append(getString(CommonR.string.module_personal_account_balance_recharge_protocol_right))
            setForegroundColor(ColorUtils.getColor(CommonR.color.color_ba944e))
        }.create()
        queryIntegralPriceList()
        // Bound to viewLifecycleOwner, so results are only handled while the view exists and the
        // observer is removed when it is destroyed.
        LiveEventBus.get("recharge_diamond_result", Int::class.java).observe(viewLifecycleOwner) {
            onRechargeResult(it)
        }
    }

    private fun onRechargeResult(it: Int?) {
        when (it) {
            // Any value other than these three codes is ignored.
            1001 -> {
                finish()
            }
            2001 -> {
                // dismissAllowingStateLoss does not throw if the activity state has already been
                // saved.
                payMethodDialog?.dismissAllowingStateLoss()
                queryIntegralPriceList()//查询账户余额
                // Refreshes the shared user info held in the application-scoped view model, so
                // other screens can see the change too.
                appViewModel.updateUserInfo()//刷新当前用户信息
            }
            3001 -> {
                payMethodDialog?.dismissAllowingStateLoss()
            }
        }
    }

    private fun queryIntegralPriceList() {
        // scopeWithLife ties the request to this fragment's lifecycle.
        scopeWithLife {
            viewModel.fetchBalance().asChain().onSuccess {
                mBinding.tvAccountBalance.text = it.data?.myIntegral.toString()
                it.data?.also { accountBalanceBean ->
                    if (accountBalanceBean.integralPriceList.isNotEmpty()) {
                        adapter.also { adp ->
                            val selected = accountBalanceBean.integralPriceList.legalIndex(adp.selectedPosition)
                            adp.selectedPosition = selected
                            adp.setList(accountBalanceBean.integralPriceList)
                        }
                        // Runs only when the list is not empty; an empty response leaves the
                        // adapter and button text as they were.
                        updateConfirmPayText()
                    }
                }
            }.action()
        }
    }

    private fun updateConfirmPayText() {
        // Without this guard, indexing data with selectedPosition would fail on an empty list.
        if (adapter.data.isNotEmpty()) {
            val integralPrice =
                adapter.data[adapter.selectedPosition] as AccountBalanceBean.IntegralPrice
            val money = integralPrice.amountInt
            mBinding.tvConfirmPay.titleTextView.text = "确认支付 $money 元"
        }
    }


    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive the page that
        // opened it.
        payMethodDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }
}
