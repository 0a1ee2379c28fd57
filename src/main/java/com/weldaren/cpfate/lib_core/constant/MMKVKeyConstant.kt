package com.weldaren.cpfate.lib_core.constant

/**
 * These keys address values kept across launches. Renaming one silently loses whatever was saved
 * under the old name.
 */
object MMKVKeyConstant {

    /**
     * MMKV key 尽量以Node拆分
     */

    //初次启动app标识
    const val IS_FIRST_RUN = "isFirstRun"

    //地区代码
    const val LOCATION_CITY_ID = "app_local_city_id"

    //地区（市）
    const val LOCATION_CITY = "app_local_city"

    //地区（省）
    const val LOCATION_PROVINCE = "app_local_province"

    //定位 纬度
    const val LOCATION_LATITUDE = "app_latitude"

    //定位 经度
    const val LOCATION_LONGITUDE = "app_longitude"

    //APP Token
    const val APP_TOKEN = "qykj_app_token"

    const val APP_HOST = "qykj_app_host"

    const val ACCOUNT_USER_INFO = "account_user_info"

    //是否验证环境
    const val IS_VERIFY_ENVIRONMENT = "isVerifyEnvironment"

    //用户同意协议
    const val AGREEMENT_IS_CHECKED = "agreementIsChecked"

    //设置账号免打扰
    const val IS_SET_DISTURB = "isSetDisturb"

}
