package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_core.http.scope.BuildScope
import com.weldaren.cpfate.lib_core.toast.showToast

internal object UploadImageErrorHandler : (BuildScope, Throwable) -> Unit {
    override fun invoke(scope: BuildScope, throwable: Throwable) {
        // Shows a toast whose text is the error's message.
        showToast(throwable.message ?: throwable.toString())
    }
}
