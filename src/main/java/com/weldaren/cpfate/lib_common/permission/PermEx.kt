/*
 * Extension shortcuts that create a PermRequester from a FragmentActivity.
 */
package com.weldaren.cpfate.lib_common.permission

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.askPermission(): PermRequester {
    return PermRequester(this)
}

fun FragmentActivity.withPermission(
    permission: String,
    block: () -> Unit
) {
    // Wraps the single permission in a list; block is handed only to onGranted.
    PermRequester(this)
        .onGranted {
            block.invoke()
        }
        .execute(listOf(permission))
}
