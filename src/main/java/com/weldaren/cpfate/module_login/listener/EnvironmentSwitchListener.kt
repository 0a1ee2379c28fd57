/*
 * Declares a routing-provider contract through which another module can attach an
 * environment-switch entry to a given view.
 */
package com.weldaren.cpfate.module_login.listener

import android.content.Context
import android.view.View

import com.alibaba.android.arouter.facade.template.IProvider

interface EnvironmentSwitchListener: IProvider {

    /**
     * 在容器上提供切换环境的入口
     */
    fun switchEnvironment(context: Context, container: View)
}
