/*
 * Stateless no-argument callback that just delegates to normalGo2Auth on each invocation.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.route.normalGo2Auth

internal object RealAuthConfirmAction : () -> Unit {
    override fun invoke() {
        normalGo2Auth()
    }
}
