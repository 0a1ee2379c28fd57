package com.weldaren.cpfate.lib_core.base

import androidx.fragment.app.Fragment

/**
 * fragment 基类
 */
abstract class BaseFragment : Fragment(){
}
