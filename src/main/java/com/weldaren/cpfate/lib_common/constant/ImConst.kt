/*
 * Holds the instant messaging constants: four special account ids, regex patterns for screening
 * sensitive text, and numeric message type codes. Each account id is read from MMKV under its own
 * key, with a built-in id passed as the default, so an id written under that key takes effect on
 * the next read. isSpecialAccount compares an id against a fresh array of all four ids that is
 * built on each call. The hex codes 0x31 to 0x34 (49 to 52) and 0x44 (68) do not clash with any of
 * the decimal codes shown.
 */
package com.weldaren.cpfate.lib_common.constant

import com.weldaren.cpfate.lib_core.utils.MMKVUtil

/**
 *  即时通讯的常量
 */
object ImConst {

    // 特殊的asccid
    private val SPECIAL_ACCOUNT get() = arrayOf(INTERACTIVE, WALLET, SYSTEM, LOGO)

    /**
     * 判断是否是特殊ASCCID
     */
    @JvmStatic
    fun isSpecialAccount(accid: String?): Boolean {
        // Null or empty ids never match; the ids are read from storage on each call, as the getters do.
        return if (accid.isNullOrEmpty()) false else SPECIAL_ACCOUNT.contains(accid)
    }

    /**
     * MMKV key for the INTERACTIVE id. Storing a value here changes what isSpecialAccount matches.
     */
    const val KEY_INTERACTIVE_ACC_ID = "key_interactive_acc_id"

    /**
     * Reads MMKV on every access instead of caching. The literal is only the default handed to
     * MMKVUtil.
     */
    val INTERACTIVE: String
        get() = MMKVUtil.getString(
            KEY_INTERACTIVE_ACC_ID,
            "6311746be22cfb7afe8ddbe0"
        )

    /**
     * MMKV key for the WALLET id. Storing a value here changes what isSpecialAccount matches.
     */
    const val KEY_WALLET_ACC_ID = "key_wallet_acc_id"

    /**
     * Reads MMKV on every access, with the literal passed as the default.
     */
    val WALLET: String
        get() = MMKVUtil.getString(
            KEY_WALLET_ACC_ID,
            "631171e7e22cfb7afe8ddbdc"
        )

    /**
     * MMKV key for the SYSTEM id. Storing a value here changes what isSpecialAccount matches.
     */
    const val KEY_SYSTEM_ACC_ID = "key_system_acc_id"

    /**
     * Reads MMKV on every access, with the literal passed as the default.
     */
    val SYSTEM: String
        get() = MMKVUtil.getString(
            KEY_SYSTEM_ACC_ID,
            "631172dce22cfb7afe8ddbde"
        )

    /**
     * MMKV key for the LOGO id, the fourth entry of SPECIAL_ACCOUNT.
     */
    const val KEY_LOGO_ACC_ID = "key_logo_acc_id"

    /**
     * Reads MMKV on every access, with the literal passed as the default.
     */
    val LOGO: String
        get() = MMKVUtil.getString(
            KEY_LOGO_ACC_ID,
            "631174f2e22cfb7afe8ddbe2"
        )


    // 敏感词服务
    /*
    数字等正则
     */
    const val LETTER_DIGITAL_REGEX = "[\\dA-Za-z零壹貳叁肆伍陸柒捌玖一二三四五六七八九]"

    // 微信或其他至少6个字符
    const val WECHAT_REGEX = "($LETTER_DIGITAL_REGEX[\\+\\s\\|_\\-@\\/\\\\]*){6,}"

    /*
    符号特殊正则
     */
    const val SPECIAL_REGEX =
        "[\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u2469\u246a\u246b\u246c\u246d\u246e\u246f\u2470\u2471\u2472\u2473" +
                "\u24ea\u2777\u2778\u2779\u277a\u277b\u277c\u277d\u277e\u277f" +
                "\u24eb\u24ec\u24ed\u24ee\u24ef\u24f0\u24f1\u24f2\u24f3\u24f4" +
                "\u3280\u3281\u3282\u3283\u3284\u3285\u3286\u3287\u3288\u3289" +
                "\u24b6\u24b7\u24b8\u24b9\u24ba\u24bb\u24bc\u24bd\u24be\u24bf\u24c0\u24c1\u24c3\u24c4\u24c5\u24c6\u24c7\u24c8\u24c9\u24ca\u24cb\u24cc\u24cd\u24ce\u24cf" +
                "\ud83c\udd50\ud83c\udd51\ud83c\udd52\ud83c\udd53\ud83c\udd54\ud83c\udd55\ud83c\udd56\ud83c\udd57\ud83c\udd58\ud83c\udd59\ud83c\udd5a\ud83c\udd5b\ud83c\udd5c" +
                "\ud83c\udd5d\ud83c\udd5e\ud83c\udd5f\ud83c\udd60\ud83c\udd61\ud83c\udd62\ud83c\udd63\ud83c\udd64\ud83c\udd65\ud83c\udd66\ud83c\udd67\ud83c\udd68\ud83c\udd69" +
                "\u24d0\u24d1\u24d2\u24d3\u24d4\u24d5\u24d6\u24d7\u24d8\u24d9\u24da\u24db\u24dc\u24dd\u24de\u24df\u24e0\u24e1\u24e2\u24e3\u24e4\u24e5\u24e6\u24e7\u24e8\u24e9]"

    /*
    =================================================== IM 相关 ==================================================
     */
    // 点赞你的动态
    const val PRAISE_TRENDS = 1

    // 评论你的动态
    const val COMMENT_YOUR_TRENDS = 2

    // 赠送积分
    const val SEND_INTEGRAL = 6

    // 查看了撩一下照片
    const val LOOK_RED_ENVELOPE_PHOTO = 7

    // 评论了他点赞过的动态
    const val COMMENT_OTHER_PRAISE = 9

    // 关注了你
    const val FOLLOW_YOUR = 11

    // 奖励了你动态
    const val REWARD_TRENDS_GIFT = 12

    // "送了首页礼物", "给你开了", "看了你的视频"
    const val REWARD_HOME_PAGE = 13

    // 您充值的积分正在审核中,审核完成后自动到账,请等待
    const val USER_RECHARGE_INTEGRAL_SUCCESS = 15

    // 您充值的积分审核失败已退回
    const val USER_RECHARGE_INTEGRAL_FAIL = 16

    // 点赞了你的评论
    const val COMMENT_OTHER_TRENDS = 4

    // "送了聊天礼物"
    const val REWARD_CHAT_GIFT = 23

    // 开通VIP成功
    const val OPEN_VIP_SUCCESS = 26

    // 您充值的VIP失败
    const val USER_RECHARGE_VIP_FAIL = 59

    // 解锁你的社交账号
    const val UNLOCK_SOCIAL_ACCOUNT = 55

    // 解锁了私聊
    const val UNLOCK_PRIVATE_CHAT = 61

    // 收益社交账号通知
    const val UNLOCK_SOCIAL_ACCOUNT_INCOME = 62

    // 收益私聊入账通知
    const val UNLOCK_PRIVATE_CHAT_INCOME = 63

    // 您充值的VIP续费成功
    const val VIP_RENEW_SUCCESS = 66

    // 您充值的VIP续费失败
    const val VIP_RENEW_FAIL = 67

    // 邀请用户注册获得奖励通知
    const val INVITE_REGISTER_INCOME = 70

    // 用户绑定邀请收益
    const val BIND_INVITE_CODE_INCOME = 69

    //"活动赠送余额积分"
    const val SYSTEM_ACT_REWARD = 71

    //"钱包充值积分"
    const val WALLET_ACT_REWARD = 72

    // 全部文字消息
    const val ALL_TEXT_MESSAGE = 0x44

    // 图文推送
    const val SYSTEM_PICTURE_ACROSS_PUSH = 0x31

    // 竖版图片推送
    const val SYSTEM_PICTURE_VERTICAL_PUSH = 0x32

    // 横版视频推送
    const val SYSTEM_VIDEO_ACROSS_PUSH = 0x33

    // 竖版视频推送
    const val SYSTEM_VIDEO_VERTICAL_PUSH = 0x34

}
