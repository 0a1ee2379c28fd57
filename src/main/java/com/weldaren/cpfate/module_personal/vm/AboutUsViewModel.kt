/*
 * Builds the rows of the about-us list from a string array resource, pairing the fourth label with
 * the app's version name; it holds no state between calls.
 */
package com.weldaren.cpfate.module_personal.vm

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.ui.page.AboutUsFragment

class AboutUsViewModel : BaseViewModel() {

    private val commonRepository by lazy { CommonRepository() }

    fun buildItems(): List<AboutUsFragment.AboutUsBean> {
        // The array must hold at least four entries, or items[3] below throws an
        // index-out-of-bounds exception; entries past the fourth are ignored.
        val items = StringUtils.getStringArray(R.array.module_personal_about_us)

        return mutableListOf<AboutUsFragment.AboutUsBean>().apply {
            // The first three rows carry only a label.
            add(AboutUsFragment.AboutUsBean(items[0]))
            add(AboutUsFragment.AboutUsBean(items[1]))
            add(AboutUsFragment.AboutUsBean(items[2]))
            // Only the fourth row carries a value: "V" followed by the result of AppUtils.getAppVersionName().
            add(AboutUsFragment.AboutUsBean(items[3], "V" + AppUtils.getAppVersionName()))
        }
    }
}
