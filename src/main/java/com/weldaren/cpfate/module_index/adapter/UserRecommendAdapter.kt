/*
 * Paging adapter that binds UserBean rows with a small avatar. bindUser loads the avatar first,
 * then sets the online-status badge, the nickname, an attribute line of distance, city and
 * profession, a gender or verification badge, the VIP mark and the age text. SystemGlobalInfo's
 * verification mode hides the status badge and the distance, and setOnlineState is the only code
 * that fills a visible badge.
 */
package com.weldaren.cpfate.module_index.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.DistanceUtil
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.module_index.R

/**
 * 小姐姐推荐模块
 */
class UserRecommendAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.module_index_adapter_debutante_item_view), LoadMoreModule {
    private var mode = 0

    /**
     * Items are typed Any and cast here; a non-UserBean item throws ClassCastException.
     */
    public override fun convert(holder: BaseViewHolder, item: Any) = bindUser(holder, item as UserBean)

    protected fun bindUser(holder: BaseViewHolder, item: UserBean) {
        //图像
        val iv_user_avatar = holder.getView<ShapeableImageView>(R.id.iv_user_avatar)
        // sex 1 passes the small lady placeholder to GlideManager, and any other value passes the
        // small male one.
        if (item.sex==1){
            GlideManager.loadImage(context,item.userIcon,com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady_min,iv_user_avatar)
        }else{
            GlideManager.loadImage(context,item.userIcon,com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_male_min,iv_user_avatar)
        }
        //在线状态
        if (SystemGlobalInfo.isVerifyEnvironment) {
            //是审核模式
            holder.setVisible(R.id.cl_online_state, false)
        } else {
            // Every path below sets the badge's visibility explicitly, so a recycled holder never
            // keeps a badge from an earlier user.
            if (item.isHideOnline) {
                holder.setVisible(R.id.cl_online_state, false)
            } else {
                holder.setVisible(R.id.cl_online_state, true)
                if (item.online) {
                    //在线
                    setOnlineState(holder, false, "在线", com.weldaren.cpfate.lib_common.R.color.color_7c6244)
                } else {
                    //下线
                    if (DateUtils.getDateDistanceStrToUser(item.onlineTimeStamp).isEmpty()) {
                        //没数据不显示在线状态
                        holder.setVisible(R.id.cl_online_state, false)
                    } else {
                        // The order matters: empty relative text hides the badge first, then a
                        // distance above 604800 hides it, then a distance of at most 1800 keeps
                        // the green dot, and values in between show only the text. Example: 600
                        // shows the text with the dot, while 7200 shows it without.
                        if (DateUtils.getDateDistance(item.onlineTimeStamp) > 604800) {
                            //大于七天的不显示在线状态
                            holder.setVisible(R.id.cl_online_state, false)
                        } else {
                            if (DateUtils.getDateDistance(item.onlineTimeStamp) <= 1800) {
                                //半小时内显示圆点
                                setOnlineState(holder, false, DateUtils.getDateDistanceStrToUser(item.onlineTimeStamp), com.weldaren.cpfate.lib_common.R.color.color_7c6244)
                            } else {
                                setOnlineState(holder, true, DateUtils.getDateDistanceStrToUser(item.onlineTimeStamp), com.weldaren.cpfate.lib_common.R.color.color_7c6244)
                            }
                        }
                    }
                }
            }
        }

        //条件
        val spannableStringBuilder = if (item.isHideDistance || SystemGlobalInfo.isVerifyEnvironment) {
            //隐藏距离则不显示距离
            SpanUtils().append(item.cityName).append(" / ").append(item.profession).create()
        } else {
            //在审核模式下不显示距离和在线状态
            SpanUtils()
                    .append(DistanceUtil.getDistanceStr(item.distancesInt))
                    .setForegroundColor(ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                    .append(" / ")
                    .append(item.cityName).append(" / ").append(item.profession).create()
        }
        // Age is written to its own tv_user_age below, so the attribute line is "distance / city /
        // profession", or "city / profession" when the distance is hidden. SpanUtils colors only
        // the distance segment.
        holder.setText(R.id.tv_user_nick, item.userName)//昵称
                .setText(R.id.tv_user_attrs, spannableStringBuilder)


        //性别
        val iv_status = holder.getView<ImageView>(R.id.iv_user_state)
        // The gender icon is set before the badge is chosen. When iv_user_state is shown
        // (realStatus, or popularity for a non-zero sex), the gender icon is hidden, so one badge
        // remains.
        if (item.sex == 0) {
            holder.setImageResource(R.id.iv_user_gender, com.weldaren.cpfate.lib_common.R.mipmap.img_index_gender_man)
            if (item.realStatus) {
                iv_status.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_index_real)
                iv_status.visibility = View.VISIBLE
                holder.setGone(R.id.iv_user_gender, true)
            } else {
                iv_status.visibility = View.GONE
                holder.setVisible(R.id.iv_user_gender, true)

            }
        } else {
            holder.setImageResource(R.id.iv_user_gender, com.weldaren.cpfate.lib_common.R.mipmap.img_index_gender_lady)
            // For any non-zero sex, popularity takes precedence over real-person status.
            if (item.godlessStatus) {
                iv_status.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_index_popularity)
                iv_status.visibility = View.VISIBLE
                holder.setGone(R.id.iv_user_gender, true)
            } else {
                // The icon is made visible here, then hidden again in the realStatus branch; the
                // later call decides.
                holder.setVisible(R.id.iv_user_gender, true)
                if (item.realStatus) {
                    holder.setGone(R.id.iv_user_gender, true)
                    iv_status.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_index_real_lady)
                    iv_status.visibility = View.VISIBLE
                } else {
                    //既不无码也不真人
                    iv_status.visibility = View.GONE
                    holder.setVisible(R.id.iv_user_gender, true)

                }
            }
        }
        //vip
        holder.setGone(R.id.iv_user_vip, !item.vipStatus)
                .setText(R.id.tv_user_age, item.age.toString() + "岁")


    }

    /**
     * Shows the badge and sets the green dot image, hiding the dot when isDotGoon is true. It then
     * writes the text in the color resource that ContextCompat resolves.
     */
    private fun setOnlineState(holder: BaseViewHolder, isDotGoon: Boolean, text: String, color: Int) {
        holder.setVisible(R.id.cl_online_state, true)
                .setImageResource(R.id.iv_dot, com.weldaren.cpfate.lib_common.R.mipmap.img_green_dot)
                .setGone(R.id.iv_dot, isDotGoon)
                .setText(R.id.tv_online_text, text)
                .setTextColor(R.id.tv_online_text, ContextCompat.getColor(context, color))
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }
}
