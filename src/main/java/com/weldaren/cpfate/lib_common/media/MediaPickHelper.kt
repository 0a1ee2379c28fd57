/*
 * Opens the PictureSelector gallery or camera behind a permission check and returns the picked
 * media to a callback. Most pickers build on getCommonSelectorModel, a gallery model with Glide
 * loading, compression, format filters, video length limits and the style from getStyle. Each
 * picker then adds its own selection or crop settings and starts the picker inside PermHelper's
 * onAgree callback. takePhotoWithCrop opens the camera directly instead. customPick runs no
 * permission check and returns the model without starting it.
 */
package com.weldaren.cpfate.lib_common.media

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.permission.PermHelper
import me.jessyan.autosize.utils.AutoSizeUtils

object MediaPickHelper {

    /**
     * Asks PermHelper for storage and camera permissions, then opens the gallery for the media
     * type in chooseMode, for example SelectMimeType.ofImage(). Up to maxCount items can be
     * picked, 9 by default. Items in selectionData start out already selected.
     */
    fun pickMediaFile(
        act: FragmentActivity,
        maxCount: Int = 9,
        selectionData: List<LocalMedia>? = null,
        chooseMode: Int,
        onGet: (photos: MutableList<LocalMedia>) -> Unit,
    ) {
        PermHelper.checkPer(
            act,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            onAgree = {
                getCommonSelectorModel(act, chooseMode)
                    .setMaxSelectNum(maxCount)
                    .setSelectedData(selectionData)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // The library's ArrayList goes straight to onGet; it fits the MutableList
                        // parameter because ArrayList implements it.
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            onGet(result)
                        }

                        // Closing the picker without a selection does nothing, so onGet runs only
                        // when a result arrives.
                        override fun onCancel() {
                        }
                    })
            }
        )
    }

    /**
     * Single-image picker whose pick is cropped through ImageFileCropEngine. extraSet runs after
     * these defaults and before forResult, so it can override any of them. Permissions go through
     * PermHelper.checkLocalPermission rather than checkPer.
     */
    fun pickSingleImageWithCrop(
        act: FragmentActivity,
        extraSet: ((PictureSelectionModel) -> Unit)? = null,
        onGet: (MutableList<LocalMedia>) -> Unit,
    ) {
        PermHelper.checkLocalPermission(
            act,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            onAgree = {
                getCommonSelectorModel(act, SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setCropEngine(ImageFileCropEngine)
                    .apply { extraSet?.invoke(this) }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            onGet(result)
                        }

                        override fun onCancel() {
                        }
                    })
            }
        )
    }

    /**
     * Single-image gallery with no camera tile and with isDirectReturnSingle set, followed by a
     * crop through ImageFileCropEngine. onCancel is given only to PermHelper.checkPer. Closing the
     * picker itself calls neither onCancel nor onGet.
     */
    fun openGalleryNoCameraWithCrop(
        act: FragmentActivity,
        extraSet: ((PictureSelectionModel) -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onGet: (MutableList<LocalMedia>) -> Unit,
    ) {
        PermHelper.checkPer(
            act,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), onCancel,
            {
                // extraSet is applied last, so a caller's settings replace the ones chained above
                // it.
                getCommonSelectorModel(act, SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(false)
                    .isSyncCover(true)
                    .isDirectReturnSingle(true)
                    .setCropEngine(ImageFileCropEngine)
                    .apply { extraSet?.invoke(this) }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            onGet(result)
                        }

                        override fun onCancel() {
                        }
                    })
            }
        )
    }

    /**
     * Opens the camera for a single photo, crops it through ImageFileCropEngine, and delivers the
     * result to onGet. extraSet receives the camera model, so it can change the defaults before
     * the camera starts.
     */
    fun takePhotoWithCrop(
        act: FragmentActivity,
        extraSet: ((PictureSelectionCameraModel) -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onGet: (MutableList<LocalMedia>) -> Unit,
    ) {
        PermHelper.checkPer(
            act,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            onCancel,
            {
                // This model is built from PictureSelector.create, not getCommonSelectorModel. It
                // therefore gets no Glide engine, compress engine, style or video limits. It is
                // started with forResultActivity, not forResult.
                PictureSelector.create(act)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(ImageFileCropEngine)
                    .isOriginalControl(true)
                    .apply { extraSet?.invoke(this) }
                    .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            onGet(result)
                        }

                        override fun onCancel() {
                        }
                    })
            }
        )
    }

    /**
     * Builds a gallery model for all media types and gives it to config, which runs after these
     * defaults. The model is returned unstarted, so the caller must start it. It sets no compress
     * engine, and no permission check runs before it.
     */
    fun customPick(
        act: Activity,
        config: (PictureSelectionModel) -> Unit,
    ): PictureSelectionModel {
        return PictureSelector.create(act)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(getStyle(act))
            .setImageEngine(GlideEngine)
            .isPreviewVideo(true)
            .isPreviewImage(true)
            .isGif(false)
            .isWebp(false)
            .isBmp(false)
            .apply {
                config.invoke(this)
            }
    }

    /**
     * Shared base for the gallery pickers: chooseMode goes to openGallery, and the other settings
     * are the same for every caller. Recorded videos are limited to 5 to 15 seconds, and the same
     * range filters which existing videos are listed. isMaxSelectEnabledMask masks further items
     * once the selection limit is reached.
     */
    internal fun getCommonSelectorModel(act: Activity, chooseMode: Int): PictureSelectionModel {
        return PictureSelector.create(act)
            .openGallery(chooseMode)
            .setImageEngine(GlideEngine)
            .setSelectorUIStyle(getStyle(act))
            .setCompressEngine(ImageCompressEngine)
            .isGif(false)
            .isWebp(false)
            .isBmp(false)
            .setRecordVideoMinSecond(5)
            .setRecordVideoMaxSecond(15)
            .setFilterVideoMaxSecond(15)
            .setFilterVideoMinSecond(5)
            .isMaxSelectEnabledMask(true)
            .isAutomaticTitleRecyclerTop(true)
            .isSyncCover(true)
            .isPreviewVideo(true)
            .isPreviewImage(true)
    }

    @JvmStatic
    fun getStyle(context: Context): PictureSelectorStyle {
        // A new style object is built on every call, with colors read through the given context.
        val style = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle().apply {
            titleBackgroundColor = ContextCompat.getColor(context, R.color.color_28292b)
            titleLeftBackResource = com.luck.picture.lib.R.drawable.ps_ic_back
            titleTextColor = ContextCompat.getColor(context, R.color.color_ffffff)
            titleTextSize = 22
            titleCancelTextSize = 16
            // AutoSizeUtils converts 58 dp to pixels for this context, so the bar height follows
            // the screen density. The bottom bar below uses the same conversion.
            titleBarHeight = AutoSizeUtils.dp2px(context, 58F)
            titleCancelTextColor = ContextCompat.getColor(context, R.color.color_cccccc)
            isDisplayTitleBarLine = false
        }
        val bottomNavBarStyle = BottomNavBarStyle().apply {
            bottomNarBarBackgroundColor = ContextCompat.getColor(context, R.color.color_28292b)
            bottomNarBarHeight = AutoSizeUtils.dp2px(context, 58F)
            bottomPreviewSelectTextColor = ContextCompat.getColor(context, R.color.color_28292b)
            bottomPreviewNormalTextColor = ContextCompat.getColor(context, R.color.color_cccccc)
            bottomPreviewSelectTextColor = ContextCompat.getColor(context, R.color.color_ba944e)
            isCompleteCountTips = false
            bottomEditorTextColor = ContextCompat.getColor(context, R.color.color_ba944e)
            bottomOriginalTextColor = ContextCompat.getColor(context, R.color.color_ba944e)
            bottomPreviewNormalTextSize = 16
            bottomOriginalTextSize = 16
        }
        // Switches off numbered selection badges in both the grid and the preview, and keeps the
        // selected-items strip visible in preview.
        val mainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = false
            isPreviewSelectNumberStyle = false
            isPreviewDisplaySelectGallery = true
            navigationBarColor = ContextCompat.getColor(context, R.color.color_28292b)
            statusBarColor = ContextCompat.getColor(context, R.color.color_ffffff)
            isDarkStatusBarBlack = false
            selectNormalTextColor = ContextCompat.getColor(context, R.color.color_cccccc)
            selectTextColor = ContextCompat.getColor(context, R.color.color_ba944e)
            mainListBackgroundColor = ContextCompat.getColor(context, R.color.color_28292b)
            selectTextSize = 16
            previewSelectTextSize = 16
            selectNormalTextSize = 16
        }
        // The three sub-styles only take effect once they are attached here. Each one is set on
        // its own property of the returned PictureSelectorStyle.
        style.apply {
            this.titleBarStyle = titleBarStyle
            this.bottomBarStyle = bottomNavBarStyle
            this.selectMainStyle = mainStyle
        }
        return style
    }
}
