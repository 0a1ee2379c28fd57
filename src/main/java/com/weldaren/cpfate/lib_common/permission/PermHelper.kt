/*
 * Turns Android runtime permission names into entries with a title and an explanation for dialogs,
 * and drives the request flow around them. checkPer and checkLocalPermission pass a permission
 * list to PermRequester and route a pre-request explanation through PermAskDialog. On denial they
 * join the unique titles from convertPermissionListToDescWithUnique into a message for
 * PermAskFailDialog. checkLocalPermission first requires the device location service, read through
 * isLocServiceEnable, before any request is made. hasAllPermission and isUseLocation only query
 * current grants and provider state and show nothing.
 */
package com.weldaren.cpfate.lib_common.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.weldaren.cpfate.lib_common.permission.PermAskDialog.PermissionDesc
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * @description:
 *  android "dangerous" permission asking help kit
 */
object PermHelper {





     /**
      * Holds the two external storage permissions; convertPermissionListToDescWithUnique lets only
      * the first of them that it meets produce an entry.
      */
     private val locationGroup = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Holds the three location permissions, which collapse to a single entry in the same way.
     */
    private val storageGroup = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    )





    /**
     * Opens the system location source settings screen; the intent carries no new-task flag, and
     * the only caller here passes an activity.
     */
    internal fun toLocationSetting(context: Context){
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }


    /**
     * Shows the failure dialog with the given text; checkPer and checkLocalPermission pass the
     * joined titles followed by a hint to open settings.
     */
    internal fun showPermissionNeverAskDialog(context: Context, msg: CharSequence) {
        PermAskFailDialog(context, msg).show()
    }

    /**
     * Keeps input order, but each group adds only its first member, so [READ_EXTERNAL_STORAGE,
     * WRITE_EXTERNAL_STORAGE, CAMERA] yields two entries: storage, then camera. Permissions
     * outside both groups are never deduplicated, so a repeated CAMERA appears twice. The context
     * parameter is not read.
     */
    fun convertPermissionListToDescWithUnique(
        context: Context,
        permission: Collection<String>
    ): List<PermissionDesc> {
        val descList = mutableListOf<PermissionDesc>()
        var hasLocation = false
        var hasStorage = false
        permission.forEach {
            if (it in locationGroup) {
                if (!hasLocation) {
                    hasLocation = true
                    descList.add(convertPermissionToDesc(it))
                }
            } else if (it in storageGroup) {
                if (!hasStorage) {
                    hasStorage = true
                    descList.add(convertPermissionToDesc(it))
                }
            } else {
                descList.add(convertPermissionToDesc(it))
            }
        }
        return descList
    }

    /**
     * Maps a permission to a fixed title and description; all members of one group share the same
     * text, and any permission not listed falls through to a generic entry.
     */
    private fun convertPermissionToDesc(permission: String): PermissionDesc {
        return when (permission) {
            Manifest.permission.CAMERA -> {
                PermissionDesc(
                    permission = permission,
                    title = "相机权限",
                    desc = "示例应用" + "需要相机权限，才能拍摄照片、视频进行发布或者通过聊天功能分享生活"
                )
            }

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                PermissionDesc(
                    permission = permission,
                    title = "存储权限",
                    desc = "示例应用" + "需要存储权限，才能保存录制的音视频和图片文件，以及访问媒体库选择图片视频文件进行碎片发布或者通过聊天功能分享生活"
                )
            }

            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS -> {
                PermissionDesc(
                    permission = permission,
                    title = "定位权限",
                    desc = "示例应用" + "需要定位权限，以便于您查看附近用户来进行时时沟通与美好生活碎片分享"
                )
            }

            Manifest.permission.RECORD_AUDIO -> {
                PermissionDesc(
                    permission = permission,
                    title = "录音/麦克风权限",
                    desc = "示例应用" + "需要录音/麦克风权限，才能访问麦克风进行语音识别转换、录制音频发布或者通过语音聊天时分享声音"
                )
            }

            Manifest.permission.READ_CONTACTS -> {
                PermissionDesc(
                    permission = permission,
                    title = "通讯录权限",
                    desc = "示例应用" + "需要通讯录权限，才能分析屏蔽通讯录联系人。" +
                            "示例应用" + "仅使用匹配项用于屏蔽匹配识别，不会保存您的通讯录内容"
                )
            }

            else -> {
                PermissionDesc(
                    permission = permission,
                    title = "权限",
                    desc = "示例应用" + "保证应用的正常运行,需要申请权限"
                )
            }
        }
    }

    /**
     * Null gives an empty string; otherwise every item is mapped without grouping, so READ and
     * WRITE storage both add the storage title, joined by a full-width comma.
     */
    fun joinPermissionTitle(context: Context,permissionLis: List<String>?): String {
        if (permissionLis==null) return  ""

        return permissionLis.map { convertPermissionToDesc(it) }.joinToString(
            "，"
        ) { it.title }
    }

    fun checkPer(
        act: FragmentActivity, pList: List<String>,
        onCancel: (() -> Unit)? = null,
        onAgree: () -> Unit
    ) {

        // The requester receives the list and three callbacks; executeWithDialog starts the flow,
        // which goes through the ask-dialog callback below before requesting.
        PermRequester(act)
            .with(pList)
            .onGranted {
                onAgree.invoke()
            }
            .onDenied { _, pList->
                if (pList.isNullOrEmpty()){
                    showToast("权限申请被拒绝")
                }else{
                    // Denied permissions are reduced to unique group titles, so a denial of both
                    // storage read and write names storage once.
                    val desc = convertPermissionListToDescWithUnique(
                        act,
                        pList.orEmpty()
                    ).joinToString(
                        "，"
                    ) { it.title }

                    showPermissionNeverAskDialog(act, "$desc 获取失败，需要前往设置界面手动设置")
                }

                // Runs after either denial branch, so the caller learns of every refusal whether
                // or not a list was supplied.
                onCancel?.invoke()
            }
            .onShowAskDialog { permList ->
                PermAskDialog(act, permList) { agree ->
                    if (agree) {
                        // Agreeing hands the same list to execute on the requester, which starts
                        // the actual request; declining only calls onCancel and requests nothing.
                        this@onShowAskDialog.execute(permList)
                    } else {
                        onCancel?.invoke()
                    }
                }.show()
            }
            .executeWithDialog()
    }

    fun checkLocalPermission(
        act: FragmentActivity,
        pList: List<String>,
        onCancel: (() -> Unit)? = null,
        onAgree: () -> Unit
    ) {
        // With both GPS and network providers off, only the settings prompt is shown and neither
        // onAgree nor onCancel is called, so the permission request has to wait for a later call.
        if (!isLocServiceEnable()) {
            SimpleDialog(
                act,
                SimpleDialog.SimpleBean(
                    "定位权限",
                    "定位权限未开启！请在手机设置中开启设置权限，以便于您查看附近用户来进行即时消息沟通与美好生活碎片分享。",
                    "取消",
                    "开启定位"
                )
            ) {
                // This action lambda opens the location source settings screen.
                PermHelper.toLocationSetting(act)
            }.show()
        } else {
            // From here the flow matches checkPer step for step, including the unique-title
            // failure message.
            PermRequester(act)
                .with(pList)
                .onGranted {
                    onAgree.invoke()
                }
                .onDenied { _, pList->
                    if (pList.isNullOrEmpty()){
                        showToast("权限申请被拒绝")
                    }else{
                        val desc = convertPermissionListToDescWithUnique(
                            act,
                            pList.orEmpty()
                        ).joinToString(
                            "，"
                        ) { it.title }

                        showPermissionNeverAskDialog(act, "$desc 获取失败，需要前往设置界面手动设置")
                    }

                    onCancel?.invoke()
                }
                .onShowAskDialog { permList ->
                    PermAskDialog(act, permList) { agree ->
                        if (agree) {
                            this@onShowAskDialog.execute(permList)
                        } else {
                            onCancel?.invoke()
                        }
                    }.show()
                }
                .executeWithDialog()
        }
    }

    /**
     * 判断是否拥有该权组
     */
    fun hasAllPermission(context: Context, permissionList: List<String>): Boolean {
        // Returns false at the first permission not granted; an empty list skips the loop and
        // returns true.
        for (permission in permissionList) {
            val checkSelfPermission = ContextCompat
                .checkSelfPermission(context, permission)
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }


    /**
     * 定位功能是否开启
     */
    fun isLocServiceEnable(): Boolean {
        // BaseApp.sApp is used instead of a passed context, so this check needs no activity.
        val locationManager =
             BaseApp.sApp.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider being enabled counts as location on, so a network-only device still
        // passes.
        return gps || network
    }

    /**
     * 当前是否开启定位
     **/
    fun isUseLocation(context: Context): Boolean {
        // Both conditions must hold: the service enabled and all three location permissions
        // granted, so coarse location alone does not return true.
        if (!isLocServiceEnable()) {
            return false;
        }
        if (!hasAllPermission(
                context,
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS

                )
            )
        ) {
            return false;
        }
        return true;
    }
}
