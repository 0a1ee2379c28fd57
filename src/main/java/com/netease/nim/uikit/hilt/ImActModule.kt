/*
 * Hilt module installed in the activity component that binds the ImCallback interface to
 * ImCallbackImpl for activity-scoped injection.
 */
package com.netease.nim.uikit.hilt

import com.weldaren.cpfate.lib_common.hilt.ImCallback
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
abstract class ImActModule {

    @Binds
    abstract fun bindImCallback(callback: ImCallbackImpl): ImCallback
}
