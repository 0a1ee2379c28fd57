/*
 * Holds state shared between screens: a target user id, a refresh flag, and two LiveData signals
 * written only through the setter methods. Each setter assigns value directly, so it must be
 * called on the main thread.
 */
package com.weldaren.cpfate.lib_common.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldaren.cpfate.lib_core.base.BaseViewModel

class CommonViewModel : BaseViewModel(){

    // 目标用户
    var userId = ""

    // 是否刷新
    var isRefresh:Boolean = false

    /*
    *   LoadingViews可见性通知
    * */
    private val _isInit = MutableLiveData<Boolean>()
    val isInit : LiveData<Boolean> = _isInit
    fun setLoadingViews(isInit : Boolean){
        _isInit.value = isInit
    }

    //关闭动态详情Fragment
    private val _isFinish = MutableLiveData<Boolean>()
    val isFinish : LiveData<Boolean> = _isFinish
    fun finishDynamicDetailFragment(){
        _isFinish.value = true
    }

    /**
     * Writes false to the same isFinish signal that finishDynamicDetailFragment sets to true, so
     * observers see the close request cleared.
     */
    fun setCurrentToUserDetail(){
        _isFinish.value = false
    }
}
