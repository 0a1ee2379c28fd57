/*
 * Carries a mutable result string and an ArrayMap of extra values.
 */
package com.weldaren.cpfate.module_personal.bean

import android.util.ArrayMap

class EditProfileResultBean(var result: String = "", var extras: ArrayMap<String, Any> = ArrayMap())
