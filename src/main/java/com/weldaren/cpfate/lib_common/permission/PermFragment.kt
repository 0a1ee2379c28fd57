/*
 * Runs runtime permission requests from a headless fragment. onCreate registers a
 * multiple-permission launcher. request drops permissions already held and then reports success,
 * hands the missing ones to a caller block, or launches the system prompt. Denied results are
 * split into re-askable and never-ask groups and passed to the callbacks stored by onGranted and
 * onDenied.
 */
package com.weldaren.cpfate.lib_common.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermFragment : Fragment() {

    /**
     * Registered in onCreate, so doRequest may only run after the fragment has been created;
     * before that this lateinit is unset and launching throws.
     */
    private lateinit var mMultipleLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Starts as a no-op, so a grant before onGranted is set is simply ignored; the denied callback
     * has no default and is skipped while null.
     */
    private var mGrantedCallback: ((List<String>) -> Unit)? = {}
    private var mDeniedCallback: ((List<String>, List<String>) -> Unit)? = null

    companion object {
        const val NEVER_ASK = "EXPLAINED"
        const val DENIED = "DENIED"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any false entry sends the result to the denied callback; the granted callback fires only
        // when every requested permission came back true, and it receives all requested keys.
        mMultipleLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultCallback<Map<String, Boolean>> { map ->
            val deniedList =
                map.filter { !it.value }.keys.toList()
            if (deniedList.isNotEmpty()) {
                // Groups denied permissions under a mode key, e.g. CAMERA denied with a rationale
                // still showable and LOCATION denied with none gives DENIED=[CAMERA],
                // NEVER_ASK=[LOCATION]; a missing group is passed as an empty list.
                val shouldShowRequestPermissionRationale = LinkedHashMap<String, MutableList<String>>()
                deniedList.forEach {
                    var mode = DENIED
                    // No rationale to show means the user chose not to be asked again
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(it)) {
                        mode = NEVER_ASK
                    }
                    (shouldShowRequestPermissionRationale.getOrPut(mode) { mutableListOf() })
                        .add(it)
                }
                (mDeniedCallback)?.invoke(shouldShowRequestPermissionRationale[DENIED] ?: emptyList(), shouldShowRequestPermissionRationale[NEVER_ASK] ?: emptyList())
            } else {
                (mGrantedCallback)?.invoke(map.keys.toList())
            }
        })
    }

    /**
     * Below API 23 permissions are granted at install, so the whole list is reported granted
     * without prompting. Otherwise only permissions not yet held reach showAskDialogBlock, while
     * the granted callback and doRequest get the full list.
     */
    fun request(
        permissionList: List<String>,
        showAskDialogBlock: ((List<String>) -> Unit)? = null
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mGrantedCallback?.invoke(permissionList)
            return
        }
        val unGrantedList =
            permissionList.filter {
                requireActivity().checkSelfPermission(it) == PackageManager.PERMISSION_DENIED
            }
        if (unGrantedList.isEmpty()) {
            mGrantedCallback?.invoke(permissionList)
            return
        }
        // The block takes over and nothing is launched here, so it must call doRequest itself to
        // prompt.
        if (showAskDialogBlock != null) {
            showAskDialogBlock.invoke(unGrantedList)
        } else {
            doRequest(permissionList)
        }
    }

    /**
     * Launches without checking current grants; the result callback set up in onCreate sorts out
     * the outcome.
     */
    fun doRequest(permissionList: List<String>) {
        mMultipleLauncher.launch(permissionList.toTypedArray())
    }

    /**
     * Both setters replace any earlier callback and return this for chaining.
     */
    fun onGranted(callback: (List<String>) -> Unit): PermFragment {
        mGrantedCallback = callback
        return this
    }

    fun onDenied(callback: ((List<String>, List<String>) -> Unit)?): PermFragment {
        mDeniedCallback = callback
        return this
    }
}
