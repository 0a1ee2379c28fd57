package com.weldaren.cpfate.lib_common.media

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment

import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine

import java.io.File

/**
 * PictureSelector's crop step. No cropper (uCrop) is served here, so the chosen image is copied
 * uncropped to the destination the selector asks for and returned as the crop result.
 */
object ImageFileCropEngine : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val context = fragment.requireContext()
        val destination = File(destinationUri.path!!)
        destination.parentFile?.mkdirs()
        context.contentResolver.openInputStream(srcUri)!!.use { input ->
            destination.outputStream().use { input.copyTo(it) }
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(destination.absolutePath, bounds)
        val result = Intent()
            .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, bounds.outWidth)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, bounds.outHeight)
        // The selector reads the crop result in its onActivityResult, as if the cropper returned.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
    }
}
