/*
 * Sells VIP. Prices, privileges and the account's VIP state are loaded through
 * VipViewModel.openVip, the user picks one price in a three-column grid, and submit opens a
 * PayMethodDialog with a RechargeEntity built from that price. The result arrives on the
 * "recharge_vip_result" LiveEventBus channel: 1001 closes the page and 3001 closes the pay sheet.
 * The chosen row lives in VipPriceAdapter.selectedPosition and must stay inside the loaded list
 * for submit to read it. isVip, set when the data arrives, decides between the open and renew
 * order types.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.entity.RechargeEntity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.vm.PayViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.PayMethodDialog
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.VipPriceAdapter
import com.weldaren.cpfate.module_personal.bean.VipOpenBean
import com.weldaren.cpfate.module_personal.bean.VipPrivilegeBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentVipBinding
import com.weldaren.cpfate.module_personal.vm.VipViewModel

/**
 * 开通/续费会员：价格与特权来自 openVipPreQuery，选中一个价格后由 PayMethodDialog 下单、支付并进入支付结果页
 */
class VipFragment : ViewBindingFragment<ModulePersonalFragmentVipBinding>() {

    private val viewModel: VipViewModel by viewModels()

    private val priceAdapter by lazy { VipPriceAdapter() }

    /** Each privilege is one picture. */
    private val privilegeAdapter by lazy {
        object : BaseQuickAdapter<VipPrivilegeBean, BaseViewHolder>(R.layout.module_personal_item_privilege) {
            override fun convert(holder: BaseViewHolder, item: VipPrivilegeBean) {
                holder.getView<ImageView>(R.id.iv_bg).load(item.path)
            }
        }
    }

    /** Whether the account is already VIP; a purchase then is a renewal. */
    private var isVip = false

    /**
     * Keeps the most recently shown sheet so the event observer and onDestroyView can dismiss it.
     */
    private var payMethodDialog: PayMethodDialog? = null

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentVipBinding =
        ModulePersonalFragmentVipBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.btnBack.fastClick { finish() }
        mBinding.titleView.tvTitle.text = getString(R.string.module_personal_vip_title)
        mBinding.priceList.run {
            removeAnimator()
            layoutManager = GridLayoutManager(requireContext(), 3)
            isNestedScrollingEnabled = false
            adapter = priceAdapter
        }
        // Only the old and new rows are redrawn; moving the selection from 0 to 2 rebinds rows 0
        // and 2.
        priceAdapter.setOnItemClickListener { _, _, position ->
            val old = priceAdapter.selectedPosition
            priceAdapter.selectedPosition = position
            priceAdapter.notifyItemChanged(old)
            priceAdapter.notifyItemChanged(position)
        }
        mBinding.privilegeList.run {
            removeAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = privilegeAdapter
        }
        mBinding.submitButton.titleTextView.text = getString(R.string.module_personal_vip_open)
        mBinding.submitButton.fastClick { showPayMethod() }
    }

    override fun initData() {
        loadVipInfo()
        // 1001: VIP opened or renewed, the page closes; 3001: payment failed or was left, the
        // sheet closes so another price can be picked.
        LiveEventBus.get("recharge_vip_result", Int::class.java).observe(viewLifecycleOwner) {
            when (it) {
                1001 -> finish()
                3001 -> payMethodDialog?.dismissAllowingStateLoss()
            }
        }
    }

    private fun loadVipInfo() {
        scopeWithLife {
            viewModel.openVip().asChain().onSuccess {
                // Only a successful response with data fills the page. Otherwise both lists stay
                // empty, and showPayMethod returns at once.
                it.data?.let { bean -> showVipInfo(bean) }
            }.action()
        }
    }

    private fun showVipInfo(bean: VipOpenBean) {
        isVip = bean.vipStatus
        mBinding.userVipView.setVipState(bean.vipStatus, bean.vipInvalidTime, bean.expireDays, bean.expireHint)
        mBinding.equityComparisonImage.load(bean.rightsImage)
        // The preselected row falls back to the first when the list is shorter.
        if (priceAdapter.selectedPosition >= bean.openVipList.size) {
            priceAdapter.selectedPosition = 0
        }
        // The selection is reset before setList, so rows bind with a valid selection: a selection
        // of 4 with three prices becomes 0. With an empty list it is also 0, and the empty check
        // in showPayMethod keeps getItem from being reached.
        priceAdapter.setList(bean.openVipList)
        privilegeAdapter.setList(bean.vipPrivilegeList)
    }

    private fun showPayMethod() {
        // Before the data loads, or when there are no prices, getItem(selectedPosition) would be
        // out of range.
        if (priceAdapter.data.isEmpty()) return
        val price = priceAdapter.getItem(priceAdapter.selectedPosition)
        // Renew or open is chosen from the isVip value last loaded. vipDate is the price's dateNum
        // followed by its date label.
        val order = RechargeEntity(
            priceId = price.id,
            aliPay = price.aliPay,
            weChatPay = price.weChatPay,
            rechargeType = if (isVip) PayViewModel.RECHARGE_TYPE_RENEW_VIP else PayViewModel.RECHARGE_TYPE_OPEN_VIP,
            amount = price.getOpenMoneyInt(),
            diamondCount = price.getIntegralNumInt(),
            vipDate = price.dateNum.toString() + price.getDateTypeLabel(),
            diamondBalance = price.getWalletRemaiInt()
        )
        // A new dialog is built on each submit, and the field then points to the newest one.
        payMethodDialog = PayMethodDialog(order)
        payMethodDialog?.show(requireActivity().supportFragmentManager, "payDialog")
    }

    override fun onDestroyView() {
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved,
        // which can happen while the view is being torn down.
        payMethodDialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }
}
