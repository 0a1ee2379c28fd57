package com.weldaren.cpfate.lib_common.widget.floatingview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.weldaren.cpfate.lib_common.databinding.EnFloatingViewBinding

/**
 * One floating image; FloatingView creates it per tag and places it with the caller's layout
 * params.
 */
class EnFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = EnFloatingViewBinding.inflate(LayoutInflater.from(context), this, false)

    val iconImage: ImageView
        get() = binding.icon

    init {
        // The icon fills the size the caller gives this view.
        binding.icon.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
