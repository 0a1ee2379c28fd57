/*
 * Adds a hidden host switcher. switchEnvironment registers a long-press listener on the given
 * view. The listener opens a single-choice dialog listing the hosts, and a pick writes the chosen
 * one into SystemGlobalInfo.host and confirms it with a toast.
 */
package com.weldaren.cpfate.module_login.listener

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * Long-pressing the container opens a list of the known hosts; the chosen one becomes
 * [SystemGlobalInfo.host], which every request reads afresh.
 */
@Route(path = "/environment/switch/provider")
class EnvironmentSwitchProvider : EnvironmentSwitchListener {

    /**
     * Shown in the dialog in this order; the entry equal to SystemGlobalInfo.host starts checked,
     * and if none matches, indexOf gives -1 and no item is checked.
     */
    private val hosts = arrayOf(
        "https://api.sample-app.example/apiv1/",
        "https://api.host.example/apiv1/",
        "http://203.0.113.10:9090/"
    )

    override fun init(context: Context?) {
    }

    override fun switchEnvironment(context: Context, container: View) {
        // Returning true consumes the long press, so no ordinary click follows it.
        container.setOnLongClickListener {
            showSwitchDialog(context)
            true
        }
    }

    private fun showSwitchDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("切换环境")
            .setSingleChoiceItems(hosts, hosts.indexOf(SystemGlobalInfo.host)) { dialog, which ->
                SystemGlobalInfo.host = hosts[which]
                // The toast repeats the chosen host.
                showToast("已切换到 ${hosts[which]}")
                // Dismissing on the pick applies a choice at once, with no confirm button.
                dialog.dismiss()
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
