/*
 * Stateless singleton factory that builds a new UserBasicInfoAdapter, with a null argument, on
 * each call.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.module_personal.adapter.UserBasicInfoAdapter

/**
 * basicInfoAdapter 懒加载使用的无捕获工厂，
 * 返回新的适配器实例。
 */
internal object BasicInfoAdapterFactory : () -> UserBasicInfoAdapter {
    override fun invoke() = UserBasicInfoAdapter(null)
}
