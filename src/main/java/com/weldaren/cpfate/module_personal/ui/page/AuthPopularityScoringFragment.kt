/*
 * Runs the waiting screen of the popularity scoring check. It starts a ticking countdown with
 * cycling dots and a scan line that moves back and forth. It also asks the activity-scoped
 * AuthRealViewModel for a score. A non-null score is stored on the shared view model and the user
 * is sent to the result destination. An empty or failed result stops the ticker and shows a
 * blocking dialog. The viewDestroyed flag is the ticker's shared stop signal: it is cleared when a
 * view is built and set on view destruction or when an error is shown.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.dealBackEvent
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthPopularityScoringBinding
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 人气真人检测 - 检测打分中
 */
class AuthPopularityScoringFragment : BaseFragment() {

    private var binding: ModulePersonalFragmentAuthPopularityScoringBinding? = null
    /**
     * Scoped to the activity, so the scoreInfo and state written here are shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<AuthRealViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ModulePersonalFragmentAuthPopularityScoringBinding.inflate(inflater, container, false)
        val root = mBinding.root
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        mBinding.titleLayout.run {
            btnBack.fastClick {
                // Resets the shared view model state before navigating back, the same way the
                // error dialog's button does.
                viewModel.resetState()
                back()
            }
            btnBack.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_back_white)
        }
        mBinding.ivAvatar.load(viewModel.realName)
        viewModel.avatarUrl?.also { url ->
            mBinding.blurBackground.loadBlurImage(url)
        }
        mBinding.tvChecking.setText("人气检测中")
        // Shows the starting value before the first tick; countdown is a fragment field, so it
        // keeps its last value across views.
        mBinding.tvDownTime.setText("${countdown}s")
        // Cleared here because the flag lives on the fragment and may still be true from an
        // earlier view or error; without this, the ticker would exit on its first run.
        viewDestroyed = false
        // post queues the first tick, and each tick then re-posts itself.
        mBinding.tvDownTime.post(timeChangeTask)
        startScanAnimation()
        dealBackEvent(R.id.authPopularityScoreFragment)
        initData()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set before removing callbacks so that any tick that still runs returns at once.
        viewDestroyed = true
        mBinding.tvDownTime.removeCallbacks(timeChangeTask)
        binding = null
        LogUtils.d("binding销毁了。。。。。")
    }

    private var viewDestroyed = false

    /**
     * Seconds shown by the ticker; it counts 5 down to 0 and then wraps.
     */
    private var countdown = 6
    private val timeChangeTask by lazy {
        object : Runnable {
            override fun run() {
                // 视图已销毁或检测失败后不再处理
                if (viewDestroyed) return
                // Trace from 6: ticks show 5s/.., 4s/..., 3s/., 2s/.., 1s/..., 0s/. and the next
                // tick resets 0 to 6 and shows 5s again, so the cycle never ends by itself.
                if (countdown == 0) {
                    countdown = 6
                }
                countdown--
                LogUtils.d("task 执行了。。。")
                when(countdown % 3) {
                    0 -> {
                        binding?.tvCheckingDot?.setText(".")
                    }

                    1 -> {
                        binding?.tvCheckingDot?.setText("...")
                    }

                    2 -> {
                        binding?.tvCheckingDot?.setText("..")
                    }
                }
                binding?.tvDownTime?.setText("${countdown}s")
                // Re-posts every 1100 ms until viewDestroyed is true or the callbacks are removed;
                // if binding is null, nothing is re-posted and the chain ends without throwing.
                binding?.tvDownTime?.postDelayed(this, 1100)

            }
        }
    }


    /**
     * Throws if used while binding is null, before onCreateView or after onDestroyView, which is
     * why the ticker reads binding instead.
     */
    private val mBinding get() = binding!!

    private fun initData() {
        scopeWithLife {
            viewModel.fetchScore(viewModel.realName)
                .asChain()
                .onSuccess {
                    val scoreBean = it.data
                    // A success without data is handled as a failure: the ticker stops and a
                    // dialog is shown, but state is reset only when the dialog button is pressed.
                    if (scoreBean != null) {
                        viewModel.scoreInfo = scoreBean
                        go(R.id.authPopularityScoreResultFragment)
                    } else {
                        viewDestroyed = true
                        showErrorDialog("检测失败，请稍后重试")
                    }

                }.onFailOrError {
                    LogUtils.d("请求结束了。。。。。")
                    // A code of -1 is handled as a cancelled request and ends here, with no dialog
                    // and no state reset.
                    if (it.code == -1) {
                        LogUtils.d("请求主动取消了。。。。。")
                        return@onFailOrError
                    }
                    // In any other failure, the scan line and the ticker are stopped and the view
                    // model state is reset at once.
                    mBinding.ivScanLine.animation.cancel()
                    LogUtils.d("mbinding存在。。。。。")
                    viewDestroyed = true
                    showErrorDialog(it.msg.orEmpty())
                    viewModel.resetState()

                }.action()

        }

    }

    /**
     * The dialog cannot be dismissed by an outside touch or by back, so its right button, which
     * resets state and navigates back, is the only way out.
     */
    private fun showErrorDialog(s: String) {
        mBinding.ivScanLine.clearAnimation()
        SimpleDialog(
            requireContext(),
            SimpleDialog.SimpleBean(s, rightText = "好的，知道了", canceledOnTouchOutside = false, cancelable = false),
            true,
            onRightClick = {
                viewModel.resetState()
                back()
            }).show()
    }

    /**
     * Builds two 1500 ms linear vertical legs. The first moves from 47 dp above the line's
     * position down by one parent height, and the second moves back. Each leg's end listener
     * attaches the other leg, swaps the line image and starts it, so the two legs alternate.
     */
    private fun startScanAnimation() {
        val scanUp = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f - AutoSizeUtils.dp2px(context, 47f),
            Animation.RELATIVE_TO_PARENT, 1f
        ).apply {
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
            duration = 1500L
            // fillAfter keeps the line at its end position until the listener attaches the next
            // leg.
            fillAfter = true
            isFillEnabled = true
        }
        val scanUpReverse = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.ABSOLUTE, 0f - AutoSizeUtils.dp2px(context, 47f)

        ).apply {
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
            duration = 1500L
            fillAfter = true
            isFillEnabled = true
        }
        scanUp.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding.ivScanLine.animation = scanUpReverse
                mBinding.ivScanLine.setImageResource(R.mipmap.module_personal_img_scan_line_bottom)
                mBinding.ivScanLine.animation.start()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        scanUpReverse.setAnimationListener(object :Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding.ivScanLine.animation = scanUp
                mBinding.ivScanLine.setImageResource(R.mipmap.module_personal_img_scan_line_top)
                mBinding.ivScanLine.animation.start()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        // Only the first leg is attached; with no start time set, it begins on the view's next
        // draw, and the listeners take over from there.
        mBinding.ivScanLine.animation = scanUp

    }

}
