package com.weldaren.cpfate.lib_common.constant

/**
 * 协议连接常量类
 */
object AgreementConstant {

    /**
     * 用户服务协议
     */
    const val USER_AGREEMENT = "http://203.0.113.10:2235/UserUseAgreement"

    /**
     * 隐私协议
     */
    const val PRIVACY_AGREEMENT = "http://203.0.113.10:2235/PrivacyAgreement"
}
