package com.weldaren.cpfate.lib_common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.databinding.ActivityMediaGalleryBinding
import com.weldaren.cpfate.lib_common.extend.cancelOverScroll
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.route.AppRouter
import com.weldaren.cpfate.lib_common.vm.MediaGalleryViewModel
import com.weldaren.cpfate.lib_core.utils.load

/**
 * Full-screen picture viewer on its own page: the same pager as MediaGalleryFragment, opened
 * with go().
 */
@Route(path = AppRouter.MEDIA_GALLERY_ACT)
class MediaGalleryActivity : ViewBindingActivity<ActivityMediaGalleryBinding>() {

    private val mVM: MediaGalleryViewModel by viewModels()
    private lateinit var picturesAdapter: BaseQuickAdapter<String, BaseViewHolder>

    companion object {
        private const val SELECT_POSITION = "selectPosition"
        private const val PICTURES = "pictures"

        @JvmStatic
        fun go(selectPosition: Int, pictures: ArrayList<String>) {
            ARouter.getInstance()
                .build(AppRouter.MEDIA_GALLERY_ACT)
                .withInt(SELECT_POSITION, selectPosition)
                .withStringArrayList(PICTURES, pictures)
                .navigation()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityMediaGalleryBinding {
        return ActivityMediaGalleryBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVM.initData(
            intent.getIntExtra(SELECT_POSITION, 0),
            intent.getStringArrayListExtra(PICTURES).orEmpty()
        )
        mBinding.titleLayout.run {
            btnBack.fastClick { finish() }
            tvTitle.text = "${mVM.mSelectPosition + 1}/${mVM.mPictures.size}"
        }
        picturesAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_detail_upload_image_gallery) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<ImageView>(R.id.iv_image).load(item)
            }
        }
        mBinding.vpPictures.cancelOverScroll()
        mBinding.vpPictures.adapter = picturesAdapter
        mBinding.vpPictures.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.titleLayout.tvTitle.text = "${position + 1}/${mVM.mPictures.size}"
            }
        })
    }

    override fun initData() {
        picturesAdapter.setList(mVM.mPictures)
        mBinding.vpPictures.setCurrentItem(mVM.mSelectPosition, false)
    }
}
