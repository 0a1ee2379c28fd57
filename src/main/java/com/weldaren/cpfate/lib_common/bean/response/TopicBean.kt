/*
 * Serializable topic record that doubles as a multi-type list item, mapping its type field onto
 * one of two view types.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

@Serializable
data class TopicBean(
    var content: String = "",         // 话题内容
    var discussStr: String = "",      // 讨论
    var topicSuperId: Int = 0,        // 父话题ID
    var topicPhotoUrl: String = "",   // 话题图片
    var type: Int = TOPIC_BASIC,      // 话题类型
    var headPhotoUrl: String = "",   // 头像
    var heatDegree: Int = 0           // 热度
) : MultiItemEntity {

    companion object {

        /**
         * 普通话题
         */
        const val TOPIC_BASIC = 0
        /**
         * 新增话题项
         */
        const val TOPIC_ADD = 1
    }

    /**
     * Any type other than TOPIC_BASIC, for example 5, reports TOPIC_ADD, so the list only ever
     * receives view type 0 or 1.
     */
    override val itemType: Int
        get() = if (type == TOPIC_BASIC) {
            TOPIC_BASIC
        } else {
            TOPIC_ADD
        }
}
