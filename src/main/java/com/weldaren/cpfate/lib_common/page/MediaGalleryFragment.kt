/*
 * Shows a swipeable gallery of picture strings held in an activity-scoped view model, with a
 * "current/total" title above it. initView builds the pager adapter, the page listener and back
 * handling. initData must run after it, because it fills the lateinit adapter with mPictures and
 * then jumps to mSelectPosition.
 */
package com.weldaren.cpfate.lib_common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.FragmentReportDetailPictureGalleryBinding
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.dealBackEvent
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.vm.MediaGalleryViewModel
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.utils.load

/**
 * @Description:报告图片预览页面
 */
class MediaGalleryFragment : ViewBindingFragment<FragmentReportDetailPictureGalleryBinding>() {

    /**
     * Shared with the host activity, so mPictures and mSelectPosition must already be set when
     * this page opens.
     */
    private val mVM: MediaGalleryViewModel by activityViewModels()
    private lateinit var picturesAdapter: BaseQuickAdapter<String, BaseViewHolder>

    override fun getLayoutViewBinding(inflater: LayoutInflater): FragmentReportDetailPictureGalleryBinding {
        return FragmentReportDetailPictureGalleryBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.run {
            btnBack.fastClick { this@MediaGalleryFragment.back() }
            // Turns the 0-based position into a 1-based count, e.g. position 2 of 5 pictures reads
            // "3/5".
            tvTitle.text = "${mVM.mSelectPosition + 1}/${mVM.mPictures.size}"
        }
        picturesAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_detail_upload_image_gallery) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // Each list item is a picture string passed to load for this page's ImageView.
                holder.getView<ImageView>(R.id.iv_image).load(item)
            }
        }
        mBinding.vpPictures.cancelOverScroll()
        mBinding.vpPictures.adapter = picturesAdapter
        mBinding.vpPictures.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Redraws the title on every swipe in the same format, so it tracks the visible
                // page.
                mBinding.titleLayout.tvTitle.text = "${position + 1}/${mVM.mPictures.size}"
            }
        })
        dealBackEvent(0) {
            back()
            // Returning true marks the back press as consumed once back() has run.
            true
        }
    }

    override fun initData() {
        picturesAdapter.setList(mVM.mPictures)
        // Passing false jumps straight to the chosen page without scrolling past the pages before
        // it.
        mBinding.vpPictures.setCurrentItem(mVM.mSelectPosition, false)
    }
}
