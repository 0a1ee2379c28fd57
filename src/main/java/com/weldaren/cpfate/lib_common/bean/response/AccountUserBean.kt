/*
 * Holds one user's account and profile data as a kotlinx.serialization record in which every field
 * has a default, so a field missing from the input decodes as an empty string, 0, -1 or false.
 * Three getters with no backing fields derive values from the stored fields and are not
 * serialized.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * Every property is a var, so a decoded instance can be changed in place; copy() is also available
 * because this is a data class.
 */
@Serializable
data class AccountUserBean(
    var birthday: String = "",
    var bust: String = "",
    var createTime: String = "",
    var expireTime: String = "",
    var height: String = "",
    var hip: String = "",
    var ipaddr: String = "",
    var latitude: String = "",
    var loginTime: String = "",
    var loginToken: String = "",
    var logoutTime: String = "",
    var longitude: String = "",
    var password: String = "",
    var phoneNumber: String = "",
    var residentCity: String = "",
    var residentProvince: String = "",//居住省份
    var salt: String = "",
    var sex: Int = 0,
    var token: String = "",
    var userIcon: String = "",
    var waitingUserIcon: String = "",
    var waitingOriginalUserIcon: String = "",
    var defaultUserIconLady: String = "",
    var defaultUserIconMan: String = "",
    var originalUserIcon: String = "",
    var userId: Int = 0,
    var userIdentification: String = "",
    var userName: String = "",
    var userSign: String = "",
    var userStatus: String = "",
    var waist: String = "",
    var weight: String = "",
    var income: String = "", //年收入
    var profession: String = "", //职位
    var invitationCode: String = "",
    var improvStatus: Int = -1,
    var vipStatus: Boolean = false, // vip状态
    var realStatus: Boolean = false, //是否实名制
    var provinceName: String = "",
    var cityName: String = "",
    var socialMediaAccounts: String = "",
    var socialMediaTypeName: String = "",
    var socialMediaType: String = "",
    var constellation: String = "",
    var incomeName: String = "",
    var professionName: String = "",
    var dailyHobbies: String = "",
    var expectedObject: String = "",
    var freeTimeImprove: Int = 0,
    var goddessStatus: Boolean = false,//是否是女神
    var accId: String = "",
    var accToken: String = "",
    var passState: Int = 0,
) {
    // True only when improvStatus is 0, 1 or 2; the default -1, or any other value such as 3,
    // gives false.
    val needUserImprove: Boolean
        get() = improvStatus == 0 || improvStatus == 1 || improvStatus == 2

    // The pending icon, when present, takes precedence over the current one
    val avatarUrl: String
        get() = if (waitingUserIcon.isEmpty()) userIcon else waitingUserIcon

    // Uses the same rule as avatarUrl for the original-size icon: an empty waitingOriginalUserIcon
    // falls back to originalUserIcon, and any non-empty value wins even when originalUserIcon is
    // set.
    val originalAvatarUrl: String
        get() = if (waitingOriginalUserIcon.isEmpty()) originalUserIcon else waitingOriginalUserIcon
}
