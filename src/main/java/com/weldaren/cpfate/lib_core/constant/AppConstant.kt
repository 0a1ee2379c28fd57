/*
 * Holds one app-wide string constant, the key named for the device id.
 */
package com.weldaren.cpfate.lib_core.constant

object AppConstant {


    const val APP_DEVICE_ID_KEY = "cpfate"


}
