/*
 * Shows the user's own dynamic list. It sets up a title bar with a back button and a create
 * button, hosts a StandardDynamicListFragment in the fragment container, and scrolls that list to
 * the top when a bus event arrives. The create button first runs a penalty check through the
 * application-wide AppViewModel. It navigates to the create screen only when the check succeeds.
 * The listFragment field is assigned in initView and read by the observer set up in initData.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.module_dynamic.R as DynamicR
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityDynamicList2Binding

class DynamicList2Activity : ViewBindingActivity<ViewBinding>() {

    private lateinit var listFragment : StandardDynamicListFragment

    // Application-scoped view model, shared through BaseApp's ViewModelStore
    private val viewModel : AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas repeat the BaseApp cast because ViewModelLazy calls them only on first
            // access of viewModel; before the application is attached, that access throws
            // IllegalStateException.
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(layoutInflater: LayoutInflater): ModuleDynamicActivityDynamicList2Binding {
        return ModuleDynamicActivityDynamicList2Binding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // mBinding is typed as plain ViewBinding, so the cast relies on getViewBinding having
        // produced this binding class.
        val binding = mBinding as ModuleDynamicActivityDynamicList2Binding
        binding.root.setBackgroundResource(R.color.color_f5f5f5)

        binding.titleLayout.setBackgroundResource(R.color.color_ffffff)
        binding.titleLayout.tvTitle.text = resources.getString(R.string.mine_dynamic)

        binding.titleLayout.ivRightBtn.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.img_dynamic_create)
            fastClick {
                // The first lambda runs when the check passes and opens the create route with
                // toTarget set to 0; the second receives a failure code and message.
                viewModel.checkPenalty(0,{
                    ARouter.getInstance().build("/dynamic/create/act")
                        .withInt("toTarget", 0)
                        .navigation()
                },{ code, msg ->
                    if (code == 102) {
                        // Only failure code 102 gives visible feedback, a single-button dialog
                        // showing the returned message; any other code is silently dropped.
                        val dialog = SimpleDialog(
                            this@DynamicList2Activity,
                            SimpleDialog.SimpleBean(
                                "",
                                msg,
                                "",
                                "好的，知道了"
                            ),
                            isSingle = true
                        )
                        dialog.show()
                    }
                })
            }
        }

        binding.titleLayout.btnBack.fastClick {
            finish()
        }

        listFragment = StandardDynamicListFragment.newInstance(1,refresh = true,loadMore = true, needLoading = true)
        supportFragmentManager.beginTransaction().run {
            val transaction = supportFragmentManager.beginTransaction()
            // commitNow adds the fragment synchronously, so it is attached before initView
            // returns.
            transaction.add(DynamicR.id.fragment_container,listFragment)
            transaction.commitNow()
        }
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, and each event posted under this key
        // scrolls the list back to the top.
        LiveEventBus.get<Any>("gotoSocialMyDynamic").observe(this) {
            listFragment.scrollToTop()
        }
    }

}
