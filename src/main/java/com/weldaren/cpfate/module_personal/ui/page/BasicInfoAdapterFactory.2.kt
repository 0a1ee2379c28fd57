package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.module_personal.adapter.UserBasicInfoAdapter

/**
 * Each call builds a new adapter, passing null to its constructor.
 */
internal object BasicInfoAdapterFactory : () -> UserBasicInfoAdapter {
  override fun invoke(): UserBasicInfoAdapter = UserBasicInfoAdapter(null)
}
