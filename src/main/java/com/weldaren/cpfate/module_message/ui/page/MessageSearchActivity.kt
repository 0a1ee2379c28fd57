/*
 * Runs a message search screen whose keyword comes from a text field and whose scope is picked
 * from a chooser. Text changes are debounced and passed to SearchTextEmitter, which stores the
 * keyword on MessageSearchViewModel and calls search on each emission. The two chooser buttons set
 * the view model's searchType, hide the chooser and change the field's hint. The emitter reads
 * searchType to decide whether the chooser shows again.
 */
package com.weldaren.cpfate.module_message.ui.page

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.BarUtils
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.textChangeFlow
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_message.databinding.ModuleMessageActivityMessageSearchBinding
import com.weldaren.cpfate.module_message.entity.MessageSearchType
import com.weldaren.cpfate.module_message.vm.MessageSearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

class MessageSearchActivity : ViewBindingActivity<ViewBinding>() {
    private val viewModel: MessageSearchViewModel by viewModels()

    /**
     * The cast holds because getViewBinding inflates this binding type for mBinding.
     */
    private val binding: ModuleMessageActivityMessageSearchBinding
        get() = mBinding as ModuleMessageActivityMessageSearchBinding

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleMessageActivityMessageSearchBinding {
        return ModuleMessageActivityMessageSearchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            topView.updateLayoutParams<ViewGroup.LayoutParams> {
                height = BarUtils.getStatusBarHeight() + 15.dp
            }
            simpleSearchView.apply {
                mTvCancel.fastClick {
                    finish()
                }
                addObserver(this@MessageSearchActivity)
                mEtSearch.disableInputEnterAndSpace()
                scopeWithLife {
                    // Debounce means a value reaches the emitter only after 500 ms with no further
                    // change, so typing "abc" quickly gives one search for "abc" rather than
                    // three.
                    mEtSearch.textChangeFlow()
                        .debounce(500L)
                        .collect(SearchTextEmitter())
                }
            }

            tvContact.fastClick {
                // Once a type is picked, searchType is no longer All, so clearing the input does
                // not bring the chooser back.
                viewModel.searchType = MessageSearchType.Contact
                llChooseType.isGone = true
                simpleSearchView.mEtSearch.hint = "搜索联系人"
            }
            tvChatRecord.fastClick {
                viewModel.searchType = MessageSearchType.ChatRecord
                llChooseType.isGone = true
                simpleSearchView.mEtSearch.hint = "搜索聊天记录"
            }
        }
    }

    override fun initData() {
    }

    private inner class SearchTextEmitter : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // The type chooser stays visible only while the input is empty and no type has been picked
            binding.llChooseType.isGone =
                !(value.isEmpty() && viewModel.searchType == MessageSearchType.All)
            // The keyword is set before search is called, so the view model holds this emission's
            // value when search runs.
            viewModel.searchKeyword = value
            viewModel.search()
        }
    }
}
