/*
 * Shows a loader while fetching the current user's account appeal, then navigates to the appeal
 * form or the appeal result screen depending on whether the fetched appeal has content. initData
 * starts the request inside scopeWithLife: the success branch only picks a destination, and the
 * fail/error branch swaps the state layout to its error view.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.navigation.navOptions
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountAppealLoadingBinding
import com.weldaren.cpfate.module_personal.vm.AppealViewModel

/**
 * @desc   : 申诉申请状态
 */
class AccountAppealLoadingFragment :
    ViewBindingFragment<ModulePersonalFragmentAccountAppealLoadingBinding>() {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access in
     * initData.
     */
    private val viewModel: AppealViewModel by viewModels()

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountAppealLoadingBinding =
        ModulePersonalFragmentAccountAppealLoadingBinding.inflate(inflater)

    override fun initData() {
        // The loader is shown before the request, and the success branch never resets it; it only
        // navigates away.
        mBinding.stateLayout.showLoading()
        scopeWithLife {
            viewModel
                .fetchAppeal(AccountHelper.userId).asChain()
                .onSuccess {
                    // No appeal yet, or an empty one: open the appeal form; otherwise show its result
                    if (it.data == null) {
                        go(
                            R.id.accountComplaintFreezeFragment,
                            navOptions = navOptions {
                                // Setting all four animations to 0 means no animation, so the
                                // loader switches straight to the next screen and back again.
                                anim {
                                    enter = 0
                                    exit = 0
                                    popEnter = 0
                                    popExit = 0
                                }
                            }
                        )
                    } else if (it.data?.appealContent.isNullOrEmpty()) {
                        // This branch covers a record whose appealContent is null or "", and it
                        // uses the same form destination as the branch above.
                        go(
                            R.id.accountComplaintFreezeFragment,
                            navOptions = navOptions {
                                anim {
                                    enter = 0
                                    exit = 0
                                    popEnter = 0
                                    popExit = 0
                                }
                            }
                        )
                    } else {
                        // Any non-empty appealContent, even a single character, leads to the
                        // result screen.
                        go(
                            R.id.accountComplaintFreezeResultFragment,
                            navOptions = navOptions {
                                anim {
                                    enter = 0
                                    exit = 0
                                    popEnter = 0
                                    popExit = 0
                                }
                            }
                        )
                    }
                }
                .onFailOrError {
                    // On failure the user stays on this screen with the error view, and no retry
                    // is started here.
                    mBinding.stateLayout.showError()
                }
                .action()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
