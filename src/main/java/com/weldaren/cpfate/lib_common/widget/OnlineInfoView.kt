/*
 * Shows a user's online status, a status dot and a distance label in one row, with a divider
 * between the status and the distance. Callers pass all flags and values to setOnlineInfo. It sets
 * each child's visibility and text in turn, then decides at the end whether the row itself shows.
 * The getters expose the child views so callers can restyle them.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutOnlineAndDistanceBinding
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.DistanceUtil
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo

/**
 * 描述：在线状态和距离显示
 */
class OnlineInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val mBinding =
        LayoutOnlineAndDistanceBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_online_and_distance, this))

    fun getIvRoundPointView() = mBinding.ivRoundPoint

    fun getTvOnlineStatusView() = mBinding.tvOnlineStatus

    fun getTvDistanceView() = mBinding.tvDistance

    fun getDividerLine() = mBinding.dividerLine

    fun setOnlineInfo(
        isOnline: Boolean,
        hideDistance: Boolean,
        hideOnlineTime: Boolean,
        onlineTimeStamp: Long,
        distance: Int
    ) {
        // The view is made visible first, and its final visibility is decided at the end of this
        // method.
        this.isVisible = true // 设置控件显示
        // 设置距离
        if (hideDistance) {
            mBinding.dividerLine.isVisible = false
            mBinding.tvDistance.isVisible = false
        } else {
            mBinding.dividerLine.isVisible = true
            mBinding.tvDistance.isVisible = true
            // Distance comes in as an Int and DistanceUtil formats it into the label text.
            mBinding.tvDistance.text = DistanceUtil.getDistanceStr(distance)
        }
        // 设置在线状态
        if (hideOnlineTime) {
            mBinding.tvOnlineStatus.isVisible = false
            mBinding.ivRoundPoint.isVisible = false
            // The divider is hidden again here, so it shows only when both the distance and the
            // status are visible.
            mBinding.dividerLine.isVisible = false
        } else {
            mBinding.tvOnlineStatus.isVisible = true
            if (isOnline) {
                mBinding.ivRoundPoint.isVisible = true
                mBinding.tvOnlineStatus.text = "在线"
            } else {
                // An offline user still gets the dot when getDateDistance for the last online
                // timestamp is at most 1800 (30 * 60). Above that, only the time text shows.
                if (DateUtils.getDateDistance(onlineTimeStamp) <= 30 * 60) {
                    mBinding.ivRoundPoint.isVisible = true
                } else {
                    mBinding.ivRoundPoint.isVisible = false
                }
                mBinding.tvOnlineStatus.text = DateUtils.getDateDistanceStrToUser(onlineTimeStamp)
            }
        }
        mBinding.root.isVisible = !(hideDistance && hideOnlineTime)
        // 审核环境下隐藏，和上面同时生效
        mBinding.root.isVisible = !(hideDistance && hideOnlineTime) && !SystemGlobalInfo.isVerifyEnvironment

    }

}
