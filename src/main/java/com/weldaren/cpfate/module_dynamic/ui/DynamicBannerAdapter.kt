/*
 * Binds each BannerBean into the fragment's banner carousel. The image view gets a fastClick
 * handler that passes the banner to UrlHelper.adJump, and Glide loads noticePhotoUrl into it, with
 * the load tied to the item view.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.bumptech.glide.Glide
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.web.UrlHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class DynamicBannerAdapter(private val fragment: DynamicListFragment, mDatas: MutableList<BannerBean>?) :
    BannerImageAdapter<BannerBean>(mDatas) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        holder.imageView.fastClick {
            UrlHelper.adJump(fragment.requireContext(), data)
        }
        Glide.with(holder.itemView).load(data.noticePhotoUrl).into(holder.imageView)
    }

}
