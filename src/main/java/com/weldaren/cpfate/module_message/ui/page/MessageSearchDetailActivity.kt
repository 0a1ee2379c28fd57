/*
 * Runs a chat-record search inside a single conversation, reached through ARouter with a user
 * name, account id and starting keyword. navigateToDetail builds the route with three string
 * extras whose keys match the @Autowired fields. initData copies those fields into
 * MessageSearchViewModel as keyword, session id, session name and a single-chat search type.
 * initView sizes the top view for the status bar, prefills the search box, and reruns the search
 * on debounced text changes. onResume also runs the search.
 */
package com.weldaren.cpfate.module_message.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.lib_common.extend.textChangeFlow
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_message.databinding.ModuleMessageActivityMessageSearchDetailBinding
import com.weldaren.cpfate.module_message.entity.MessageSearchType
import com.weldaren.cpfate.module_message.vm.MessageSearchViewModel
import kotlinx.coroutines.flow.debounce

@Route(path = "/message/search/detail/act")
class MessageSearchDetailActivity :
    ViewBindingActivity<ModuleMessageActivityMessageSearchDetailBinding>() {

    companion object {

        fun navigateToDetail(userName: String, accId: String, keyword: String) {
            ARouter.getInstance().build("/message/search/detail/act")
                .withString("userName", userName)
                .withString("accId", accId)
                .withString("keyword", keyword)
                .navigation()
        }

    }

    /**
     * Stays an empty string if the route supplies no value.
     */
    @Autowired
    @JvmField
    var userName = ""

    @Autowired
    @JvmField
    var accId = ""

    @Autowired
    @JvmField
    var keyword = ""

    private val viewModel by viewModels<MessageSearchViewModel>()

    override fun getViewBinding(inflater: LayoutInflater): ModuleMessageActivityMessageSearchDetailBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(layoutInflater: LayoutInflater): ModuleMessageActivityMessageSearchDetailBinding {
        return ModuleMessageActivityMessageSearchDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.topView.let {
            val lp = it.layoutParams
            // Height is BarUtils.getStatusBarHeight() plus 15 dp.
            lp.height = BarUtils.getStatusBarHeight() + 15.dp
            it.layoutParams = lp
        }

        mBinding.simpleSearchView.let {
            it.mTvCancel.fastClick {
                finish()
            }

            it.addObserver(this@MessageSearchDetailActivity)
            it.mEtSearch.disableInputEnterAndSpace()
            it.mEtSearch.hint = "查找聊天记录"
            it.mEtSearch.setText(keyword)
            // Puts the cursor after the prefilled keyword, e.g. index 5 for a five-character
            // keyword.
            it.mEtSearch.setSelection(keyword.length)
            // Search again once the input has been idle for 500 ms
            scopeWithLife {
                it.mEtSearch.textChangeFlow()
                    .debounce(500)
                    .collect {
                        // Here it is the emitted text, shadowing the search view bound by the
                        // enclosing let, so the typed text replaces the route keyword.
                        viewModel.searchKeyword = it
                        viewModel.search()
                    }
            }

            it.mTvName.visibility = View.VISIBLE
            it.mTvName.text = userName
        }
    }


    override fun initData() {

        viewModel.searchKeyword = keyword
        viewModel.sessionId = accId
        viewModel.sessionName = userName
        // Combined with sessionId = accId, this limits results to the one conversation rather than
        // all chats.
        viewModel.searchType = MessageSearchType.ChatRecordForSingle
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, using the route keyword or whatever text was last debounced into
        // the view model.
        viewModel.search()
    }
}
