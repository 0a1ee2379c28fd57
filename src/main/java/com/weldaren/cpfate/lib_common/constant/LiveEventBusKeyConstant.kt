/*
 * Names the LiveEventBus channels that pages post to and observe, such as user id lookups,
 * follows, conversation pin and delete, social navigation and refresh, and dynamic list updates.
 */
package com.weldaren.cpfate.lib_common.constant

/**
 * A poster and an observer connect only when their key strings are identical, so every value here
 * is kept distinct. UPDATE_DYNAMIC_LIST uses the string "refreshDynamic".
 */
object LiveEventBusKeyConstant {
    /**
     * 获取用户ID
     */
    const val GET_USER_ID = "getUserId"

    /**
     * 关注操作
     */
    const val USER_FOLLOW_OPERATION = "user_follow_operation"

    /**
     * 新动态查询到数据
     */
    const val UPDATE_DYNAMIC_LIST = "refreshDynamic"

    /**
     * 会话置顶操作
     */
    const val CONVERSATION_STICK_OPERATION = "conversationStickOperation"

    /**
     * 会话删除操作
     */
    const val CONVERSATION_DELETE_OPERATION = "conversationDeleteOperation"

    // 前往社交广场
    const val GOTO_SOCIAL_SQUARE = "gotoSocialSquare"
    /**
     * Like GOTO_SOCIAL_SQUARE, but for the social my-dynamic view.
     */
    const val GOTO_SOCIAL_MY_DYNAMIC = "gotoSocialMyDynamic"
    /**
     * Like GOTO_SOCIAL_SQUARE, but for the social topic view.
     */
    const val GOTO_SOCIAL_TOPIC = "gotoSocialTopic"

    // 过滤标记  用于 软键盘搜索匹配操作
    const val USER_FILTER_KEY = "user_filter_key"

    // 匹配人群
    const val USER_RECOMMEND_FILTER_KEY = "user_recommend_filter_key"

    // 社交广场刷新
    const val SOCIAL_SQUARE_REFRESH = "socialSquareRefresh"


    /*======   动态界面参数======== */

    // 动态创建结果
    const val DYNAMIC_CREATE_RESULT_KEY = "dynamicCreateActResult"

    // 过滤标记
    const val DYNAMIC_FILTER_KEY = "dynamic_filter_key"

    // 动态列表返回   与 最新动态数刷新
    const val DETAIL_TO_DYNAMIC_LIST_REFRESH = "detail_to_dynamic_list_refresh"

    // 话题列表参数
    const val TOPIC_LIST_CALLBACK_KEY = "topicListCallback"
}
