/*
 * Builds the display data for a settings screen: a fixed list of five setting rows and the content
 * bean for the clear-cache confirmation dialog. Row labels are read by position from a string
 * array resource, and only the clear-cache row carries the cache size passed in by the caller.
 */
package com.weldaren.cpfate.module_personal.vm

import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog.SimpleBean
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.ui.page.SettingFragment.SettingBean

class SettingViewModel : BaseViewModel() {


    /**
     * Rows always come out in the same order: account safety, privacy, message notify, clear
     * cache, about us. Labels are taken from positions 0 to 4 of the array, so the resource needs
     * at least five entries, and reordering it relabels the rows.
     */
    fun buildSettingItems(totalCacheSize: String): MutableList<SettingBean> {
        val array = StringUtils.getStringArray(R.array.module_personal_setting)
        return mutableListOf<SettingBean>().apply {
            add(
                SettingBean(
                    R.mipmap.img_setting_account_safe,
                    leftText = array[0]
                )
            )
            add(SettingBean(R.mipmap.img_setting_privacy, leftText = array[1]))
            add(
                SettingBean(
                    R.mipmap.img_setting_message_notify,
                    leftText = array[2]
                )
            )
            // Only this row sets rightText, which shows totalCacheSize exactly as the caller
            // formatted it.
            add(
                SettingBean(
                    R.mipmap.img_setting_clear_cache,
                    leftText = array[3],
                    rightText = totalCacheSize
                )
            )
            add(SettingBean(R.mipmap.img_setting_about_us, leftText = array[4]))
        }
    }

    fun buildClearCacheDialog(): SimpleBean {
        // The strings are read from resources on every call, so each call builds a new bean.
        return SimpleBean(
            StringUtils.getString(R.string.module_personal_account_safe_dialog_clear_cache_title),
            "",
            StringUtils.getString(R.string.module_personal_account_safe_dialog_clear_cache_left),
            StringUtils.getString(R.string.module_personal_account_safe_dialog_clear_cache_right)
        )
    }
}
