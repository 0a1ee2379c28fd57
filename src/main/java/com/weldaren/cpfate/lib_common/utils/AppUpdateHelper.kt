/*
 * Drives an in-app upgrade: it asks CommonRepository for the latest version, compares its name
 * with the installed one, shows an UpdateDialog, downloads the APK with the system DownloadManager
 * and opens the package installer. checkUpdate starts the chain in the activity's lifecycleScope.
 * The dialog's button either starts downloadAndBuild or, once a downloaded file uri is stored,
 * calls installApp directly. The helper observes the activity lifecycle from construction so the
 * dialog is dismissed on destroy.
 */
package com.weldaren.cpfate.lib_common.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_common.widget.dialog.UpdateDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.star_zero.downloadmanagerflow.DownloadManagerState
import com.star_zero.downloadmanagerflow.downloadManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 应用升级业务逻辑
 * 查版本 → 弹窗 → 下载 → 安装
 */
class AppUpdateHelper(val activity: FragmentActivity) : LifecycleEventObserver {

    /**
     * Created only when a newer version with a non-empty download URL is found; download states
     * reach it through null-safe calls, so they do nothing without a dialog.
     */
    private var mUpdateDialog: UpdateDialog? = null
    /**
     * Set only by a successful download; once non-null, the dialog button installs instead of
     * downloading again.
     */
    var uri: Uri? = null
    private val commonRepository by lazy { CommonRepository() }

    init {
        // Registering here ties dialog cleanup to the activity without any call from the user of
        // this class.
        activity.lifecycle.addObserver(this)
    }

    /**
     * 检查更新
     * @param onNoUpdate 无更新时回调
     */
    fun checkUpdate(onNoUpdate: () -> Unit = {}) {
        // Launched in lifecycleScope so the version query is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            val response = commonRepository.queryLatestVersion()
            response.asChain()
                .onSuccess {
                    // A null data or version skips the whole branch, and onNoUpdate is not called
                    // in that case.
                    it.data?.version?.let { newVersion ->
                        if (newVersion.versionName.isNullOrEmpty()) {
                            onNoUpdate()
                            return@onSuccess
                        }
                        val newVersionName = newVersion.versionName!!
                        val apkVersion = AppUtils.getAppVersionName()

                        // Example: installed 1.2.9 against remote 1.3 gives true and shows the
                        // dialog; equal names give false and call onNoUpdate.
                        if (AppVersionUtil.hasNewApk(apkVersion, newVersionName)) {
                            // Only paragraph tags are stripped; any other markup in remark stays
                            // in the log text.
                            val updateLog =
                                newVersion.remark.replace("<p>", "").replace("</p>", "")
                            if (newVersion.downloadUrl.isNotEmpty()) {
                                mUpdateDialog =
                                    UpdateDialog(
                                        activity,
                                        newVersion.isForceUpdate == 1,
                                        newVersionName,
                                        updateLog
                                    ) {
                                        // The first tap downloads; after a successful download the
                                        // same button goes straight to installing.
                                        if (uri == null) {
                                            downloadAndBuild(newVersion.downloadUrl)
                                        } else {
                                            installApp()
                                        }
                                    }
                                mUpdateDialog?.show()
                            }
                        } else {
                            onNoUpdate()
                        }
                    }
                }
                .action()
        }
    }

    /**
     * 使用系统 DownloadManager 下载 APK，通过 Flow 监听下载进度
     */
    private fun downloadAndBuild(downloadUrl: String) {
        activity.lifecycleScope.launch {
            downloadManager(
                context = activity,
                request = DownloadManager.Request(Uri.parse(downloadUrl))
                    .setDestinationInExternalFilesDir(
                        activity,
                        Environment.DIRECTORY_DOWNLOADS,
                        "\u5a9b\u5708\u6b63\u5728\u66f4\u65b0"
                    )
            ).collect { state ->
                when (state.status) {
                    DownloadManagerState.Status.PENDING -> {
                        mUpdateDialog?.setUpdateBtn("\u5f00\u59cb\u4e0b\u8f7d..", isEnable = false)
                    }

                    DownloadManagerState.Status.RUNNING -> {
                        // Multiplying by 1.0 makes the division floating point; e.g. 512 of 2048
                        // bytes gives 25.0 before keepDecimal formatting.
                        val downloadSize = state.downloadedBytes * 1.0
                        val totalSize = state.totalBytes
                        // A total of zero or less shows no percentage rather than dividing by it.
                        val progress =
                            if (totalSize > 0) "${((downloadSize / totalSize) * 100).keepDecimal}%" else ""
                        mUpdateDialog?.setUpdateBtn(
                            "\u6b63\u5728\u4e0b\u8f7d.. " + progress,
                            isEnable = false
                        )
                    }

                    DownloadManagerState.Status.SUCCESS -> {
                        // 下载完成，开始安装
                        mUpdateDialog?.setUpdateBtn("\u4e0b\u8f7d\u5b8c\u6210,\u5f00\u59cb\u5b89\u88c5", isEnable = true)
                        val manager =
                            activity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                        // Stored before installing so a later button tap can retry the install
                        // without downloading again.
                        uri = manager?.getUriForDownloadedFile(state.id)
                        if (uri != null) {
                            installApp()
                        }
                    }

                    DownloadManagerState.Status.FAILED, DownloadManagerState.Status.CANCELLED -> {
                        // uri stays null here, so the re-enabled button starts a fresh download on
                        // the next tap.
                        mUpdateDialog?.setUpdateBtn("\u9a6c\u4e0a\u5347\u7ea7", isEnable = true)
                    }
                }
            }
        }
    }

    private fun installApp() {
        // Returns without doing anything until a download has produced a uri.
        val uri = uri ?: return
        activity.startActivityForResult(
            AppVersionUtil.buildInstallIntent(Intent(Intent.ACTION_VIEW), uri),
            10088,
            null
        )
    }

    /**
     * 生命周期感知：销毁时清理弹窗
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            mUpdateDialog?.let {
                // Dismissing a showing dialog on destroy keeps its window from outliving the
                // activity.
                if (it.isShowing) it.dismiss()
            }
        }
    }
}
