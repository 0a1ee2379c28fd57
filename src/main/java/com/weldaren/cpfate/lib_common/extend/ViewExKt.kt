/*
 * Kotlin extension functions that set up Android views, dialogs and inputs in one call: text
 * colors and hint sizing, input filtering, RecyclerView animation and dividers, blurred image
 * loading through Glide, corner shaping, dialog show and dismiss guards, a line-overflow check and
 * a text-change Flow. The functions share no state and act directly on their receiver. Most return
 * Unit; the divider helpers return the RecyclerView for chaining, and textChangeFlow returns a
 * cold Flow. Some overloads delegate to each other: the Int-resource setDrawableSize resolves
 * drawables and then calls the Drawable version, and divider(drawable) builds its decoration
 * through divider(block).
 */
package com.weldaren.cpfate.lib_common.extend

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.widget.DefaultDecoration
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.sxu.shadowdrawable.ShadowDrawable

import jp.wasabeef.glide.transformations.BlurTransformation

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 快速点击事件
 * @param skipDuration 在本次事件发生后多长时间内不处理任何操作
 * @param doubleClickCallback 双击回调，需要自行判断多击次数
 * @param clickAction 点击事件体
 */
fun View.fastClick(
    skipDuration: Long = 800L,
    doubleClickCallback: ((View) -> Unit)? = null,
    clickAction: (View?) -> Unit
) {
    // Replaces any click listener already set on the view; the skip window and double-click
    // callback go unchanged to ThrottleClickListener.
    setOnClickListener(
        ThrottleClickListener(
            skipDuration = skipDuration,
            doubleClickCallback = doubleClickCallback,
            callback = clickAction
        )
    )
}

/**
 * The context only resolves the color resource; ContextCompat.getColor throws
 * Resources.NotFoundException for an unknown id.
 */
fun TextView.color(context: Context, @ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))
fun EditText.color(context: Context, @ColorRes colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))
fun EditText.hintColor(context: Context, @ColorRes colorRes: Int) =
    setHintTextColor(ContextCompat.getColor(context, colorRes))

// 设置hint
fun EditText.hintSize(content: String, hintSize: Int) {
    // The span covers the whole string, so only the hint is drawn at hintSize; typed text keeps
    // the view's own size. The true flag makes the size dip, so hintSize 12 gives a 12dp hint.
    val ss = SpannableString(content)
    val ass = AbsoluteSizeSpan(hintSize, true)
    ss.setSpan(ass, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    hint = SpannedString(ss)
}

/**
 * 给view设置带阴影的背景
 */
fun View.setShadowBackground(
    @ColorInt bgColor: Int,
    shapeRadius: Int,
    @ColorInt shadowColor: Int,
    shadowRadius: Int,
    offsetX: Int,
    offsetY: Int
) {
    val shadowDrawable = ShadowDrawable.Builder().setBgColor(bgColor)
        .setOffsetX(offsetX)
        .setOffsetY(offsetY)
        .setShadowColor(shadowColor)
        .setShadowRadius(shadowRadius)
        .setShapeRadius(shapeRadius)
        .build()
    // 给自定义的shadowDrawable设置layer_type
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    // Replaces any existing background with the shadow drawable.
    ViewCompat.setBackground(this, shadowDrawable)
}

//EditText禁止输入回车和空格
fun EditText.disableInputEnterAndSpace() {
    // The new filter comes before the existing filters spread in with *filters, so it runs first
    // and any length limits still apply afterwards. Returning "" rejects an input that is a single
    // space or newline. Text that contains newlines, such as a paste of "ab\ncd", is kept as
    // "abcd". Returning null accepts the source unchanged.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        if (source == " " || source.toString().contentEquals("\n")) {
            ""
        } else if (source.contains('\n')) {
            return@InputFilter source.toString().replace("\n", "")
        } else {
            null
        }
    }, *filters)
}

/**
 * With false, the field shows no cursor, cannot take focus and cannot be selected; true turns all
 * three back on.
 */
fun EditText.enableInput(enable: Boolean) {
    isCursorVisible = enable
    isFocusable = enable
    setTextIsSelectable(enable)
}

fun RecyclerView.removeAnimator() {
    itemAnimator.apply {
        // 关闭Item change动画
        if (this is SimpleItemAnimator) {
            supportsChangeAnimations = false
        }
    }
    // With the animator set to null, adapter updates appear without any item animation.
    setItemAnimator(null)
}

fun RecyclerView.divider(
    block: DefaultDecoration.() -> Unit
): RecyclerView {
    // The block configures the decoration before it is added, so its settings hold from the first
    // draw. Each call adds another decoration, so calling this twice draws two dividers.
    val dividerItemDecoration = DefaultDecoration(context).apply { block(this) }
    addItemDecoration(dividerItemDecoration)
    return this
}

fun RecyclerView.divider(
    @DrawableRes drawable: Int,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL
): RecyclerView {
    // Shorthand that only sets the drawable and orientation; orientation defaults to HORIZONTAL.
    return divider {
        setDrawable(drawable)
        setOrientation(orientation)
    }
}

fun ViewPager2.cancelOverScroll() {
    // The first child is checked with is, so a missing child (null) or one that is not a
    // RecyclerView leaves over-scroll unchanged.
    this.getChildAt(0).let { if (it is RecyclerView) it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER }
}


fun ImageView.setSexIcon(isMale: Boolean, isReal: Boolean) {
    // The four branches cover every combination of the two flags, for example isMale=false and
    // isReal=true selects img_female_real.
    when {
        isMale and isReal -> {
            setImageResource(R.mipmap.img_male_real)
        }

        !isReal and isMale -> {
            setImageResource(R.mipmap.img_male)
        }

        !isMale and isReal -> {
            setImageResource(R.mipmap.img_female_real)
        }

        !isMale and !isReal -> {
            setImageResource(R.mipmap.img_female)
        }
    }

}

fun ImageView.setPersonalSexIcon(isMale: Boolean) {
    if (isMale) {
        setImageResource(R.mipmap.img_male)
    } else
        setImageResource(R.mipmap.img_female)

}


fun View.removeFromParent() {
    var parentView = parent
    // Only a ViewGroup parent is changed; a detached view or any other ViewParent is left as it
    // is.
    if (parentView != null) {
        if (parentView is ViewGroup) {
            var videoView: ViewGroup = parentView
            //从父控件移除videoView
            videoView.removeView(this)
            LogUtils.d("parentView 移除了videoView")
        }
    }
}

fun CompoundButton.interceptClick(interceptBlock: (switch: CompoundButton) -> Unit) {
    // Returning true consumes every touch, so the button never toggles by itself. interceptBlock
    // runs on ACTION_UP, and the caller decides whether to change the checked state.
    setOnTouchListener { _, event ->
        event?.let {
            if (it.action == MotionEvent.ACTION_UP) {
                interceptBlock(this)
            }
        }
        true
    }
}

fun ImageView.loadBlurImage(imagePath: String, sampling: Int = 20) {
    // Radius 30 is fixed. Sampling scales the image down before blurring, so a larger value gives
    // a smaller, blurrier and cheaper result.
    Glide.with(context).load(imagePath).apply(
        RequestOptions.bitmapTransform(
            BlurTransformation(
                30, // Adjust blur radius as per your preference
                sampling
            )
        )
    )
        .into(this)
}

fun ImageView.loadBlurImage(imageBitmap: Bitmap, sampling: Int = 20) {
    val stream = ByteArrayOutputStream()

    // The bitmap is encoded to PNG bytes on the calling thread so Glide can load it like any other
    // source; the quality argument has no effect for PNG.
    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    val bytes = stream.toByteArray()
    Glide.with(context).load(bytes).apply(
        RequestOptions.bitmapTransform(
            BlurTransformation(
                30, // Adjust blur radius as per your preference
                sampling
            )
        )
    )
        .into(this)
}


fun ShapeableImageView.setRoundedCornerSizes(
    topLeftCornerRadius: Float = 0f,
    topRightCornerRadius: Float = 0f,
    bottomLeftCornerRadius: Float = 0f,
    bottomRightCornerRadius: Float = 0f
) {
    // Every corner gets a rounded treatment, and a size of 0f gives a square corner. With the
    // defaults, all four corners stay square. The sizes are absolute pixels.
    val model = ShapeAppearanceModel.builder()
        .setTopLeftCorner(RoundedCornerTreatment())
        .setTopLeftCornerSize(topLeftCornerRadius)
        .setTopRightCorner(RoundedCornerTreatment())
        .setTopRightCornerSize(topRightCornerRadius)
        .setBottomLeftCorner(RoundedCornerTreatment())
        .setBottomLeftCornerSize(bottomLeftCornerRadius)
        .setBottomRightCorner(RoundedCornerTreatment())
        .setBottomRightCornerSize(bottomRightCornerRadius)
        .build()

    shapeAppearanceModel = model
}

fun Dialog.close() {
    // The guard makes repeated calls harmless; open below does the same for show.
    if (this.isShowing) {
        this.dismiss()
    }
}

fun Dialog.open() {
    if (!this.isShowing) {
        this.show()
    }
}

fun Dialog.backPressBlock(block: () -> Unit) {
    // Only the back key is consumed. Other keys return false, so the dialog handles them normally.
    setOnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            block()
            true
        } else {
            false
        }
    }
}


/**
 * 校验文字超出限制后收起和查看按钮出现
 */
fun TextView.checkLineCountOver(maxCollapsedLines: Int, block: (isOver: Boolean) -> Unit) {
    //使用预览绘制回调的方式获取行数
    maxLines = Int.MAX_VALUE
    // maxLines is raised to Int.MAX_VALUE before layout so that lineCount counts the full text,
    // not an earlier limit; if block gets true, the caller must apply any collapse itself. With
    // maxCollapsedLines 3 and text that lays out in 5 lines, block receives true.
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val isOverLine = lineCount > maxCollapsedLines
            block(isOverLine)
            // 确保只在布局完成后执行一次
            viewTreeObserver.removeOnPreDrawListener(this)
            // Skipping this frame avoids drawing the uncollapsed text once. The listener is
            // already removed, so the next frame draws normally.
            return false // 返回 false，取消本次绘制
        }
    })
}

/**
 * 设置文字上下左右的小图标的宽高
 */
fun TextView.setDrawableSize(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null,
    width: Int,
    height: Int
) {
    // setCompoundDrawables uses each drawable's bounds, not its intrinsic size, so the bounds are
    // set first; all four drawables share the same width and height.
    left?.setBounds(0, 0, width, height)
    top?.setBounds(0, 0,  width, height)
    right?.setBounds(0, 0, width, height)
    bottom?.setBounds(0, 0, width, height)
    setCompoundDrawables(left,
        top,
        right,
        bottom)
}
/**
 * 设置文字上下左右的小图标的宽高
 */
fun TextView.setDrawableSize(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    width: Int,
    height: Int
) {
    // A resource id of 0 means no drawable on that side, and that side gets null.
    setDrawableSize(left = if (left == 0) null else ContextCompat.getDrawable(context, left),
        top = if (top == 0) null else ContextCompat.getDrawable(context, top),
        right = if (right == 0) null else ContextCompat.getDrawable(context, right),
        bottom = if (bottom == 0) null else ContextCompat.getDrawable(context, bottom),
        width,height)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** 输入框文字变化的流，先发出当前文字 */
fun EditText.textChangeFlow(): Flow<String> = callbackFlow {
    // doAfterTextChanged returns the watcher it registers; keeping it lets awaitClose remove the
    // watcher when the collector is cancelled. trySend does not suspend, so the text callback
    // never blocks the UI thread.
    val watcher = doAfterTextChanged { trySend(it?.toString().orEmpty()) }
    // The current text is sent right after the watcher is registered, so the first value a
    // collector gets is the text at the start of collection.
    trySend(text.toString())
    awaitClose { removeTextChangedListener(watcher) }
}

