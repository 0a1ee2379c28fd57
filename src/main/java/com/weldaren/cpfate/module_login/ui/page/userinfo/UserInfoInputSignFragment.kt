/*
 * Collects the user's personal signature and one social account for a user info form, writing each
 * edit straight into the account user held by the activity-scoped UserInfoInputViewModel.
 * onCreateView wires two text watchers. It asks the application-scoped AppViewModel for the social
 * platform list, preselects a platform and converts its label into the stored social type. It also
 * sets the hint, visibility, progress and welcome text. Tapping the platform label fetches the
 * list again and opens a popup whose item clicks update both the label and the stored type. The
 * binding exists only from onCreateView until onDestroyView.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.databinding.LayoutListSocialPlatformBinding
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputSignBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel

/**
 * 功能描述：个人签名输入
 */
class UserInfoInputSignFragment : BaseFragment() {
    /**
     * Nullable so onDestroyView can drop the view tree while the fragment itself lives on.
     */
    private var binding: ModuleLoginFragmentUserInfoInputSignBinding? = null

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!
    /**
     * Scoped to the host activity, so values written here are shared with the activity's other
     * input pages and outlive this fragment's view.
     */
    private val userInfoViewModel: UserInfoInputViewModel by activityViewModels()

    // Application-scoped view model held by BaseApp
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas run lazily on first access of appViewModel, so requireActivity throws
            // if that first access happens while detached. Taking the store from the application
            // gives one AppViewModel across activities.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The Android factory built from the application lets AppViewModel receive the
            // Application when it is created.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleLoginFragmentUserInfoInputSignBinding.inflate(
            inflater,
            container, false
        )
        getBinding().signEdit.disableInputEnterAndSpace()
        getBinding().signEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The signature is stored untrimmed, unlike the social account. The counter shows
                // the raw length, e.g. "hello" gives "5/50".
                userInfoViewModel.accountUser().userSign = s.toString()
                getBinding().tvCount.text = "${s.toString().length}/50"
            }
        })

        // Adding a TextWatcher does not fire it, so the counter needs this starting value until
        // the first edit.
        getBinding().tvCount.text = "0/50"


        getBinding().socialAccountEdit.disableInputEnterAndSpace()
        getBinding().socialAccountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, and surrounding spaces are trimmed
                // before storing.
                userInfoViewModel.accountUser().socialMediaAccounts = s?.toString()?.trim() ?: ""
            }
        })


        // The label is set first because the social type is derived from its text. The first
        // platform is chosen, or the fixed fallback when the list is empty. The type is empty when
        // no improve-list bean is available.
        appViewModel.getSocialList {
            if (it.isNotEmpty()) {
                //默认第一个
                getBinding().tvSocialPlatform.text = it[0]

            } else {
                getBinding().tvSocialPlatform.text = "微信"
            }
            userInfoViewModel.accountUser().socialMediaType = appViewModel.getUserImproveListBean()?.convert2SocialValue(
                getBinding().tvSocialPlatform.text.toString().trim()
            ) ?: ""
        }


        // The list is requested again on every tap rather than reused from the default selection
        // above.
        getBinding().tvSocialPlatform.fastClick {
            appViewModel.getSocialList {
                showSocialPop(getBinding().socialAccountLayout, it)
            }
        }


        // Only the hint text changes here; optionality also sets the progress value in
        // initWelcomeText.
        if (userInfoViewModel.isSocialOptional()) {
            getBinding().socialAccountEdit.hint = "请输入您的社交账号（选填）"
        } else {
            getBinding().socialAccountEdit.hint = "请输入您的社交账号"
        }



        // Hiding the group does not stop the platform default above from writing socialMediaType
        // into the account user.
        if (SystemGlobalInfo.isHideSocial()){
            getBinding().socialAccountGroup.visibility =  View.GONE;
        }else{
            getBinding().socialAccountGroup.visibility =  View.VISIBLE;
        }

        initWelcomeText()
        return getBinding().root
    }

    private fun initWelcomeText() {
        // Progress is 80 when the social account is optional and 100 otherwise.
        userInfoViewModel.setProgress(if (userInfoViewModel.isSocialOptional()) 80 else 100)
        userInfoViewModel.setWelcomeText(getString(R.string.module_login_user_info_input_welcome))
    }

    private fun showSocialPop(view: View, strings: List<String>) {
        // A new popup is built on each call and is dismissed by an item click or an outside touch.
        val popupWindow = PopupWindow(context)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(ColorDrawable())

        val contentView =
            LayoutInflater.from(context).inflate(com.weldaren.cpfate.lib_common.R.layout.layout_list_social_platform, null)
        val location = IntArray(2)
        // The anchor's screen position places the popup at its left edge, just below it. For
        // example, an anchor at (20, 600) with height 48 shows the popup at (20, 648).
        view.getLocationOnScreen(location)
        LayoutListSocialPlatformBinding.bind(contentView).apply {
            rvList.layoutManager = LinearLayoutManager(requireContext())
            val adapter: BaseQuickAdapter<String, BaseViewHolder> =
                object : BaseQuickAdapter<String, BaseViewHolder>(com.weldaren.cpfate.lib_common.R.layout.layout_item_social_platform) {
                    // Runs on every bind, so recycled rows get a click listener for their current
                    // item.
                    override fun convert(holder: BaseViewHolder, item: String) {

                        holder.setText(R.id.tv_social_platform, item)
                        holder.getView<View>(R.id.tv_social_platform).fastClick {
                            getBinding().tvSocialPlatform.text = item
                            // This uses the same conversion as the default selection, which keeps
                            // the stored type matching the visible label.
                            userInfoViewModel.accountUser().socialMediaType = appViewModel.getUserImproveListBean()?.convert2SocialValue(item) ?: ""
                            popupWindow.dismiss()
                        }
                    }
                }
            rvList.divider {
                setDivider(1, true)
                setOrientation(DividerOrientation.HORIZONTAL)
                setColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_eaeaea))
                setMargin(15, 13, true)
            }

            adapter.setList(strings)
            rvList.adapter = adapter
        }


        // 设置弹框的View
        popupWindow.contentView = contentView
        // NO_GRAVITY makes the x and y values absolute offsets from the screen's top-left corner.
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            location[0],
            location[1] + view.height
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the retained fragment does not hold the destroyed layout.
        binding = null
    }
}
