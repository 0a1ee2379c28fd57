/*
 * Reads a static field of a BuildConfig class by reflection. It yields null, after printing the
 * stack trace, when the class or field is missing or cannot be accessed. isDebugVersion compares
 * the FLAVOR field with a given name.
 */
package com.weldaren.cpfate.lib_core.http.util

object BuildUtil {

    fun getBuildConfigValue(packageName: String = "com.weldaren.cpfate", filedName: String): Any? {
        try {
            val clazz = Class.forName("$packageName.BuildConfig")
            return clazz.getField(filedName).get(clazz)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    fun isDebugVersion(debugFlavorName: String = "beta"): Boolean {
        // A failed lookup returns null, which never equals the name, so the result is then false.
        return debugFlavorName == getBuildConfigValue(filedName = "FLAVOR")
    }
}
