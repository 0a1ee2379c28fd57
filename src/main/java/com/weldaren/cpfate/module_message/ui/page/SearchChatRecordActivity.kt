/*
 * Hosts a chat record search screen, where the text in the search view is passed to
 * SearchChatRecordViewModel after every edit and the cancel button closes the activity. accId
 * arrives as the routed extra "key_acc_id", and initData copies it into the view model's
 * searchKeyword. The top spacer is sized to the status bar height plus 15dp, so the search view
 * sits below the status bar.
 */
package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.BarUtils
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.module_message.databinding.ModuleMessageActivitySearchChatRecordBinding
import com.weldaren.cpfate.module_message.vm.SearchChatRecordViewModel

class SearchChatRecordActivity : ViewBindingActivity<ModuleMessageActivitySearchChatRecordBinding>() {

    /**
     * Set from the "key_acc_id" extra by ARouter. It keeps the empty-string default when nothing
     * is injected.
     */
    @Autowired(name = "key_acc_id")
    @JvmField
    var accId: String = ""

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleMessageActivitySearchChatRecordBinding {
        return ModuleMessageActivitySearchChatRecordBinding.inflate(layoutInflater)
    }

    private val chatRecordViewModel by viewModels<SearchChatRecordViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            topView.layoutParams = topView.layoutParams.apply {
                height = BarUtils.getStatusBarHeight() + 15.dp
            }

            simpleSearchView.apply {
                mTvCancel.fastClick {
                    finish()
                }


                mEtSearch.addTextChangedListener(object:TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Only the final text after each change is used, and the other two callbacks
                    // are left empty. Every edit, including clearing the box, sends the new text,
                    // which may be an empty string.
                    override fun afterTextChanged(s: Editable?) {
                        chatRecordViewModel.apply {
                            updateKeyword(s.toString())
                        }

                    }

                })
                addObserver(this@SearchChatRecordActivity)
            }

        }
    }



    /**
     * searchKeyword starts with the routed account id, which is separate from the typed text sent
     * through updateKeyword.
     */
    override fun initData() {
        chatRecordViewModel.searchKeyword = accId
    }
}
