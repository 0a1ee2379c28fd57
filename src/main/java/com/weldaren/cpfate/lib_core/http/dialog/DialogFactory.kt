/*
 * Builds two loading dialogs from layout resources. Each shows a frame-animation image and an
 * optional message over a transparent, undimmed window that the user cannot cancel. The first sets
 * its animation in code and starts it later. The second uses the layout's own drawable, starts it
 * at once and stops it on dismiss. Callers show and dismiss the returned dialog.
 */
package com.weldaren.cpfate.lib_core.http.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.weldaren.cpfate.lib_core.R

/**
 * 创建的Dialog，统一在这里集中
 */
object DialogFactory {

    fun getLoadingDialog(act: Activity, msg: String? = null): AlertDialog {
        val context = act
        val inflate = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null)
        val msgView = inflate.findViewById<TextView>(R.id.dialog_text)
        val lottie = inflate.findViewById<ImageView>(R.id.lottie)
        lottie.setImageResource(R.drawable.animation_loading)
        // The start is posted to the view's queue, so it runs after this method returns, and the
        // cast requires animation_loading to be an AnimationDrawable.
        lottie.post {
            val drawable = lottie.drawable as AnimationDrawable
            drawable.start()
        }
        val content = msg ?: ""
        // The text stays hidden unless the message has non-whitespace content, so "  " is not
        // shown.
        msgView.visibility = View.GONE
        if (content.isNotBlank() && msgView != null) {
            msgView.text = content
            msgView.visibility = View.VISIBLE
        }

        val builder = AlertDialog.Builder(context)
        builder.setView(inflate)
        builder.setCancelable(false)

        // Because the dialog cannot be cancelled by the back button or by touches outside it, only
        // code can dismiss it.
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun getBlackLoadingDialog(act: Activity, msg: String? = null): AlertDialog {
        val context = act
        val inflate = LayoutInflater.from(context).inflate(R.layout.avatar_upload_loading_dialog, null)
        val msgView = inflate.findViewById<TextView>(R.id.dialog_text)
        val lottie = inflate.findViewById<ImageView>(R.id.lottie)
        val drawable = lottie.drawable as AnimationDrawable
        drawable.start()
        // Only null or empty hides the text here, so a message such as "  " is still shown.
        msgView.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        msgView.text = msg

        val builder = AlertDialog.Builder(context)
        builder.setView(inflate)
        builder.setCancelable(false)

        return builder.create().apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The captured drawable is stopped on dismiss so its animation does not keep running.
            setOnDismissListener {
                drawable.stop()
            }
        }
    }
}
