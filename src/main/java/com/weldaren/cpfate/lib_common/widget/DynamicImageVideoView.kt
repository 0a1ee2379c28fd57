/*
 * Shows a post's media either as one video thumbnail or as a grid of one, two or three images, and
 * passes taps to an OnVideoAndImageClick listener. setPath is the only entry point. The isVideo
 * flag chooses between the video frame and the image containers, the list size chooses which
 * container is visible, and showType chooses the dp sizes and whether album masks are drawn. The
 * video thumbnail is loaded through Glide, and pictures go through the load and loadBlurImage
 * extensions, with setMask choosing clear or blurred loading plus an AlbumMaskView state per
 * photo. Each call resets container visibility before the list is read, but sizes and click
 * listeners are replaced only on the branches that set them, so ones from an earlier call on this
 * view can remain.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.ModulePersonalLayoutLifeMarkImageVideoBinding
import com.weldaren.cpfate.lib_common.extend.dpf
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.gone
import com.weldaren.cpfate.lib_common.extend.loadBlurImage
import com.weldaren.cpfate.lib_common.extend.visible
import com.weldaren.cpfate.lib_core.utils.load

import me.jessyan.autosize.utils.AutoSizeUtils

import xyz.doikki.videocontroller.component.PrepareView

/**
 * 动态图片/视频展示View，showType 取值见 companion 中的常量
 */
class DynamicImageVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * View binding for the inflated layout. It is assigned in init, so it is set before any method
     * can run, and every method reads views only through it.
     */
    private lateinit var mBinding: ModulePersonalLayoutLifeMarkImageVideoBinding
    /**
     * Receives every tap. Each click lambda reads this field when the tap happens, not when
     * setPath runs, so it can be assigned before or after setPath and a later assignment redirects
     * existing listeners. While it is null, taps do nothing.
     */
    var mOnItemClick: OnVideoAndImageClick? = null

    /**
     * Inflates with attachToRoot true, so inflate returns this view itself and bind looks up the
     * child views by id inside it.
     */
    init {
        mBinding = ModulePersonalLayoutLifeMarkImageVideoBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.module_personal_layout_life_mark_image_video, this, true)
        )
    }


    /**
     * 需要展示的path
     * isVideo 是否为视频
     */
    fun setPath(
        paths: List<DynamicBean.ImageBean>?,
        isVideo: Boolean,
        showType: Int = USERINFO_SHOW_TYPE,
        isMale: Boolean = false
    ) {
        // Video mode hides every image container and the standalone play button and shows only the
        // video frame. This visibility change happens even when paths is null.
        if (isVideo) {
            mBinding.clThird.gone()
            mBinding.clSecond.gone()
            mBinding.ivSinglePhoto.gone()
            mBinding.imgVideoPlayBtn.gone()
            mBinding.flVideoView.visible()
            // User-info and feed types prepare the PrepareView thumbnail and play button, and the
            // detail type only sizes the frame and binds the tap. PERSON_DETAIL_ALBUM_TYPE matches
            // no branch, so for it only the visibility above changes.
            when (showType) {
                USERINFO_SHOW_TYPE,
                DYNAMIC_SHOW_TYPE -> {
                    // thumb and start_play are views inside the video library's PrepareView, found
                    // by that library's own resource ids. They are restyled in place on every
                    // call.
                    val mVideoImageView =
                        mBinding.prepareView.findViewById<ImageView>(xyz.doikki.videocontroller.R.id.thumb)
                    mVideoImageView.scaleType = ImageView.ScaleType.FIT_CENTER

                    val mVideoButtonView =
                        mBinding.prepareView.findViewById<ImageView>(xyz.doikki.videocontroller.R.id.start_play)

                    // FIT_XY stretches the local play icon to the button's box, and the background
                    // is cleared so only that icon shows.
                    mVideoButtonView.scaleType = ImageView.ScaleType.FIT_XY
                    mVideoButtonView.setImageResource(R.mipmap.img_video_play)
                    mVideoButtonView.setBackgroundResource(0)
                    // The play button is resized to 60dp square by editing its existing layout
                    // params in place.
                    val params = mVideoButtonView.layoutParams
                    params.width = AutoSizeUtils.dp2px(this@DynamicImageVideoView.context, 60f)
                    params.height = AutoSizeUtils.dp2px(this@DynamicImageVideoView.context, 60f)
                    // Tapping the play button inside PrepareView reports onPlayClick, the same
                    // callback that the image-mode play button uses.
                    mVideoButtonView.fastClick {
                        mOnItemClick?.onPlayClick()
                    }
                    // With a null list nothing is loaded and no listener is replaced, so taps keep
                    // whatever an earlier call bound. With an empty list, paths[0] throws before
                    // the frame listener is set, and the catch swallows that exception after the
                    // play-button setup above has already run.
                    paths?.run {
                        try {
                            // Only the first entry is used. Its path is requested as a bitmap into
                            // a CustomTarget so that the result can be put on the thumb view by
                            // hand rather than through Glide's own view target.
                            Glide.with(context)
                                .asBitmap()
                                .load(paths[0].path)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap?>?
                                    ) {
                                        // Success and failure both size the video frame and the
                                        // single-photo view to 258dp square, so the frame ends up
                                        // the same size whether or not the bitmap arrives. These
                                        // sizes are applied when Glide calls back, not during
                                        // setPath.
                                        val params1 = mBinding.flVideoView.layoutParams
                                        params1.width =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )
                                        params1.height =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )

                                        val params2 = mBinding.ivSinglePhoto.layoutParams
                                        params2.width =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )
                                        params2.height =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )
                                        // The bitmap goes onto the PrepareView thumb, which was
                                        // set to FIT_CENTER above, so the whole image fits inside
                                        // the square.
                                        mVideoImageView.setImageBitmap(resource)
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        super.onLoadFailed(errorDrawable)
                                        val params1 = mBinding.flVideoView.layoutParams
                                        params1.width =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )
                                        params1.height =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )

                                        val params2 = mBinding.ivSinglePhoto.layoutParams
                                        params2.width =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )
                                        params2.height =
                                            AutoSizeUtils.dp2px(
                                                this@DynamicImageVideoView.context,
                                                258f
                                            )
                                        // On failure the same path is handed to the load extension
                                        // as a second attempt, so the thumb is not simply left
                                        // empty.
                                        mVideoImageView.load(paths[0].path)
                                    }

                                    // Glide calls this when the request is cleared. The bitmap is
                                    // taken off the thumb so the view no longer refers to a
                                    // resource that Glide has released.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        mVideoImageView.setImageBitmap(null)
                                    }
                                })
                            // A tap anywhere on the frame reports position 0, the first path, the
                            // frame and the PrepareView. flVideo and prepareView expose these same
                            // two views.
                            mBinding.flVideoView.fastClick {
                                mOnItemClick?.onVideoClick(
                                    0,
                                    paths[0].path,
                                    mBinding.flVideoView,
                                    mBinding.prepareView
                                )
                            }
                        } catch (ex: Exception) {

                        }
                    }
                }
                // The detail type skips the thumbnail. It only sizes the frame to 258dp square and
                // binds the tap, leaving the thumb and button of PrepareView as they were.
                DYNAMIC_SHOW_DETAIL_TYPE -> {
                    mBinding.ivSinglePhoto.gone()
                    mBinding.imgVideoPlayBtn.gone()

                    paths?.run {
                        try {
                            val params = mBinding.flVideoView.layoutParams
                            params.width =
                                AutoSizeUtils.dp2px(this@DynamicImageVideoView.context, 258f)
                            params.height =
                                AutoSizeUtils.dp2px(this@DynamicImageVideoView.context, 258f)
                            // The path is read once before the listener is bound, so an empty list
                            // throws here and the frame keeps its earlier listener.
                            val videoPath = paths[0].path
                            mBinding.flVideoView.setOnClickListener {
                                mOnItemClick?.onVideoClick(
                                    0,
                                    videoPath,
                                    mBinding.flVideoView,
                                    mBinding.prepareView
                                )
                            }
                        } catch (ex: Exception) {

                        }
                    }
                }
            }
        } else {
            // Image mode hides the video frame and the standalone play button. The button still
            // gets an onPlayClick listener bound to it while it is hidden.
            mBinding.flVideoView.gone()
            mBinding.imgVideoPlayBtn.gone()
            mBinding.imgVideoPlayBtn.fastClick {
                mOnItemClick?.onPlayClick()
            }
            // A null list changes nothing beyond the visibility above. Otherwise the size picks a
            // layout, and any exception from indexing or view setup is caught and ignored, leaving
            // the views as far as they had been updated.
            paths?.run {
                try {
                    // Layout by count: 1 uses the single photo, 2 uses the two-photo row, and 3 to
                    // 9 use the three-photo grid, which shows only the first three paths. A count
                    // of 0 or more than 9 hides every image container.
                    when (size) {
                        1 -> {
                            mBinding.clThird.gone()
                            mBinding.clSecond.gone()
                            mBinding.ivSinglePhoto.visible()
                            mBinding.albumMaskViewSingle.gone()

                            val ivSinglePhoto = mBinding.ivSinglePhoto
                            // Single-photo sizes: user info is 162dp square, feed is 250dp tall at
                            // full width, and album is 207dp square with a mask drawn over it.
                            when (showType) {
                                USERINFO_SHOW_TYPE -> {
                                    ivSinglePhoto.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSinglePhoto.context, 162f)

                                    ivSinglePhoto.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivSinglePhoto.context, 162f)
                                    ivSinglePhoto.load(paths[0].path)
                                }
                                DYNAMIC_SHOW_DETAIL_TYPE -> {

                                }
                                DYNAMIC_SHOW_TYPE -> {
                                    ivSinglePhoto.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSinglePhoto.context, 250f)
                                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the feed's
                                    // single photo spans the width its parent gives it.
                                    ivSinglePhoto.layoutParams.width = -1
                                    mBinding.ivSinglePhoto.load(paths[0].path)
                                }
                                PERSON_DETAIL_ALBUM_TYPE -> {
                                    ivSinglePhoto.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSinglePhoto.context, 207f)

                                    ivSinglePhoto.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivSinglePhoto.context, 207f)

                                    // The album type loads through setMask rather than load, so
                                    // the photo may be blurred and given a mask state. 9.dpf is
                                    // passed as the mask's corner radius.
                                    mBinding.albumMaskViewSingle.visible()
                                    setMask(
                                        paths[0],
                                        mBinding.ivSinglePhoto,
                                        mBinding.albumMaskViewSingle,
                                        isMale,
                                        9.dpf
                                    )
                                }
                            }
                            // The tap reports index 0 together with the exact view that was
                            // tapped. It is bound for every showType, because it sits outside the
                            // when.
                            ivSinglePhoto.setOnClickListener {
                                mOnItemClick?.onImageClick(
                                    0, paths[0].path,
                                    ivSinglePhoto
                                )
                            }
                        }
                        // Two photos: all masks are hidden first, so only the album type turns its
                        // two back on. Only heights are set here, and widths come from the layout
                        // file.
                        2 -> {
                            mBinding.clThird.gone()
                            mBinding.clSecond.visible()
                            mBinding.ivSinglePhoto.gone()

                            mBinding.albumMaskViewSingle.gone()
                            mBinding.albumMaskViewSecondPhoto1.gone()
                            mBinding.albumMaskViewSecondPhoto2.gone()

                            val ivSecondPhoto1 = mBinding.ivSecondPhoto1
                            // First-photo heights: user info 162dp, feed 186dp, and album 207dp
                            // with a mask using a 9dp corner radius.
                            when (showType) {
                                USERINFO_SHOW_TYPE -> {
                                    ivSecondPhoto1.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSecondPhoto1.context, 162f)

                                    ivSecondPhoto1.load(paths[0].path)
                                }
                                DYNAMIC_SHOW_DETAIL_TYPE -> {

                                }
                                DYNAMIC_SHOW_TYPE -> {
                                    ivSecondPhoto1.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSecondPhoto1.context, 186f)

                                    ivSecondPhoto1.load(paths[0].path)
                                }
                                PERSON_DETAIL_ALBUM_TYPE -> {
                                    ivSecondPhoto1.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSecondPhoto1.context, 207f)

                                    mBinding.albumMaskViewSecondPhoto1.visible()
                                    setMask(
                                        paths[0],
                                        mBinding.ivSecondPhoto1,
                                        mBinding.albumMaskViewSecondPhoto1,
                                        isMale,
                                        9.dpf
                                    )
                                }
                            }
                            ivSecondPhoto1.setOnClickListener {
                                mOnItemClick?.onImageClick(
                                    0, paths[0].path,
                                    ivSecondPhoto1
                                )
                            }

                            // The second photo repeats the first photo's sizes, using paths[1] and
                            // reporting index 1 when tapped.
                            val ivSecondPhoto2 = mBinding.ivSecondPhoto2
                            when (showType) {
                                USERINFO_SHOW_TYPE -> {
                                    ivSecondPhoto2.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSecondPhoto2.context, 162f)

                                    ivSecondPhoto2.load(paths[1].path)
                                }
                                DYNAMIC_SHOW_DETAIL_TYPE -> {

                                }
                                DYNAMIC_SHOW_TYPE -> {
                                    ivSecondPhoto2.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSecondPhoto2.context, 186f)

                                    ivSecondPhoto2.load(paths[1].path)
                                }
                                PERSON_DETAIL_ALBUM_TYPE -> {
                                    ivSecondPhoto2.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivSecondPhoto2.context, 207f)

                                    mBinding.albumMaskViewSecondPhoto2.visible()
                                    setMask(
                                        paths[1],
                                        mBinding.ivSecondPhoto2,
                                        mBinding.albumMaskViewSecondPhoto2,
                                        isMale,
                                        9.dpf
                                    )
                                }
                            }
                            ivSecondPhoto2.setOnClickListener {
                                mOnItemClick?.onImageClick(
                                    1, paths[1].path,
                                    ivSecondPhoto2
                                )
                            }
                        }
                        // Three to nine photos share one grid with three photo views filled from
                        // paths 0 to 2. Entries past the third appear only through the count
                        // badge.
                        3, 4, 5, 6, 7, 8, 9 -> {
                            mBinding.clThird.visible()
                            mBinding.clSecond.gone()
                            mBinding.ivSinglePhoto.gone()

                            mBinding.albumMaskViewSingle.gone()
                            mBinding.albumMaskViewThirdPhoto1.gone()
                            mBinding.albumMaskViewThirdPhoto2.gone()
                            mBinding.albumMaskViewThirdPhoto3.gone()

                            // The badge shows the total list size only when the list is longer
                            // than three. For example, 5 paths show three photos with the text 5,
                            // while exactly 3 hides the badge.
                            if (paths.size == 3) {
                                mBinding.clImageNum.gone()
                            } else {
                                mBinding.clImageNum.visible()
                                mBinding.tvPhotoNum.text = paths.size.toString()
                            }

                            // The first grid photo gets only a height (user info 235dp, feed
                            // 275dp, album 301dp), and its width comes from the layout. The two
                            // other photos get both height and width below.
                            val ivThirdPhoto1 = mBinding.ivThirdPhoto1
                            when (showType) {
                                USERINFO_SHOW_TYPE -> {
                                    ivThirdPhoto1.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto1.context, 235f)
                                    ivThirdPhoto1.load(paths[0].path)
                                }
                                DYNAMIC_SHOW_DETAIL_TYPE -> {

                                }
                                DYNAMIC_SHOW_TYPE -> {
                                    ivThirdPhoto1.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto1.context, 275f)
                                    ivThirdPhoto1.load(paths[0].path)
                                }
                                PERSON_DETAIL_ALBUM_TYPE -> {
                                    ivThirdPhoto1.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto1.context, 301f)

                                    mBinding.albumMaskViewThirdPhoto1.visible()
                                    setMask(
                                        paths[0],
                                        mBinding.ivThirdPhoto1,
                                        mBinding.albumMaskViewThirdPhoto1,
                                        isMale,
                                        9.dpf
                                    )
                                }
                            }
                            ivThirdPhoto1.setOnClickListener {
                                mOnItemClick?.onImageClick(
                                    0, paths[0].path,
                                    ivThirdPhoto1
                                )
                            }

                            // The second and third grid photos share sizes, given as width by
                            // height: user info 122 by 115dp, feed 142 by 135dp, and album 156 by
                            // 148dp.
                            val ivThirdPhoto2 = mBinding.ivThirdPhoto2
                            when (showType) {
                                USERINFO_SHOW_TYPE -> {
                                    ivThirdPhoto2.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto2.context, 115f)

                                    ivThirdPhoto2.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivThirdPhoto2.context, 122f)

                                    ivThirdPhoto2.load(paths[1].path)
                                }
                                DYNAMIC_SHOW_DETAIL_TYPE -> {

                                }
                                DYNAMIC_SHOW_TYPE -> {
                                    ivThirdPhoto2.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto2.context, 135f)

                                    ivThirdPhoto2.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivThirdPhoto2.context, 142f)

                                    ivThirdPhoto2.load(paths[1].path)
                                }
                                PERSON_DETAIL_ALBUM_TYPE -> {
                                    ivThirdPhoto2.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto2.context, 148f)
                                    ivThirdPhoto2.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivThirdPhoto2.context, 156f)

                                    mBinding.albumMaskViewThirdPhoto2.visible()
                                    // Unlike the first grid photo, which uses 9dp, the two smaller
                                    // grid photos pass a corner radius of 0f to their masks.
                                    setMask(
                                        paths[1],
                                        mBinding.ivThirdPhoto2,
                                        mBinding.albumMaskViewThirdPhoto2,
                                        isMale,
                                        0f
                                    )
                                }
                            }
                            ivThirdPhoto2.setOnClickListener {
                                mOnItemClick?.onImageClick(
                                    1, paths[1].path,
                                    ivThirdPhoto2
                                )
                            }

                            // The third grid photo uses paths[2] and reports index 2. With a list
                            // of exactly three, this is the last entry.
                            val ivThirdPhoto3 = mBinding.ivThirdPhoto3
                            when (showType) {
                                USERINFO_SHOW_TYPE -> {
                                    ivThirdPhoto3.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto3.context, 115f)
                                    ivThirdPhoto3.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivThirdPhoto3.context, 122f)
                                    ivThirdPhoto3.load(paths[2].path)
                                }
                                DYNAMIC_SHOW_DETAIL_TYPE -> {

                                }
                                DYNAMIC_SHOW_TYPE -> {
                                    ivThirdPhoto3.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto3.context, 135f)
                                    ivThirdPhoto3.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivThirdPhoto3.context, 142f)
                                    ivThirdPhoto3.load(paths[2].path)
                                }
                                PERSON_DETAIL_ALBUM_TYPE -> {
                                    ivThirdPhoto3.layoutParams.height =
                                        AutoSizeUtils.dp2px(ivThirdPhoto3.context, 148f)
                                    ivThirdPhoto3.layoutParams.width =
                                        AutoSizeUtils.dp2px(ivThirdPhoto3.context, 156f)

                                    mBinding.albumMaskViewThirdPhoto3.visible()
                                    setMask(
                                        paths[2],
                                        mBinding.ivThirdPhoto3,
                                        mBinding.albumMaskViewThirdPhoto3,
                                        isMale,
                                        0f
                                    )
                                }
                            }
                            ivThirdPhoto3.setOnClickListener {
                                mOnItemClick?.onImageClick(
                                    2, paths[2].path,
                                    ivThirdPhoto3
                                )
                            }
                        }
                        else -> {
                            // Covers an empty list and lists longer than nine: no image container
                            // stays visible, so this view shows no media.
                            mBinding.clThird.gone()
                            mBinding.clSecond.gone()
                            mBinding.ivSinglePhoto.gone()
                            mBinding.imgVideoPlayBtn.gone()
                        }
                    }
                } catch (ex: Exception) {

                }
            }
        }
    }

    /**
     * Callback contract for taps. Image positions are indexes into the list passed to setPath, and
     * the video always reports position 0.
     */
    interface OnVideoAndImageClick {
        fun onImageClick(position: Int, path: String, imageView: ImageView)
        /**
         * Receives the first path together with the frame and PrepareView that this view sizes and
         * shows.
         */
        fun onVideoClick(
            position: Int,
            path: String,
            container: FrameLayout,
            dynamicVideo: PrepareView
        )

        /**
         * Fired by the start_play button of PrepareView in video mode and by imgVideoPlayBtn in
         * image mode. It carries no path or position.
         */
        fun onPlayClick()
    }


    /**
     * Exposes the binding's video frame, the same instance that is passed to onVideoClick.
     */
    val flVideo: FrameLayout
        get() = mBinding.flVideoView

    /**
     * Exposes the binding's PrepareView, the same instance that is passed to onVideoClick.
     */
    val prepareView: PrepareView
        get() = mBinding.prepareView

    /**
     * Hides only the single photo and the standalone play button. It does not touch the thumb
     * inside PrepareView.
     */
    @Deprecated("使用preareView自带的")
    fun hideThumb() {
        mBinding.ivSinglePhoto.gone()
        mBinding.imgVideoPlayBtn.gone()
    }


    /**
     * Loads one album photo and sets its mask state from photoType, ownership and the reading and
     * redEnvelopes flags. Type 0 loads clear with state 0. Type 1 loads clear with state 1 for the
     * owner; otherwise it loads blurred, with state 3 when reading is true and state 1 when it is
     * not. Type 2 loads clear with state 2 for the owner, clear with state 0 when redEnvelopes is
     * true, and blurred with state 2 otherwise. Any other photoType loads nothing and leaves the
     * mask as it was.
     */
    private fun setMask(
        imageBean: DynamicBean.ImageBean,
        imageView: ImageView,
        albumMaskView: AlbumMaskView,
        isMale: Boolean,
        cornerRadius: Float
    ) {
        // photoType 2 为红包照片，非本人且未发红包时模糊显示
        when (imageBean.photoType) {
            // Type 0 is shown clear to everyone, whoever owns the photo.
            0 -> {
                imageView.load(imageBean.path)
                albumMaskView.setPhotoType(
                    0,
                    imageBean.photoSource,
                    isMale,
                    cornerRadius
                )
            }
            // For type 1, the owner always sees the photo unblurred.
            1 -> {
                if (imageBean.isMine) {
                    imageView.load(imageBean.path)
                    albumMaskView.setPhotoType(
                        1,
                        imageBean.photoSource,
                        isMale,
                        cornerRadius
                    )
                } else {
                    // Both branches for a non-owner pass 20 to loadBlurImage. The reading flag
                    // changes only the mask state, 3 instead of 1.
                    if (imageBean.reading) {
                        imageView.loadBlurImage(imageBean.path, 20)
                        albumMaskView.setPhotoType(
                            3,
                            imageBean.photoSource,
                            isMale,
                            cornerRadius
                        )
                    } else {
                        imageView.loadBlurImage(imageBean.path, 20)
                        albumMaskView.setPhotoType(
                            1,
                            imageBean.photoSource,
                            isMale,
                            cornerRadius
                        )
                    }
                }
            }
            // For type 2, the owner always sees the photo unblurred, with mask state 2.
            2 -> {
                if (imageBean.isMine) {
                    imageView.load(imageBean.path)
                    albumMaskView.setPhotoType(
                        2,
                        imageBean.photoSource,
                        isMale,
                        cornerRadius
                    )
                } else {
                    // A non-owner with redEnvelopes true sees the photo clear with mask state 0,
                    // the same result as a type 0 photo.
                    if (imageBean.redEnvelopes) {
                        imageView.load(imageBean.path)
                        albumMaskView.setPhotoType(
                            0,
                            imageBean.photoSource,
                            isMale,
                            cornerRadius
                        )
                    } else {
                        imageView.loadBlurImage(imageBean.path, 20)
                        albumMaskView.setPhotoType(
                            2,
                            imageBean.photoSource,
                            isMale,
                            cornerRadius
                        )
                    }
                }
            }
        }

    }


    /**
     * showType values for setPath, where USERINFO_SHOW_TYPE is the default. Any other value
     * matches no branch: in video mode only visibility changes, and in image mode visibility
     * changes and click listeners are still bound.
     */
    companion object {
        const val USERINFO_SHOW_TYPE = 1
        const val DYNAMIC_SHOW_TYPE = 2
        const val DYNAMIC_SHOW_DETAIL_TYPE = 3
        const val PERSON_DETAIL_ALBUM_TYPE = 4
    }


}
