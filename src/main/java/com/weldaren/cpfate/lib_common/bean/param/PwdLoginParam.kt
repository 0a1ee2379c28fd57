package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

//密码 手机号 登录
@Serializable
data class PwdLoginParam(
    val password:String,
    val phoneNumber:String
)
