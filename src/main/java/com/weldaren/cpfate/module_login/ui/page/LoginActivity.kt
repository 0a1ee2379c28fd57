/*
 * Runs the login screen, which has a verification-code tab and a password tab held in a
 * ViewPager2, with a MagicIndicator tab strip bound to that pager. The login button passes control
 * to attemptLogin. It reads the mobile number, code and password from the activity's
 * LoginViewModel and checks them in order: mobile, then the current tab's secret, then the
 * agreement checkbox. It then calls codeLogin or pwdLogin inside scopeWithDialog. A successful
 * response stores the user and token, routes onward and finishes the screen, while result code 3
 * routes to the freeze page. A keyboard observer hides the agreement row while the keyboard takes
 * space, and any tab switch clears the agreement checkbox.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.ViewPagerHelper
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginActivityLoginBinding
import com.weldaren.cpfate.module_login.ui.vm.LoginViewModel
import com.weldaren.cpfate.module_login.utils.AccountViolationDialog
import com.weldaren.cpfate.module_login.widget.GradientLinePagerIndicator
import com.weldaren.cpfate.module_login.widget.ScaleTransitionPagerTitleView2
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlin.math.abs

class LoginActivity : ViewBindingActivity<ModuleLoginActivityLoginBinding>() {

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleLoginActivityLoginBinding {
        return ModuleLoginActivityLoginBinding.inflate(layoutInflater)
    }

    @JvmField
    @Autowired(name = "key_check_privacy")
    var checkPrivacy = false

    /**
     * Scoped to this activity, and attemptLogin reads each input through the .value of the holders
     * this view model returns.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Every view access in this class goes through this cast of the base class's binding.
     */
    private fun bindingOf() = mBinding as ModuleLoginActivityLoginBinding

    /**
     * Assigned in initViewPager, which initView runs before any listener can reach the pager.
     */
    private lateinit var fragments:List<Fragment>
    /**
     * Its size sets how many tabs the strip draws, and its order must match the fragments list,
     * with index 0 as the code tab and index 1 as the password tab.
     */
    private val titles: List<String> by lazy {
        ArrayList<String>().apply {
            addAll(resources.getStringArray(R.array.module_login_login_tab))
        }
    }
    private val freezeDialog:SimpleDialog by lazy {
        AccountViolationDialog.createViolationDialog(this@LoginActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this@LoginActivity)
            .transparentStatusBar()
            .init()

        initViewPager()

        initListeners()

        initKeyboardListener()
    }

    /**
     * Restores the agreement tick from the MMKV key agreementIsChecked, and defaults to unchecked
     * when the key is absent.
     */
    override fun initData() {
        if(MMKVUtil.getBoolean("agreementIsChecked",false)){
            bindingOf().privacyCheckBox.isChecked = true
        }
    }


    private fun initListeners() {
        bindingOf().privacyCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreementChecked(buttonView,isChecked)
        }

        bindingOf().backButton.fastClick {
            finish()
        }

        // Focus moves to the root first, so no input field keeps focus while validation and the
        // request run.
        bindingOf().loginButton.fastClick {
            bindingOf().rootLayout.requestFocus()
            attemptLogin()
        }

        // Tapping empty space closes the soft keyboard and pulls focus away from the inputs.
        bindingOf().rootLayout.fastClick {
            razerdp.util.KeyboardUtils.close(bindingOf().rootLayout)
            bindingOf().rootLayout.requestFocus()
        }
        // Both agreement links close the keyboard before WebActivity opens, so it does not stay up
        // over the web page.
        bindingOf().userAgreementBtn.fastClick {
            razerdp.util.KeyboardUtils.close(bindingOf().rootLayout)
            bindingOf().rootLayout.requestFocus()
            val title=resources.getString(com.weldaren.cpfate.lib_common.R.string.user_agreement)
            WebActivity.open("https://api.login-app.example/html/useragreement.html",title,true)
        }
        bindingOf().privacyAgreementBtn.fastClick {
            razerdp.util.KeyboardUtils.close(bindingOf().rootLayout)
            bindingOf().rootLayout.requestFocus()
            val title=resources.getString(com.weldaren.cpfate.lib_common.R.string.privacy_agreement)
            WebActivity.open("https://api.login-app.example/html/userprivacy.html",title,true)
        }

        // Every tab change unchecks the agreement, so the user must tick it again on each tab
        // before attemptLogin accepts it.
        bindingOf().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bindingOf().privacyCheckBox.isChecked = false
            }
        })
    }

    /**
     * Only closes the keyboard; attemptLogin reads the checkbox state straight from the view
     * rather than from here.
     */
    private fun onAgreementChecked(buttonView: CompoundButton,isChecked:Boolean) {
        razerdp.util.KeyboardUtils.close(bindingOf().rootLayout)
        bindingOf().rootLayout.requestFocus()
    }

    private fun initKeyboardListener() {
        razerdp.util.KeyboardUtils.observerKeyboardChange(this) { rect, isOpen ->
            this@LoginActivity.onKeyboardChanged(rect,isOpen)
        }
    }

    /**
     * Visibility depends only on the rect's height, not on isOpen: for example, top 1500 and
     * bottom 2340 give 840, so the agreement row hides, while a zero-height rect shows it again.
     * Opening also scrolls the form down by a large fixed offset.
     */
    private fun onKeyboardChanged(rect: Rect, isOpen: Boolean) {
        val keyboardHeight:Int = abs(rect.bottom - rect.top)
        if(isOpen){  // 键盘弹起
            bindingOf().scrollView.scrollTo(0,2000)
            if(keyboardHeight <= 0){
                bindingOf().privacyCheckBox.isVisible = true
                bindingOf().userAgreementBtn.isVisible = true
                bindingOf().andText.isVisible = true
                bindingOf().privacyAgreementBtn.isVisible = true
            }else{
                bindingOf().privacyCheckBox.isVisible = false
                bindingOf().userAgreementBtn.isVisible = false
                bindingOf().andText.isVisible = false
                bindingOf().privacyAgreementBtn.isVisible = false
            }
        }else{  // 键盘收起
            if(keyboardHeight <= 0){
                bindingOf().privacyCheckBox.isVisible = true
                bindingOf().userAgreementBtn.isVisible = true
                bindingOf().andText.isVisible = true
                bindingOf().privacyAgreementBtn.isVisible = true
            }else{
                bindingOf().privacyCheckBox.isVisible = false
                bindingOf().userAgreementBtn.isVisible = false
                bindingOf().andText.isVisible = false
                bindingOf().privacyAgreementBtn.isVisible = false
            }
        }
    }

    /**
     * Stops at the first failed check with a toast and sends nothing. Example: a null mobile value
     * becomes the text "null", which isMobileExact rejects.
     */
    private fun attemptLogin(){
        // 验证手机号码
        if(!RegexUtils.isMobileExact(CommonUtils.deleteSpaceEdit(viewModel.getMobile().value.toString()," "))){
            resources.getString(com.weldaren.cpfate.lib_common.R.string.login_tip).showToast()
            return
        }

        // 验证码/密码输入
        when(bindingOf().viewPager.currentItem){
            // Tab 0 needs a verification code, and any other tab index needs a password.
            0 -> {
                if(viewModel.getVerifyCode().value.isNullOrEmpty()){
                    resources.getString(com.weldaren.cpfate.lib_common.R.string.code_input_tip).showToast()
                    return
                }
            }
            else -> {
                if(viewModel.getPassword().value.isNullOrEmpty()){
                    "请输入密码".showToast()
                    return
                }
            }
        }

        // 勾选协议
        if(!bindingOf().privacyCheckBox.isChecked){
            "请仔细阅读并同意协议".showToast()
            return
        }

        // The current tab picks the request, and the mobile number is normalised again the same
        // way it was validated.
        if(bindingOf().viewPager.currentItem==0){
            codeLogin(
                CommonUtils.deleteSpaceEdit(viewModel.getMobile().value.toString()," "),
                viewModel.getVerifyCode().value
            )
        }else{
            pwdLogin(
                CommonUtils.deleteSpaceEdit(viewModel.getMobile().value.toString()," "),
                viewModel.getPassword().value
            )
        }

    }

    /**
     * The !! operators rely on attemptLogin: it has already rejected an empty code, and the mobile
     * comes from toString, which never yields null.
     */
    private fun codeLogin(mobile:String?,code:String?){
        this@LoginActivity.scopeWithDialog{
            // This code tab calls loginWithPassword with the code first and the mobile second.
            viewModel.loginWithPassword(code!!,mobile!!).asChain()
                .onSuccess {
                    // A success whose data is null does nothing, so the screen stays open with no
                    // message.
                    it.data?.let {
                        AccountHelper.saveAccountUserInfo(it)// 保存用户信息
                        AccountHelper.saveToken(it.loginToken)// 保存token
                        // needUserImprove sends the user to the profile-input page first;
                        // otherwise the main page opens with is_force_login_im set to true.
                        if(it.needUserImprove){
                            ARouter.getInstance().build("/login/user/info/input/act").navigation()
                        }else{
                            ARouter.getInstance().build("/root/main/act")
                                .withBoolean("is_force_login_im",true)
                                .navigation()
                        }
                        // Finishing after navigation keeps Back from returning to the login
                        // screen.
                        finish()
                    }
                }
                .onFailOrError {
                    // Only code 3 gets special handling: it saves any returned user and opens the
                    // freeze complaint page. Every failure, including code 3, is logged.
                    when(it.code){
                        3 ->{   // 冻结
                            it.data.let { user ->
                                if (user != null) {
                                    AccountHelper.saveAccountUserInfo(user)// 保存用户信息
                                }
                            }
                            ARouter.getInstance().build("/personal/complaint/freeze/act").navigation()
                        }
                    }
                    LogUtils.e("code:${it.code},${it.msg}")
                }
                .action()
        }
    }

    /**
     * Mirrors codeLogin but calls loginWithAccount with the password, and it does not log
     * failures.
     */
    private fun pwdLogin(mobile:String?,pwd:String?){
        this@LoginActivity.scopeWithDialog{
            // 密码登录
            viewModel.loginWithAccount(pwd!!,mobile!!).asChain()
                .onSuccess {
                    it.data?.let {
                        AccountHelper.saveAccountUserInfo(it)// 保存用户信息
                        AccountHelper.saveToken(it.loginToken)// 保存token
                        if(it.needUserImprove){
                            ARouter.getInstance().build("/login/user/info/input/act").navigation()
                        }else{
                            ARouter.getInstance().build("/root/main/act")
                                .withBoolean("is_force_login_im",true)
                                .navigation()
                        }
                        finish()
                    }
                }
                .onFailOrError {
                    when(it.code){
                        3 ->{   // 冻结
                            it.data.let { user ->
                                if (user != null) {
                                    AccountHelper.saveAccountUserInfo(user)// 保存用户信息
                                }
                            }
                            ARouter.getInstance().build("/personal/complaint/freeze/act").navigation()
                        }
                    }
                }
                .action()
        }
    }

    /**
     * The pager gets the two fragments through CustomViewPager2FragmentAdapter, and the tab strip
     * is built on a CommonNavigator whose adapter draws one title per entry in titles.
     */
    private fun initViewPager() {
        fragments = listOf(
            MobileCodeLoginFragment.newInstance(),
            MobilePwdLoginFragment.newInstance()
        )
        val adapter = CustomViewPager2FragmentAdapter(this@LoginActivity, fragments)
        bindingOf().viewPager.setAdapter(adapter)

        val magicIndicator = bindingOf().magicIndicator
        val commonNavigator = CommonNavigator(this)

        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView2(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 23F
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_999999)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, com.weldaren.cpfate.lib_common.R.color.color_000000)
                // Setting currentItem fires onPageSelected, so tapping a tab also clears the
                // agreement checkbox.
                simplePagerTitleView.fastClick {
                    bindingOf().viewPager.currentItem = index
                }

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = GradientLinePagerIndicator(context)
                indicator.setMode(2)
                // The line width, height and offset are given in dp and converted to pixels
                // through AutoSizeUtils, so they follow that library's screen scaling.
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 38f).toFloat())
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 3f).toFloat())
                indicator.setYOffset(AutoSizeUtils.dp2px(context, 2f).toFloat())
                return indicator
            }

        }

        magicIndicator.setNavigator(commonNavigator)
        // Binds the indicator to the pager, so swiping the pages and tapping the tabs move the
        // same selection.
        ViewPagerHelper.bind(magicIndicator, bindingOf().viewPager)
    }

}
