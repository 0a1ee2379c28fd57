/*
 * Shows a bottom-sheet dialog that loads the gift list and wallet balance each time it is shown,
 * splits the gifts into pages of at most eight, and sends the chosen gift as a reward to userId.
 * show() calls queryGift, whose success calls setListInfo, which rebuilds mFragmentList, the pager
 * adapter and the page indicator. Picking a gift on one page clears the choice on every other
 * page, so onSelectGift only needs to ask the current page. After a successful reward it opens the
 * effects screen, updates the balance and reports the gift through the onSelectGift callback.
 */
package com.weldaren.cpfate.lib_common.page.gift

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.bean.GiftPriceBean
import com.weldaren.cpfate.lib_common.bean.GiftPriceListBean
import com.weldaren.cpfate.lib_common.databinding.DialogGiftListBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.repository.ImRepository
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.ToastStore
import com.zhpan.indicator.IndicatorView

class GiftListDialog(
    val act: FragmentActivity,
    private val userId: String,
    private val isBlackTheme: Boolean,
    private val rewardWay: Int,
    private val entranceId: String = "",//礼物入口id，没有可不传
    var onSelectGift: ((dialog: GiftListDialog, gift: GiftPriceBean, giftCount: Int) -> Unit)? = null,
    ) :
    BaseDialog(act) {

    private val imRepo by lazy { ImRepository() }
    private var mBalance = 0.0
    private var mPageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_gift_list
    }

    /**
     * Assigned in initRootView, so setListInfo and onSelectGift both rely on the root view having
     * been built first.
     */
    lateinit var mBinding: DialogGiftListBinding

    override fun initRootView(rootView: View) {
        window?.setWindowAnimations(com.weldaren.cpfate.lib_common.R.style.AnimBottom)

        mBinding = DialogGiftListBinding.bind(rootView)
        mBinding.tvSend.fastClick {
            onSelectGift()
        }
        mBinding.tvCancel.fastClick {
            dismiss()
        }
        mBinding.clRoot.setBackgroundResource(
            if (isBlackTheme)
                R.drawable.shape_bg_top_corner28_98_000000
            else
                R.drawable.shape_bg_tl_tr_corner28_ffffff
        )

        mBinding.tvDiamondBalance.setTextColor(
            ColorUtils.getColor(if (isBlackTheme) R.color.color_ffffff else R.color.color_000000))

        mBinding.tvTitle.setTextColor(
            ColorUtils.getColor(if (isBlackTheme) R.color.color_ffffff else R.color.color_000000))

        mBinding.ivArrow.setImageResource(if (isBlackTheme)
            R.mipmap.img_gift_select_arrow_white
        else
            R.mipmap.img_gift_select_arrow_black)

        mBinding.ivDiamondFlag.fastClick {
            ARouter.getInstance().build("/personal/account/balance/act").navigation()
        }
        mBinding.tvDiamondBalance.fastClick {
            ARouter.getInstance().build("/personal/account/balance/act").navigation()
        }
        mBinding.ivArrow.fastClick {
            ARouter.getInstance().build("/personal/account/balance/act").navigation()
        }

        setOnDismissListener {

        }
    }

    private fun queryGift() {
        act.scopeWithLife {
            // A success with null data leaves the pages as they were.
            imRepo.getGiftList().asChain().onSuccess {
                it.data?.let { data ->
                    setListInfo(data)
                }
            }.onError {
                ToastStore.showToast("礼物信息请求失败")
            }.action()
        }

    }

    /**
     * Index in this list equals the ViewPager2 position, which is how onSelectGift finds the page
     * the user is looking at.
     */
    private val mFragmentList = ArrayList<GiftListFragment>()

    private val COUNT_ONE_PAGE = 8//1页最多放几个

    internal fun setListInfo(info: GiftPriceListBean) {
        mBalance = info.walletRemai
        // The balance is shown truncated by toInt, so 12.9 displays as "12".
        mBinding.tvDiamondBalance.text = info.walletRemai.toInt().toString()
        mFragmentList.clear()
        //每个fragment 放8个礼物
        var i = 0
        // With 19 gifts the loop makes pages 0..8, 8..16 and 16..19, so three pages with the last
        // holding 3. An empty list makes no pages, and the indicator gets a page size of 0.
        while (i < info.giftList.size) {
            val toIndex = if ((i + COUNT_ONE_PAGE) <= info.giftList.size) i + COUNT_ONE_PAGE
            else info.giftList.size

            // subList is only a view of the source list, and putParcelableArrayList needs an
            // ArrayList, so the slice is copied.
            val subList = ArrayList(info.giftList.subList(i, toIndex))
            val fragment = GiftListFragment()

            val bundle = Bundle()
            bundle.putParcelableArrayList("list", subList)
            bundle.putBoolean("isBlackTheme", isBlackTheme)
            fragment.arguments = bundle
            // The closure captures this page's fragment, so choosing on it calls unChoose on every
            // other page and at most one gift stays selected.
            fragment.onGiftSelect = {
                mFragmentList.forEach {
                    if (it != fragment) {
                        it.unChoose()
                    }
                }
            }
            mFragmentList.add(fragment)
            i += COUNT_ONE_PAGE
        }

        // Keeps up to two pages on each side of the current one alive while swiping.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter =
            CustomViewPager2FragmentAdapter(act, mFragmentList)
        mBinding.indicatorView.bindIndicator(mBinding.viewPager, mFragmentList.size)

    }

    private fun onSelectGift() {
        val currentItem = mBinding.viewPager.currentItem
        // getOrNull covers the case where no pages exist yet or the list was empty, which then
        // falls into the "please choose" toast.
        val chooseGift = mFragmentList.getOrNull(currentItem)?.getChooseGift()
        if (chooseGift == null) {
            ToastStore.showToast("请选择一项礼物")
        } else {
            //-------打赏礼物-------
            act.scopeWithDialog {
                imRepo.rewardGift(
                        chooseGift.giftId,
                        rewardWay,
                        userId,
                        entranceId
                    ).asChain().onSuccess {
                    //打赏成功
                    ARouter.getInstance().build("/gift/effects/activity")
                        .withString("key_gift_path", chooseGift.path).navigation()

                    // A success with null data still plays the effect but skips the balance update
                    // and the callback.
                    it.data?.let { data ->
                        mBinding.tvDiamondBalance.text = data.moneyRemain.toInt().toString()
                        onSelectGift?.invoke(
                            this@GiftListDialog,
                            chooseGift, data.coinCount.toInt()
                        )

                    }
                }.onFail { errBean ->
                    if (errBean.code == 100) {
                        SimpleDialog(act,
                            SimpleDialog.SimpleBean(
                                "",
                                errBean.msg.orEmpty(),
                                "取消",
                                "去充值",
                                0,
                                leftTextColor = ColorUtils.getColor(R.color.color_999999),
                                rightTextColor = ColorUtils.getColor(R.color.color_ba944e),
                                false,
                                false,
                                17
                            )) {
                                // Runs when the confirming side of the SimpleDialog is tapped.
                                ARouter.getInstance().build("/personal/account/balance/act").navigation()
                            }.show()
                        // The gift dialog closes right away, leaving only the SimpleDialog on
                        // screen.
                        dismiss()
                    } else {
                        ToastStore.showToast(errBean.msg)
                    }
                }.action()


            }
        }
    }

    /**
     * The list is fetched after super.show(), so every show rebuilds the pages and resets any
     * earlier selection.
     */
    override fun show() {
        super.show()
        queryGift()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Returning the full screen width makes the sheet span edge to edge.
     */
    override fun dialogWidth(screenWidth: Int): Int {
        return screenWidth
    }

    /**
     * Styles the indicator, sets its page count, and links it to the pager by forwarding scroll
     * and selection events.
     */
    private fun IndicatorView.bindIndicator(viewPager: ViewPager2, pageSize: Int) {
        if (isBlackTheme) {
            setSliderColor(
                ContextCompat.getColor(this.context, R.color.color_dedede),
                ContextCompat.getColor(this.context, R.color.color_ba944e)
            )
        } else {
            setSliderColor(
                ContextCompat.getColor(this.context, R.color.color_dedede),
                ContextCompat.getColor(this.context, R.color.color_ba944e)
            )
        }
        setSliderWidth(SizeUtils.dp2px(4f))
        setSliderHeight(SizeUtils.dp2px(4f))
        setSlideMode(3)
        setIndicatorStyle(0)

        setPageSize(pageSize)

        notifyDataChanged()
        // setListInfo runs again on each show, so the earlier callback is removed first; otherwise
        // events would reach the indicator once per earlier load.
        mPageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Forwards the scroll offset so the indicator slider moves together with the
                // swipe.
                this@bindIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Forwards the settled page so the indicator marks it as current.
                this@bindIndicator.onPageSelected(position)
            }
        }.also { mPageCallback = it })


    }

}
