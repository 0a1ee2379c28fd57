/*
 * Shows the outcome of a popularity authentication step, reading authStep from an
 * AuthPopularityViewModel held in the BaseApp store. onCreateView inflates the binding, sets dark
 * status-bar text, then chooses the image, title, tip and button handlers per step. Steps 0, 3 and
 * 4 finish the page from the bottom button or title back button. Step 1 calls back() from both to
 * allow a retry, and step 2 hides the bottom button. Steps 0, 2, 3 and 4 also call
 * backEventToFinish, and step 3 sets avatarChecked on the shared view model. onDestroyView clears
 * the binding.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.R as CommonR
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.backEventToFinish
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthPopularityResultBinding
import com.weldaren.cpfate.module_personal.vm.AuthPopularityViewModel

//流程结果页面
class AuthPopularityResultFragment : BaseFragment() {
    private var _binding: ModulePersonalFragmentAuthPopularityResultBinding? = null

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    // The view model lives in the application's store, shared across pages
    private val viewModelLazy = ViewModelLazy(AuthPopularityViewModel::class, {
        ((requireActivity().application as? BaseApp)
            ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")).viewModelStore
    }, {
        // AndroidViewModelFactory needs an Application, so the same BaseApp cast is repeated here
        // and throws IllegalStateException if the application is not a BaseApp.
        ViewModelProvider.AndroidViewModelFactory.getInstance(
            (requireActivity().application as? BaseApp)
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
        )
    })

    private val viewModel by viewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ModulePersonalFragmentAuthPopularityResultBinding.inflate(inflater, container, false)
        val view = binding.root

        ImmersionBar.with(this)
            .statusBarDarkFont(true).init()

        // Default handler; every numbered branch below replaces it, so only an unmatched authStep
        // keeps this one.
        binding.titleLayout.btnBack.fastClick {
            finish()
        }
        // authStep is read once when the view is created, so a later change in the view model does
        // not update this page until its view is recreated.
        when (viewModel.authStep) {
            0 -> {
                binding.ivResult.setImageResource(R.mipmap.img_auth_result_success)
                binding.tvResult.text = "恭喜你！通过平台人气认证"
                binding.tvResultTip.text = ""
                binding.btnResultBottom.titleTextView.text = "好的"
                binding.btnResultBottom.fastClick {
                    finish()
                }
                binding.titleLayout.btnBack.fastClick {
                    finish()
                }
                // backEventToFinish is called in every branch except step 1.
                backEventToFinish()
            }
            1 -> {
                binding.ivResult.setImageResource(R.mipmap.img_auth_result_fail)
                binding.tvResult.text = "认证失败"
                binding.tvResultTip.text = "你的照片或视频与本人差距较大，请重新认证"
                binding.btnResultBottom.titleTextView.text = "重新认证"
                binding.btnResultBottom.fastClick {
                    // Unlike the other branches, step 1 calls back() rather than finish() on both
                    // buttons, in line with its retry label.
                    back()
                }
                binding.titleLayout.btnBack.fastClick {
                    back()
                }
            }
            2 -> {
                binding.ivResult.setImageResource(R.mipmap.img_auth_result_audit)
                binding.tvResult.setText(R.string.module_personal_auth_popularity_result_audit)
                binding.tvResultTip.text = "你的官方认证申请正在审核中，请等待平台完成审核"
                // Nothing is offered at the bottom while the review is pending; the title back
                // button and backEventToFinish are left to close the page.
                binding.btnResultBottom.visibility = View.GONE
                binding.titleLayout.btnBack.fastClick {
                    finish()
                }
                backEventToFinish()
            }
            3 -> {
                binding.ivResult.setImageResource(R.mipmap.img_auth_result_complete)
                binding.tvResult.text = "提交完成"
                binding.tvResultTip.text = "提交成功！请等待平台完成审核"
                binding.btnResultBottom.visibility = View.VISIBLE
                binding.btnResultBottom.titleTextView.text = "好的"
                // Written to the application-scoped view model, so the flag outlives this fragment
                // and any page using the same store sees it.
                viewModel.avatarChecked = true
                binding.btnResultBottom.fastClick {
                    finish()
                }
                binding.titleLayout.btnBack.fastClick {
                    finish()
                }
                backEventToFinish()
            }
            4 -> {
                binding.ivResult.setImageResource(R.mipmap.img_auth_result_fail)
                binding.tvResult.text = "认证失败"
                // The tip is built from three appended pieces. setForegroundColor styles the piece
                // appended just before it, so only the middle text (uploadedPath, or an empty
                // string when it is null) gets color_ba944e.
                binding.tvResultTip.text = SpanUtils()
                        .append("请在")
                        .append(viewModel.uploadedPath ?: "")
                        .setForegroundColor(ColorUtils.getColor(CommonR.color.color_ba944e))
                        .append("后再提交认证资料")
                        .create()
                binding.btnResultBottom.visibility = View.VISIBLE
                binding.btnResultBottom.titleTextView.text = "好的"
                binding.btnResultBottom.fastClick {
                    finish()
                }
                binding.titleLayout.btnBack.fastClick {
                    finish()
                }
                backEventToFinish()
            }

            else -> {

            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the reference is
        // dropped here to avoid holding stale views.
        _binding = null
    }

    companion object
}
