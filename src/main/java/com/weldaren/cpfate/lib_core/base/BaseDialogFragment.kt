/*
 * A DialogFragment subclass that adds no behaviour of its own.
 */
package com.weldaren.cpfate.lib_core.base

import androidx.fragment.app.DialogFragment

class BaseDialogFragment : DialogFragment(){
}
