/*
 * Shows the right-hand action column of a feed item: avatar, follow, like, comment count, gift
 * count and chat entry. setData fills the views from a DynamicBean, and the host wires behaviour
 * through the setters. The follow, like and gift listeners receive a callback from this view. The
 * host invokes it once its own work finishes, and the view then updates itself. Taps made before a
 * listener is set do nothing.
 */
package com.weldaren.cpfate.module_dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.like.LikeButton
import com.like.OnLikeListener
import com.netease.nim.uikit.api.NimUIKit
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicLayoutUserActionFuncBinding

/**
 * @Description: 动态列表item 右侧功能容器
 */
class UserActionFuncView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private var binding: ModuleDynamicLayoutUserActionFuncBinding

    /**
     * The host is given a callback, and invoking it hides the follow button; the Boolean argument
     * is ignored here.
     */
    private var onFollowListener: (((Boolean) -> Unit) -> Unit)? = null
    private var lookUserinfoListener: (() -> Unit)? = null
    private var onReplyListener: (() -> Unit)? = null
    private var onLikeListener: (((DynamicBean) -> Unit) -> Unit)? = null
    private var givingGiftsListener: (((DynamicBean) -> Unit) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.module_dynamic_layout_user_action_func, this)
        binding = ModuleDynamicLayoutUserActionFuncBinding.bind(view)

        binding.addButton.fastClick {
            // The button disappears only when the host calls back, so if the host never calls back
            // it stays visible.
            onFollowListener?.invoke {
                binding.addButton.visibility = View.GONE
            }
        }

        binding.avatar.fastClick {
            lookUserinfoListener?.invoke()
        }

        // The gift count shown is the sendGiftCoinCount of the bean the host passes back, not an
        // increment computed here.
        binding.gifsLayout.fastClick {
            givingGiftsListener?.invoke {
                val giftsNums = it.sendGiftCoinCount
                LogUtils.d("giftsNums:$giftsNums")
                // 送礼物后，实时显示
                binding.giftCount.text = giftsNums.toString()
            }
        }

        binding.replyLayout.fastClick {
            onReplyListener?.invoke()
        }

        // Both branches make the same host call and then set the button from the returned bean's
        // likeStatus, so the final state follows the host's data rather than the tap itself.
        binding.likeButton.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                onLikeListener?.invoke {
                    binding.likeButton.setLiked(it.likeStatus)
                    binding.likeCount.text = it.likeCount.toString()
                }
            }

            //取消点赞
            override fun unLiked(likeButton: LikeButton?) {
                onLikeListener?.invoke {
                    binding.likeButton.setLiked(it.likeStatus)
                    binding.likeCount.text = it.likeCount.toString()
                }
            }

        })
    }

    /**
     * This sets only the displayed values; the listeners stay whatever the setters last assigned.
     */
    fun setData(data: DynamicBean) {
        binding.avatar.load(data.userIcon)
        binding.likeCount.text = data.likeCount.toString()
        binding.replyCount.text = data.commentCount.toString()
        binding.giftCount.text = data.sendGiftCoinCount.toString()
        // isComment picks a white message icon and white count when commenting is allowed,
        // otherwise a ban icon and grey count; the reply tap still reaches onReplyListener in both
        // cases.
        if (data.isComment) {
            binding.replyButton.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_msg_white)
            binding.replyCount.color(context, com.weldaren.cpfate.lib_common.R.color.color_ffffff)
        } else {
            binding.replyButton.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_ban_comment)
            binding.replyCount.color(context, com.weldaren.cpfate.lib_common.R.color.color_999999)
        }
        binding.likeButton.setLiked(data.likeStatus)

        // Chat is hidden on the signed-in user's own item. Otherwise the click handler is set
        // again on every setData call, so a reused view opens a session with the latest bean's
        // accId.
        if (data.userIdentification == AccountHelper.userId){
            binding.chatLayout.visibility = View.GONE
        }else{
            binding.chatLayout.visibility = View.VISIBLE
            binding.chatLayout.fastClick {
                NimUIKit.startP2PSession(context, data.accId)
            }
        }
    }

    // 未点赞时触发点赞
    fun performLike(dataBean:DynamicBean){
        when (dataBean.likeStatus) {
            true -> {
            }
            else -> {
                // 点赞
                binding.likeButton.setLiked(false)
                binding.likeButton.callOnClick()
            }
        }
    }

    fun setLookUserinfoListener(lookUserinfo: () -> Unit) {
        lookUserinfoListener = lookUserinfo
    }

    fun setOnFollowListener(onFollow: ((Boolean) -> Unit) -> Unit) {
        onFollowListener = onFollow
    }

    fun setOnLikeListener(doLike: ((DynamicBean) -> Unit) -> Unit) {
        onLikeListener = doLike
    }

    fun setOnReplyListener(onReply: () -> Unit) {
        onReplyListener = onReply
    }

    fun setGivingGiftsListener(givingGifts: ((DynamicBean) -> Unit) -> Unit) {
        givingGiftsListener = givingGifts
    }

}
