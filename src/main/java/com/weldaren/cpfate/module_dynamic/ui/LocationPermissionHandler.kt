/*
 * Hands fragment.locationUtil.onStart to PermHelper.checkPermission as its callback, so location
 * starts from that callback rather than directly.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.extend.checkPermission
import com.weldaren.cpfate.lib_common.permission.PermHelper

class LocationPermissionHandler(private val fragment: DynamicListFragment) : () -> Unit {
    override fun invoke() {
        PermHelper.checkPermission(fragment.requireActivity()) {
            fragment.locationUtil.onStart()
        }
    }
}
