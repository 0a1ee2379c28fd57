/*
 * Hosts the profile-editing screen: it inflates its view binding and, once the base class calls
 * initData, asks the app-wide AppViewModel to start loading provinces and the list fetched by
 * queryListByKey. initView does no setup, so this activity adds no view wiring of its own.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityEditProfileBinding

class EditProfileActivity : ViewBindingActivity<ModulePersonalActivityEditProfileBinding>() {

    // App-wide view model, kept in BaseApp's ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // The cast fails when the application is not a BaseApp, so the lambda throws instead
            // of falling back to a store scoped to this activity.
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The factory is built from the same BaseApp, so AppViewModel is created with the
            // application instance.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    override fun getViewBinding(inflater: LayoutInflater): ModulePersonalActivityEditProfileBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(layoutInflater: LayoutInflater): ModulePersonalActivityEditProfileBinding {
        return ModulePersonalActivityEditProfileBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // The two loads are started one after the other; neither result is read here.
        appViewModel.getProvinces()
        appViewModel.queryListByKey()
    }


}
