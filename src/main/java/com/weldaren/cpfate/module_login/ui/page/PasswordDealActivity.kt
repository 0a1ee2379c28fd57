/*
 * Host screen for the password flows. It reads type and mobile, which the generated injector sets
 * from the launching intent. It uses type to pick which fragment starts the shared password
 * navigation graph inside the pwd_fragment container. Only the forget branch also changes the
 * title and passes the mobile number on as a navigation argument.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.setGraph
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginActivityPasswordDealBinding

/**
 * 使用settingOrForgetPwdActivity替代
 */
@Deprecated(message = "use settingOrForgetPwdActivity")
class PasswordDealActivity: ViewBindingActivity<ViewBinding>() {

    companion object {

    }

    /**
     * JvmField exposes plain public fields so that the injector can assign them directly. The
     * default of -1 matches no branch in initView.
     */
    @JvmField
    var type = -1

    @JvmField
    var mobile = ""

    private val binding get() = mBinding as ModuleLoginActivityPasswordDealBinding

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.btnBack.fastClick {
            onBackPressed()
        }

        // Any value other than 0, 1 or 2, including the default -1, sets no graph, so this method
        // gives the container no start fragment.
        when (type) {
            0 -> {
                //"设置密码"
                setGraph(
                    R.id.pwd_fragment,
                    R.id.pwdSettingStep1Fragment,
                    R.navigation.module_login_navigation_pwd_deal
                )
            }
            1 -> {
                //"忘记密码"
                binding.titleView.tvTitle.text = resources.getString(com.weldaren.cpfate.lib_common.R.string.forget_password)
                setGraph(
                    R.id.pwd_fragment,
                    R.id.pwdForgetFragment,
                    R.navigation.module_login_navigation_pwd_deal, Bundle().apply {
                        // The bundle reaches the start destination under the key "mobile". If no
                        // number was routed in, that destination receives an empty string.
                        putString("mobile", mobile)
                    }.also { LogUtils.d("mobile:$mobile")}
                )
            }
            2 -> {
                //"修改密码"
                setGraph(
                    R.id.pwd_fragment,
                    R.id.pwdUpdateFragment,
                    R.navigation.module_login_navigation_pwd_deal
                )
            }
        }
    }

    override fun initData() {

    }

    /**
     * This binding is returned through getViewBinding, which keeps the cast in the binding getter
     * valid.
     */
    fun inflateBinding(layoutInflater: LayoutInflater): ModuleLoginActivityPasswordDealBinding {
        return ModuleLoginActivityPasswordDealBinding.inflate(layoutInflater)
    }
}
