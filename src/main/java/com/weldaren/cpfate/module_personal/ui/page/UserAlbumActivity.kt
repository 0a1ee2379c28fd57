/*
 * Shows a user's album screen reached through the ARouter path "/personal/user/album/act". The
 * caller sends four launch values, which ARouter injects into the @Autowired fields. initData then
 * copies those fields into the per-activity UserAlbumViewModel, so injection must happen before
 * initData reads them. Alongside that, the screen asks an application-scoped AppViewModel to
 * refresh the user info.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityUserAlbumBinding
import com.weldaren.cpfate.module_personal.vm.UserAlbumViewModel

@Route(path = "/personal/user/album/act")
class UserAlbumActivity : ViewBindingActivity<ModulePersonalActivityUserAlbumBinding>() {

    @JvmField
    @Autowired(name = "actType")
    var actType = 0

    @JvmField
    @Autowired(name = "userId")
    var userId = ""

    @JvmField
    @Autowired(name = "readFlashNum")
    var readFlashNum = 0

    @JvmField
    @Autowired(name = "isMale")
    var isMale = false

    companion object {
        fun navigate(actType: Int, userId: String, isMale: Boolean, readFlashNum: Int = 0) {
            ARouter.getInstance()
                .build("/personal/user/album/act")
                .withInt("actType", actType)
                .withString("userId", userId)
                .withInt("readFlashNum", readFlashNum)
                .withBoolean("isMale", isMale)
                .navigation()
        }
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityUserAlbumBinding {
        return ModulePersonalActivityUserAlbumBinding.inflate(layoutInflater)
    }

    private val albumViewModel by viewModels<UserAlbumViewModel>()

    // Shared view model kept in the application's ViewModelStore
    private val appViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Resolves the ViewModelStore from the application rather than the activity, so every
            // screen using this store gets one shared AppViewModel; the store is read on first
            // access, and if application is not yet set or is not a BaseApp the cast yields null
            // and this throws.
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The factory is keyed to the same BaseApp, so AppViewModel is built with the
            // application as its context.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    /**
     * Runs on the injected values, so a launch without extras passes 0, "", 0 and false to the
     * view model.
     */
    override fun initData() {
        appViewModel.updateUserInfo()
        albumViewModel.setSelectedCount(actType)
        albumViewModel.userId = userId
        albumViewModel.currentPosition = readFlashNum
        albumViewModel.loadingMore = isMale
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
