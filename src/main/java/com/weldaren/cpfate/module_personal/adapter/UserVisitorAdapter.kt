/*
 * Binds a paged, sectioned visitor list: header entries show a date, and visitor entries show the
 * visitor's count, name and intro, masked unless isShow is set.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.extend.loadBlurImage
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.VisitorEntity

/**
 * 访问用户列表适配器
 */
class UserVisitorAdapter(data: MutableList<VisitorEntity>?)
    : BaseSectionQuickAdapter<VisitorEntity, BaseViewHolder>(R.layout.module_personal_adapter_visitor_header, R.layout.module_personal_adapter_visitor_item, data), LoadMoreModule {

    /**
     * BaseSectionQuickAdapter sends header entries to convertHeader and the rest here, using the
     * header and item layouts passed to its constructor.
     */
    override fun convert(helper: BaseViewHolder, item: VisitorEntity) {
        bindVisitor(helper, item)
    }

    override fun convertHeader(helper: BaseViewHolder, item: VisitorEntity) {
        bindHeader(helper, item)
    }

    /**
     * 绑定访问用户
     */
    private fun bindVisitor(helper: BaseViewHolder, item: VisitorEntity) {
        helper.setText(R.id.visit_count,item.record.visitorCount)
        helper.setText(R.id.user_nick, item.record.userName)
                .setText(R.id.user_other_info, item.record.userIntro)
        // When isShow is false the avatar loads blurred with argument 2, the shade views are shown
        // and the real name and intro are hidden; when true this is reversed. Both branches set
        // all four views so a recycled row never keeps the other state.
        if (!item.isShow){
            helper.getView<ImageView>(R.id.user_avatar).loadBlurImage(item.record.userIcon,2)
            helper.setVisible(R.id.user_nick_shade,true)
            helper.setVisible(R.id.user_other_shade,true)
            helper.setVisible(R.id.user_nick,false)
            helper.setVisible(R.id.user_other_info,false)
        }else{
            helper.getView<ImageView>(R.id.user_avatar).load(item.record.userIcon)
            helper.setVisible(R.id.user_nick_shade,false)
            helper.setVisible(R.id.user_other_shade,false)
            helper.setVisible(R.id.user_nick,true)
            helper.setVisible(R.id.user_other_info,true)
        }
    }

    /**
     * 绑定头部
     */
    private fun bindHeader(helper: BaseViewHolder, item: VisitorEntity) {
        helper.setText(R.id.tv_create_time, item.date)
    }
}
