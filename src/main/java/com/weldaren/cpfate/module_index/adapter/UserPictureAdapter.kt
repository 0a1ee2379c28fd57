/*
 * Paging adapter that binds UserBean cards with a large picture. bindUser fills, in order, an
 * online-status badge, an attribute line of distance, age, city and profession, a gender or
 * verification badge, a VIP mark and the picture. SystemGlobalInfo's verification mode hides both
 * the status badge and the distance. The mode field, set through setMode, works with
 * AccountHelper.isVip to decide whether the picture loads blurred, and setOnlineState is the only
 * code that fills a visible badge.
 */
package com.weldaren.cpfate.module_index.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.extend.loadBlurImage
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.DistanceUtil
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.module_index.R

class UserPictureAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.module_index_adapter_lively_item_view), LoadMoreModule {
    /**
     * Defaults to 0, which loads the clear picture; only 1 enables blurring for non-VIP viewers.
     */
    private var mode = 0

    /**
     * Items are typed Any and cast here; a non-UserBean item throws ClassCastException.
     */
    public override fun convert(holder: BaseViewHolder, item: Any) = bindUser(holder, item as UserBean)

    protected fun bindUser(holder: BaseViewHolder, item: UserBean) {
        //在线状态
        if (SystemGlobalInfo.isVerifyEnvironment) {
            //是审核模式
            holder.setVisible(R.id.cl_online_state, false)
        } else {
            if (item.isHideOnline) {
                holder.setVisible(R.id.cl_online_state, false)
            } else {
                holder.setVisible(R.id.cl_online_state, true)
                // Online users get the literal 在线 text with the dot visible, because isDotGoon is
                // false.
                if (item.online) {
                    //在线
                    setOnlineState(holder, false, "在线", com.weldaren.cpfate.lib_common.R.color.color_7c6244)
                } else {
                    //下线
                    if (DateUtils.getDateDistanceStrToUser(item.onlineTimeStamp).isEmpty()) {
                        //没数据不显示在线状态
                        holder.setVisible(R.id.cl_online_state, false)
                    } else {
                        // The checks run in order: empty relative text hides the badge, a distance
                        // above 604800 hides it, a distance of at most 1800 keeps the dot, and
                        // anything in between hides only the dot. Example: 3600 passes the first
                        // two checks and reaches the else branch, so only the relative-time text
                        // shows.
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
            //隐藏距离或者审核模式下不显示距离
            SpanUtils().append("  " + item.age)
                    .append("岁 / ")
                    .append(item.cityName).append(" / ").append(item.profession).create()
        } else {
            //在审核模式下不显示距离和在线状态
            SpanUtils()
                    .append(DistanceUtil.getDistanceStr(item.distancesInt))
                    .setForegroundColor(ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                    .append("  " + item.age)
                    .append("岁 / ")
                    .append(item.cityName).append(" / ").append(item.profession).create()
        }
        // With distance hidden and age 25, the line reads "  25岁 / city / profession". Otherwise
        // the distance string comes first and is colored color_ba944e, because SpanUtils applies
        // setForegroundColor to the segment appended just before it.
        holder.setText(R.id.tv_user_attrs, spannableStringBuilder)

        //性别
        val iv_status = holder.getView<ImageView>(R.id.iv_user_state)
        // sex 0 uses the man gender icon, and every other value goes to the lady branch. Whenever
        // iv_user_state shows a verification or popularity badge, the gender icon is hidden, so
        // only one badge remains.
        if (item.sex == 0) {
            if (item.realStatus) {
                iv_status.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_index_real)
                iv_status.visibility = View.VISIBLE
                holder.setGone(R.id.iv_user_gender, true)
            } else {
                iv_status.visibility = View.GONE
                holder.setVisible(R.id.iv_user_gender, true)

            }
            // This is set after the visibility choice, so the icon is ready whether or not it is
            // shown.
            holder.setImageResource(R.id.iv_user_gender, com.weldaren.cpfate.lib_common.R.mipmap.img_index_gender_man)
        } else {
            // Popularity takes precedence over real-person status, and this branch leaves the
            // gender image unchanged because the icon is hidden anyway.
            if (item.godlessStatus) {
                iv_status.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_index_popularity)
                iv_status.visibility = View.VISIBLE
                holder.setGone(R.id.iv_user_gender, true)
            } else {
                // The icon is made visible here, then hidden again below when realStatus is set;
                // the later call decides.
                holder.setVisible(R.id.iv_user_gender, true)
                if (item.realStatus) {
                    iv_status.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_index_real_lady)
                    iv_status.visibility = View.VISIBLE
                    holder.setGone(R.id.iv_user_gender, true)

                } else {
                    iv_status.visibility = View.GONE
                    holder.setVisible(R.id.iv_user_gender, true)

                }
                holder.setImageResource(R.id.iv_user_gender, com.weldaren.cpfate.lib_common.R.mipmap.img_index_gender_lady)
            }
        }

        //vip
        holder.setGone(R.id.iv_user_vip, !item.vipStatus)
                .setGone(R.id.tv_user_age, true)
        // Blur applies only when mode is 1 and the viewer is not VIP. Every other combination
        // loads the clear picture with a placeholder for the user's sex: lady for 1 and male for
        // any other value.
        if (mode == 1) {
            if (!AccountHelper.isVip()){
                holder.getView<ImageView>(R.id.iv_picture).loadBlurImage(item.userIcon,2)
                //显示模糊
                holder.setText(R.id.tv_nick_name, item.userName)
            }else{
                //显示高清
                holder.setText(R.id.tv_nick_name, item.userName)
                if (item.sex==1){
                    GlideManager?.loadImage(context,item.userIcon,com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady,holder.getView<ImageView>(R.id.iv_picture))
                }else{
                    GlideManager?.loadImage(context,item.userIcon,com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_male,holder.getView<ImageView>(R.id.iv_picture))
                }
            }
        } else {
            //显示高清
            holder.setText(R.id.tv_nick_name, item.userName)
            if (item.sex==1){
                GlideManager?.loadImage(context,item.userIcon,com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_lady,holder.getView<ImageView>(R.id.iv_picture))
            }else{
                GlideManager?.loadImage(context,item.userIcon,com.weldaren.cpfate.lib_common.R.mipmap.img_def_avatar_male,holder.getView<ImageView>(R.id.iv_picture))
            }
        }

    }

    /**
     * Shows the badge and sets the green dot image, hiding the dot when isDotGoon is true. It then
     * writes the text in the given color resource, which ContextCompat resolves against the
     * adapter's context.
     */
    private fun setOnlineState(holder: BaseViewHolder, isDotGoon: Boolean, text: String, color: Int) {
        holder.setVisible(R.id.cl_online_state, true)
                .setImageResource(R.id.iv_dot, com.weldaren.cpfate.lib_common.R.mipmap.img_green_dot)
                .setGone(R.id.iv_dot, isDotGoon)
                .setText(R.id.tv_online_text, text)
                .setTextColor(R.id.tv_online_text, ContextCompat.getColor(context, color))
    }

    /**
     * Only stores the value and triggers no rebind, so it affects just the rows bound after the
     * call.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }
}
