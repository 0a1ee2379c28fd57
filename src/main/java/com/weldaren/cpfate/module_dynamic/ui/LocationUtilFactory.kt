/*
 * Singleton function object that builds a new AMapLocationUtil on each invocation.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil

internal object LocationUtilFactory :
    () -> AMapLocationUtil {
    override fun invoke(): AMapLocationUtil = AMapLocationUtil()
}
