package com.weldaren.cpfate.lib_core.http

/**
 * These are business codes from response bodies, not HTTP statuses: SUCCESS is 0, and 200 means a
 * temporary freeze.
 */
object HttpCode {

    //成功
    const val SUCCESS = 0


    //临时冻结 提示语
    const val TEMP_FROZEN = 200

    //永久冻结 退出登录
    const val BE_FROZEN = 3

    //IP 封锁
    const val IP_BLOCK = 205

    //设备封锁
    const val DEVICE_BLOCK = 206

    //不能连续发帖
    const val DYNAMIC_RELEASE_AND_REPLY_CODE = 102

    //不能相册上传图片
    const val ALBUM_UPLOAD_OVERSTEP_CODE = 103

    //余额不足
    const val NOT_ENOUGH_BALANCE_FAIL = 100

    //次数上限值
    const val TIMES_LIMIT = 104

    //需要升级VIP
    const val NEED_VIP = 101

    //需要真人认证
    const val NEED_REAL_MAN = 102

    //需要女神
    const val NEED_GODDESS = 103

    //需要密码
    const val LACK_PASSWORD = 300

    //缺少用户信息
    const val LACK_USER_INFO = 301

    //被举报账号封禁
    const val SOCIAL_ACCOUNT_BLOCKED = 207

    //token 过期
    const val TOKEN_FAIL = 401

    //服务器错误
    const val serviceUnavailableError = 503

    //未知错误
    const val unknownError = 1000

    //删除全部图片
    const val DELETE_ALL_PICTURE = 108

    //人脸封禁
    const val FACE_BLOCKED = 109

    //网络未连接
    const val networkError = 1001

}
