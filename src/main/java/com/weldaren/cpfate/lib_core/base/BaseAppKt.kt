/*
 * Resolves ViewModels from BaseApp's store, so activities and fragments share them across screens.
 * The Activity and Fragment appViewModel return a ViewModelLazy, so nothing is looked up until the
 * first access. An IllegalStateException is thrown if the application is not a BaseApp.
 */
@file:JvmName("BaseAppKt")

package com.weldaren.cpfate.lib_core.base

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

//===========================viewModel============================
/**
 * [activityViewModels]用法同系统[activityViewModels]
 */
inline fun <reified T : ViewModel> Activity.appViewModel() =
    ViewModelLazy(
        T::class,
        { (application as? BaseApp ?:throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance((application as? BaseApp ?:throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call."))) }
    )


/**
 * requireActivity throws IllegalStateException if this fragment is not attached, so the first
 * access must come after attach.
 */
inline fun <reified T : ViewModel> Fragment.appViewModel() =
    ViewModelLazy(
        T::class,
        { (requireActivity().application as? BaseApp ?:throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")).viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance((requireActivity().application as? BaseApp ?:throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call."))) }
    )

/**
 * This resolves eagerly with the same store and factory as appViewModel. A Java caller and a
 * Kotlin caller asking for the same class therefore get one instance.
 */
fun <T : ViewModel> Activity.appViewModel4Java(modelClass: Class<T>): T = (this.application as? BaseApp
    ?:throw IllegalStateException("Your activity is not yet attached to Application. You can't request ViewModel before onCreate call.")).let { app->
    ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(modelClass)
}
