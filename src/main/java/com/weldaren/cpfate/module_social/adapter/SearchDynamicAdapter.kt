/*
 * Binds DynamicBean posts from a search result to list rows. convert hands every row to
 * bindDynamicItem, which fills the user header, avatar, attribute line, counts, time, expandable
 * text, comment and like icons, location line and media grid in that order. LoadMoreModule lets
 * the list page in more results. Some view ids are looked up through the module_dynamic R class
 * and others through module_social's.
 */
package com.weldaren.cpfate.module_social.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView2
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView
import com.weldaren.cpfate.module_social.R

/**
* 搜索结果动态列表适配器
* */
class SearchDynamicAdapter: BaseQuickAdapter<DynamicBean, BaseViewHolder>(R.layout.module_social_adapter_search_dynamic_item), LoadMoreModule {
    /**
     * Called for each row bind, including rebinds of recycled holders, so every branch below sets
     * its views in both directions.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        bindDynamicItem(holder, item)
    }

    protected fun bindDynamicItem(helper: BaseViewHolder, item: DynamicBean) {

        helper.getView<UserBasicInfoView>(com.weldaren.cpfate.module_dynamic.R.id.user_basic_info_view).apply {
            setUserName(item.userName, false)
            // The first argument is the boolean sex == 0, so only sex 0 passes true.
            setStatus(item.sex == 0, item.realStatus, item.godlessStatus)
            isVip(item.vipStatus)
        }

        // Only sex 1 gets the lady placeholder; 0 or any other value falls to the male placeholder
        // while the avatar URL loads or if it fails.
        if (item.sex == 1) {
            GlideManager.loadImage(
                context,
                item.userIcon,
                com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady_min,
                helper.getView(R.id.iv_avatar)
            )
        } else {
            GlideManager.loadImage(
                context,
                item.userIcon,
                com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_male_min,
                helper.getView(R.id.iv_avatar)
            )
        }
        // The resource is a format string that takes age, cityName and professionName in that
        // order, so changing the resource must keep three arguments in that order.
        val spec = StringUtils.getString(com.weldaren.cpfate.lib_common.R.string.user_attrs_division_spec)
        helper.setText(
            R.id.tv_user_attr,
            String.format(spec, item.age, item.cityName, item.professionName)
        )
            .setText(R.id.tv_like_num, item.likeCount.toString())
            .setText(R.id.tv_msg_num, item.commentCount.toString())

        // The two outer branches differ only in the " · " appended after the time, which separates
        // it from the location text shown in the same case. In the verify environment the time is
        // hidden and cleared either way.
        if (item.isShowLocation) {
            if (SystemGlobalInfo.isVerifyEnvironment) {
                //审核环境
                helper.setVisible(com.weldaren.cpfate.module_dynamic.R.id.tv_create_time, false)
                    .setText(R.id.tv_create_time, "")
            } else {
                // For example, getDateDistanceStr's result R becomes R + " · " here, and stays R
                // alone in the branch below.
                helper.setVisible(com.weldaren.cpfate.module_dynamic.R.id.tv_create_time, true)
                    .setText(
                        R.id.tv_create_time,
                        DateUtils.getDateDistanceStr(item.createTime) + " · "
                    )
            }
        } else {
            if (SystemGlobalInfo.isVerifyEnvironment) {
                //审核环境
                helper.setVisible(com.weldaren.cpfate.module_dynamic.R.id.tv_create_time, false)
                    .setText(R.id.tv_create_time, "")
            } else {
                helper.setVisible(com.weldaren.cpfate.module_dynamic.R.id.tv_create_time, true)
                    .setText(
                        R.id.tv_create_time,
                        DateUtils.getDateDistanceStr(item.createTime)
                    )
            }

        }
        //设置文本内容
        helper.getView<ExpandableTextView>(R.id.tv_content).apply {
            // The text view is configured before setText so the hint colour and click handling are
            // in place when the content is laid out.
            setMovementMethodDefault()
            setNeedForceEventToParent(true)
            enableScroller = false
            mToExpandHintColor = ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_d3ac66)
            // Clicking the expand or shrink hint flips the text between its collapsed and expanded
            // forms.
            setOnExpandShrinkClick {
                toggle()
            }
            // The raw content passes through getTopicStringNew first, and the result is set with a
            // NORMAL buffer type.
            setText(
                CommonUtils.getTopicStringNew(item.content),
                TextView.BufferType.NORMAL
            )
        }
        //设置是否显示消息数
        if (item.isComment) {
            // isComment selects black icon with dark count, otherwise gray icon with light count;
            // both branches set both views.
            helper.setImageResource(R.id.iv_msg, com.weldaren.cpfate.lib_common.R.mipmap.img_msg_black)
            helper.getView<TextView>(R.id.tv_msg_num)
                .color(context, com.weldaren.cpfate.lib_common.R.color.color_333333)
        } else {
            helper.setImageResource(R.id.iv_msg, com.weldaren.cpfate.lib_common.R.mipmap.img_msg_gray)
            helper.getView<TextView>(R.id.tv_msg_num)
                .color(context, com.weldaren.cpfate.lib_common.R.color.color_999999)
        }
        //设置是否点赞
        if (item.likeStatus) {
            // A liked post shows the pink icon, any other post the black one.
            helper.setImageResource(R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_like_pink)
        } else {
            helper.setImageResource(R.id.iv_like, com.weldaren.cpfate.lib_common.R.mipmap.img_like_black)
        }
        //设置位置信息
        if (item.isShowLocation) {
            helper.setVisible(R.id.iv_location, true)
            helper.setVisible(R.id.tv_location_text, true)
            // With cityName-like piecesCityName "A" and position "B" the text reads "A · B"; an
            // empty position leaves just "A".
            if (item.position.isNotEmpty()) {
                helper.setText(
                    R.id.tv_location_text,
                    item.piecesCityName + " · " + item.position
                )
            } else {
                helper.setText(R.id.tv_location_text, item.piecesCityName)
            }
        } else {
            // setGone takes the icon out of layout, while setVisible(false) on the text only hides
            // it, and the text is also cleared so a recycled row shows no old location.
            helper.setGone(R.id.iv_location, true)
            helper.setVisible(R.id.tv_location_text, false)
            helper.setText(R.id.tv_location_text, "")
        }
        //设置图片或视频
        helper.getView<DynamicImageVideoView2>(R.id.div_image_video_view)
            .setData(item.fileList, item.fileType == 2)
    }
}
