package com.weldaren.cpfate.lib_core.base

import androidx.lifecycle.ViewModel

/**
 * 基类 ViewModel
 */
abstract class BaseViewModel : ViewModel(){
}
