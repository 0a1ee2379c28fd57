/*
 * Serializable holder of captcha, password and phone number, all non-null strings.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePwdParam(val captcha:String,val password:String, val phoneNumber:String)
