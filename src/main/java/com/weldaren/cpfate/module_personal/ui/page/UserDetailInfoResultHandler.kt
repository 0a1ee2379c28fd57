/*
 * Shows the loaded person detail: setData runs only when data is present, but the state layout
 * switches to content either way.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class UserDetailInfoResultHandler(
  private val activity: PersonDetailsActivity,
) : (SuccessResult<PersonDetailBean>) -> Unit {
  override fun invoke(it: SuccessResult<PersonDetailBean>) {
    it.data?.let {
      activity.setData(it)
    }
    activity.mBinding.stateLayout.showContent()
  }
}
