package com.weldaren.cpfate.lib_core.http.base

/**
 * 接口请求失败返回
 */
class ApiFailResponse<T>(code: Int, msg: String?, data: T?) : BaseResponse<T>(code, msg, data)
