/*
 * Builds the about screen: a back button, a list of rows from AboutUsViewModel and a label with
 * the app name and version. initView sets up the RecyclerView, creates the adapter and maps row
 * clicks by position. initData then fills that adapter, so it relies on initView having assigned
 * the lateinit mAdapter first; otherwise the access throws. Rows 0 to 2 open web pages in
 * WebActivity, and row 3 starts an update check with a callback that shows a toast.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AppUpdateHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAboutUsBinding
import com.weldaren.cpfate.module_personal.vm.AboutUsViewModel

class AboutUsFragment : ViewBindingFragment<ModulePersonalFragmentAboutUsBinding>() {

    private val viewModel: AboutUsViewModel by viewModels()

    // Application-scoped ViewModel, stored in the BaseApp's ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // The lazy value is resolved on first access. requireActivity throws if the fragment
            // is not attached, and an application that is not a BaseApp fails the safe cast and
            // throws here.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    private lateinit var mAdapter: BaseQuickAdapter<AboutUsBean, BaseViewHolder>

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAboutUsBinding {
        return  ModulePersonalFragmentAboutUsBinding.inflate(inflater)
    }

    /**
     * One list row, with text for the left and right text views; both default to empty strings.
     */
    data class AboutUsBean(
        val leftText: String = "",
        val rightText: String = ""
    )

    override fun initView(savedInstanceState: Bundle?) {
        (mBinding as ModulePersonalFragmentAboutUsBinding).titleLayout.btnBack.fastClick { back() }
        val rvList = (mBinding as ModulePersonalFragmentAboutUsBinding).rvList
        rvList.removeAnimator()
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.divider {
            setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8))
            setDivider(1, true)
            setMargin(26, 26, true)
            orientation = DividerOrientation.HORIZONTAL
            setEndVisible(true)
        }
        /**
         * The adapter binds each AboutUsBean to the item layout by setting both text views in
         * convert.
         */
        mAdapter = object : BaseQuickAdapter<AboutUsBean, BaseViewHolder>(
            R.layout.module_personal_item_about_us
        ) {
            override fun convert(holder: BaseViewHolder, item: AboutUsBean) {
                holder.setText(R.id.tv_left_text, item.leftText)
                holder.setText(R.id.tv_right_text, item.rightText)
            }
        }
        /**
         * Actions are chosen by adapter position alone, so they depend on the order of the rows
         * returned by buildItems; a click on any position above 3 does nothing.
         */
        mAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> WebActivity.open(
                    "https://api.app.example/html/userstandard.html",
                    "平台使用规范"
                )
                1 -> WebActivity.open(
                    "https://api.app.example/html/useragreement.html",
                    "平台使用协议"
                )
                2 -> WebActivity.open(
                    "https://api.app.example/html/userprivacy.html",
                    "用户隐私政策"
                )
                3 -> {
                    // A new AppUpdateHelper is created for each click on this row, and the toast
                    // is passed in as the checkUpdate callback.
                    AppUpdateHelper(requireActivity()).checkUpdate {
                        "已是最新版本".showToast()
                    }
                }
            }
        }
        rvList.adapter = mAdapter
        (mBinding as ModulePersonalFragmentAboutUsBinding).tvVersion.text = "${AppUtils.getAppName()}V${AppUtils.getAppVersionName()}"
    }

    override fun initData() {
        // setList replaces the adapter's whole data set with the rows built by the view model.
        mAdapter.setList(viewModel.buildItems())
    }
}
