/*
 * Keys for stored account info, app host and token.
 */
package com.weldaren.cpfate.lib_common.constant

object SPKeyConstant {

    // 账号的用户信息
    const val ACCOUNT_USER_INFO = "account_user_info"

    // Host 和 token
    const val APP_HOST = "qykj_app_host"
    const val APP_TOKEN = "qykj_app_token"

}
