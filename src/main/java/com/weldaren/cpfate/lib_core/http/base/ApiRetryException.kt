package com.weldaren.cpfate.lib_core.http.base

import java.io.IOException

/**
 * 请求重试异常
 */
class ApiRetryException(override val message: String = "ApiRetryException") : IOException()
