/*
 * Singleton factory that builds a new AMapLocationUtil on every call and never reuses one.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil

internal object LocationUtilProvider : () -> AMapLocationUtil {
    override fun invoke(): AMapLocationUtil = AMapLocationUtil()
}
