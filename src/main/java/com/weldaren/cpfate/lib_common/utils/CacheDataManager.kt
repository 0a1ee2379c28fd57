/*
 * Measures and clears the app's cache storage. This covers the internal cache directory, plus the
 * external cache and external files directories when external storage is mounted. Sizes are summed
 * by a recursive walk and turned into a short unit string, and clearing deletes the same trees
 * depth-first.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Context
import android.os.Environment
import java.io.File

object CacheDataManager {
    // 获取总缓存大小
    fun getTotalCacheSize(context: Context): String{
        var cacheSize: Long = getFolderSize(context.cacheDir)
        // External directories count only while storage is mounted, which matches the set that
        // clearAllCache deletes.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val externalCacheDir = context.externalCacheDir
            if(externalCacheDir != null){
                cacheSize += getFolderSize(externalCacheDir)
            }
            val externalFilesDir = context.getExternalFilesDir(null)
            if(externalFilesDir != null){
                cacheSize += getFolderSize(externalFilesDir)
            }
        }
        return getFormatCacheSize(cacheSize)
    }


    //遍历文件夹，返回文件夹的大小
    private fun getFolderSize(file: File): Long{
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            // If listFiles returns null, the !! throws, and the catch makes this folder count as
            // whatever was summed so far: 0 for a folder that cannot be listed.
            for(i in fileList!!.indices){
                size += if(fileList[i].isDirectory){
                    getFolderSize(fileList[i])
                }else{
                    fileList[i].length()
                }
            }
        }catch (e: Exception){
        }
        return size
    }

    fun getFormatSize(size: Long): String{
        val kb: Long = 1024
        // Uses integer division. For 1,572,864 bytes, kbSize is 1536, which prints as "1.512M"
        // because the part after the dot is the leftover KB count.
        val kbSize = size / kb
        return "${(kbSize / kb).toInt()}.${(kbSize % kb).toInt()}M"
    }

    // 删除掉缓存
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
            deleteDir(context.getExternalFilesDir(null))
        }
    }


    //删除文件夹路径
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children: Array<String>? = dir.list()
            //递归删除目录中的子目录下
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    // One failed deletion stops the walk and returns false, leaving later siblings
                    // and every parent in place.
                    if (!success) {
                        return false
                    }
                }
            }
        }
        // The directory itself is deleted as well, so the cache roots are removed rather than just
        // emptied. A null dir returns false.
        return dir?.delete() ?: false
    }

    // 将字节数格式化为G/M/kb/b
    private fun getFormatCacheSize(size: Long): String {
        return when {
            // The thresholds are strict and division truncates, so 1024 bytes prints "1024b" and
            // 1536 bytes prints "1kb".
            size > 1024 * 1024 * 1024 -> {
                "${size / (1024 * 1024 * 1024)}G"
            }
            size > 1024 * 1024 -> {
                "${size / (1024 * 1024)}M"
            }
            size > 1024 -> {
                "${size / 1024}kb"
            }
            else -> {
                "${size}b"
            }
        }
    }
}
