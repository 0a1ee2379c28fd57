/*
 * Offers a fluent front end that finds or adds one tagged PermFragment on the activity and
 * forwards callbacks and permission lists to it. Because the fragment is looked up by TAG, every
 * requester on the same activity shares one fragment and whichever callbacks were set last.
 * Callers set callbacks, choose permissions with with, then call executeWithDialog or execute.
 */
package com.weldaren.cpfate.lib_common.permission

import androidx.fragment.app.FragmentActivity

class PermRequester(private val act: FragmentActivity) {

    /**
     * Replaced rather than appended by each with call and by execute(permissions).
     */
    private val permissionList = mutableListOf<String>()
    /**
     * The receiver is this requester, so the dialog block can call execute() once the user agrees.
     */
    private var mShowAskDialogCallback: (PermRequester.(List<String>) -> Unit)? = null

    private fun getMPermissionsFragment(): PermFragment {
        var mPermissionsFragment = findRxPermissionsFragment(act)
        if (mPermissionsFragment == null) {
            mPermissionsFragment = PermFragment()
            val fragmentManager = act.supportFragmentManager
            fragmentManager.beginTransaction()
                .add(mPermissionsFragment, TAG).commitAllowingStateLoss()
            // Runs the add at once so later lookups by tag find the fragment and its onCreate can
            // register the launcher before doRequest is called.
            fragmentManager.executePendingTransactions()
        }
        return mPermissionsFragment
    }

    private fun findRxPermissionsFragment(activity: FragmentActivity): PermFragment? {
        return activity.supportFragmentManager.findFragmentByTag(TAG) as? PermFragment
    }

    fun onGranted(callback: (List<String>) -> Unit): PermRequester {
        getMPermissionsFragment().onGranted(callback)
        return this
    }

    fun onDenied(callback: (List<String>, List<String>) -> Unit): PermRequester {
        getMPermissionsFragment().onDenied(callback)
        return this
    }

    fun onShowAskDialog(callback: (PermRequester.(List<String>) -> Unit)?): PermRequester {
        mShowAskDialogCallback = callback
        return this
    }

    fun with(vararg permissions: String): PermRequester {
        permissionList.clear()
        permissionList.addAll(permissions)
        return this
    }

    fun with(permissions: List<String>): PermRequester {
        permissionList.clear()
        permissionList.addAll(permissions)
        return this
    }

    /**
     * With a dialog callback, already-held permissions skip the prompt and only missing ones reach
     * the dialog; without one, the system prompt is launched for the full list with no pre-check.
     */
    fun executeWithDialog() {
        val showAskDialogBlock = mShowAskDialogCallback
        if (showAskDialogBlock != null) {
            getMPermissionsFragment().request(permissionList) { deniedList ->
                showAskDialogBlock.invoke(this, deniedList)
            }
        } else {
            getMPermissionsFragment().doRequest(permissionList)
        }
    }

    /**
     * Skips the grant pre-check and the dialog, launching straight away for the current list.
     */
    fun execute() {
        getMPermissionsFragment().doRequest(permissionList)
    }

    fun execute(permissions: List<String>) {
        this.permissionList.clear()
        this.permissionList.addAll(permissions)
        getMPermissionsFragment().doRequest(this.permissionList)
    }

    companion object {
        const val TAG: String = "wow.what.a.smart.code.PermissionRequester"
    }
}
