/*
 * Groups the string keys used for dictionary lookups: report dialog types, an invite gift cache
 * key and type, label names, and module codes "1" to "4" for the home, social, message and mine
 * tabs.
 */
package com.weldaren.cpfate.lib_common.constant

/**
 * dict 常量
 */
object DictConst {

    // 举报弹窗类型
    const val TYPE_DEFAULT_REPORT = "sys_report_type"

    // 评论/回复举报弹窗类型
    const val TYPE_COMMENT_REPLY = "sys_comment_reply_report_type"


    /**
     * Cache key for invite gift data, kept separate from the dict type string on the next line.
     */
    const val KEY_CACHE_INVITE_GIFT = "key_cache_invite_gift"
    const val TYPE_INVITE_GIFT = "invite_gift"


    // 显示模块
    const val IG_LABEL_SHOW_MODULE = "show_module"

    // 跳转链接
    const val IG_LABEL_JUMP_URL = "jump_url"

    // 弹窗类型
    const val IG_LABEL_OPEN_FLAG = "open_flag"

    // 浮动活动图片
    const val IG_LABEL_FLOAT_IMAGE_URL = "float_image_url"


    /**
     * 首页
     */
    const val IG_MODULE_HOME = "1"

    /**
     * 社交广场
     */
    const val IG_MODULE_SOCIAL = "2"

    /**
     * 即时通讯
     */
    const val IG_MODULE_MESSAGE = "3"

    /**
     * 个人中心
     */
    const val IG_MODULE_MINE = "4"
}
