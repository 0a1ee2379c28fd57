/*
 * Puts one loaded page of life pieces into the activity's list, using mPageNum to tell the first
 * page from later ones.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.view.View
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class LifePiecesResultHandler(
  private val activity: PersonDetailsActivity,
) : (SuccessResult<PageList<DynamicBean>>) -> Unit {
  override fun invoke(it: SuccessResult<PageList<DynamicBean>>) {
    // Runs before the null check, so it happens even when data is null.
    activity.pageStateWithComplete()
    val data = it.data ?: return
    val list = data.list
    // An empty first page hides the whole note section.
    if (list.size <= 0 && activity.mPageNum <= 1) {
      activity.noteBinding.root.visibility = View.GONE
    } else {
      activity.noteBinding.root.visibility = View.VISIBLE
      if (activity.mPageNum == 1) {
        activity.markAdapter.data.clear()
        activity.markAdapter.setList(data.list)
      } else {
        if (data.list.size > 0) {
          activity.markAdapter.addData(data.list)
        }
        // A short page, for example 3 items when mPageSize is 10, ends paging; a full page leaves
        // load more active.
        if (data.list.size < activity.mPageSize) {
          activity.markAdapter.loadMoreModule.loadMoreEnd()
        }
      }
    }
  }
}
