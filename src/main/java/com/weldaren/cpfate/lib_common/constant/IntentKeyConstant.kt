/*
 * Collects the string keys for intent extras passed between pages: comment and report details,
 * forced IM login, account ids, block and hide flags, gift paths, message filters, recharge data,
 * the privacy check and the auth page type. Sender and receiver must use the same constant, or the
 * receiver will not find the extra.
 */
package com.weldaren.cpfate.lib_common.constant

/**
 *  意图中键的常量
 */
object IntentKeyConstant {

    // 评论或者回复类型
    const val COMMENT_OR_REPLY_TYPE = "comment_or_reply_type"

    // 评论或者回复id
    const val COMMENT_OR_REPLY_ID = "comment_or_reply_id"

    // 举报类型
    const val REPORT_TYPE = "report_type"

    // 举报碎片id
    const val PIECES_ID = "piecesId"

    // 举报原因是否有下一级
    const val REPORT_HAS_NEXT_LEVEL = "reportHasNextLevel"

    // 举报内容类型
    const val REPORT_CONTENT_TYPE = "reportContentType"

    // 强制登录即时通讯
    const val IS_FORCE_LOGIN_IM = "is_force_login_im"

    // 本页面配置的是进入其他页面的id和type
    const val KEY_ACC_ID = "key_acc_id"

    /**
     * Carries the type that goes with the id stored under KEY_ACC_ID.
     */
    const val KEY_START_ID_TYPE = "key_start_id_type"

    // 是否显示拉黑
    const val KEY_IS_BLOCK = "key_is_block"

    // 是否隐藏
    const val KEY_IS_HIDE = "key_is_hide"


    // 用户身份识别
    const val KEY_USER_IDENTIFICATION = "key_user_identification"

    // 纯净礼物路径  pathDataJson
    const val KEY_GIFT_PATH = "key_gift_path"

    // 消息列表过滤条件
    const val KEY_MESSAGE_TYPE = "key_message_type"

    // 是否显示未选地区
    const val KEY_IS_SHOW_LOCATION_NOT_CHOOSE = "key_is_show_location_not_choose"

    // 充值VIP/积分  PayRechargeData
    const val KEY_RECHARGE_DATA = "key_recharge_data"


    // 是否检测隐私开关
    const val KEY_CHECK_PRIVACY = "key_check_privacy"

    // 授权页面类型
    const val KEY_AUTH_PAGE_TYPE = "key_auth_page_type"
}
