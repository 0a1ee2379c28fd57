/*
 * Plays a gift effect. onCreate reads the image path from the "key_gift_path" extra, or uses an
 * empty string if it is absent, and loads that path into ivGift under a black navigation bar.
 * onResume then launches a BuildScope coroutine that starts dialog_model_in on the image, waits
 * one second, cancels the animation and finishes the activity.
 */
package com.weldaren.cpfate.lib_common.page.gift

import android.app.Activity
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogGiftEffectsBinding
import com.weldaren.cpfate.lib_core.http.scope.BuildScope
import com.weldaren.cpfate.lib_core.utils.load
import kotlinx.coroutines.delay

/**
 * 礼物特材播放效果
 */
class GiftEffectActivity : Activity() {
    private lateinit var mBinding: DialogGiftEffectsBinding
    private var dismissJob: BuildScope? = null
    var giftPath: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        giftPath = intent?.getStringExtra("key_gift_path") ?: ""
        mBinding = DialogGiftEffectsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).navigationBarColor(R.color.color_000000).init()
        mBinding.ivGift.load(giftPath)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the foreground starts a new one-second timer
        // and replaces the reference held in dismissJob.
        dismissJob = BuildScope().launch {
            val animation = AnimationUtils.loadAnimation(this@GiftEffectActivity, R.anim.dialog_model_in)
            mBinding.ivGift.animation = animation
            animation.start()
            delay(1 * 1000)
            animation.cancel()
            finish()
        }
    }

    private fun loadAnimationFromAssets() {

    }

    private fun loadAnimationFromRemote(url: String) {

    }
}
