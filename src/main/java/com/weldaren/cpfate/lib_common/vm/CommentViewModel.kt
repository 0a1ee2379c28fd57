/*
 * Declares a ViewModel that adds no fields or methods to BaseViewModel.
 */
package com.weldaren.cpfate.lib_common.vm

import com.weldaren.cpfate.lib_core.base.BaseViewModel

class CommentViewModel : BaseViewModel()
