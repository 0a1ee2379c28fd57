/*
 * An activity for searching topics. It shows a wrapped grid of hot topics while the search field
 * is empty, and a vertical list of keyword results once text is entered. Typing swaps the two
 * layouts and starts a delayed request, and `DynamicViewModel.topicList` results fill the matching
 * adapter. Both lists share the same click rule. When `isCallback` is set, the chosen topic's
 * content is posted on `LiveEventBus` and the screen closes. Otherwise the topic detail route
 * opens with that content. `isCallback` and `searchTopicContent` are filled from intent extras by
 * the ARouter injector.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.adapter.TopicAdapter
import com.weldaren.cpfate.module_personal.adapter.TopicHotAdapter
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityTopicBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated(message = "please use dynamic module lib ")
class TopicSearchActivity :
    ViewBindingActivity<ViewBinding>() {
    /**
     * Holds only the latest delayed search. Cancelling it stops a search that is still waiting in
     * its delay. A response that arrives after the text has changed is dropped by the keyword
     * check in `topicListReq` instead.
     */
    private var searchJob: Job? = null
    /**
     * Scoped to this activity, and both the hot-topic and keyword requests go through its
     * `topicList`.
     */
    private val viewModel by viewModels<DynamicViewModel>()
    /**
     * Feeds the flex grid shown while the field is empty, while `mAdapter` feeds the keyword
     * result list.
     */
    private val hotAdapter by lazy { TopicHotAdapter() }
    private val mAdapter by lazy { TopicAdapter() }

    /**
     * Set from the intent extra of the same name, and stays empty when the extra is absent.
     */
    @JvmField
    @Autowired(name = "searchTopicContent")
    var searchTopicContent = ""

    /**
     * When true, picking a topic hands it back over the event bus and closes, instead of opening
     * the detail page.
     */
    @JvmField
    @Autowired
    var isCallback = false
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar
            .with(this)
            .fitsSystemWindows(true)
            .statusBarColor(com.weldaren.cpfate.lib_common.R.color.color_f5f5f5)
            .init()
        // Both RecyclerViews get their adapters here, before any request can call `setList` on
        // them.
        setupHotTopicList()
        setupListTopicList()
        with(mBinding as ModulePersonalActivityTopicBinding) {
            // Closes without posting any result.
            confirmButton.fastClick { finish() }
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The empty branch does not cancel `searchJob`. A pending search for older text
                // still runs, but its keyword no longer matches the field, so the response is
                // dropped.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        listTopicLayout.visibility = View.GONE
                        hotTopicLayout.visibility = View.VISIBLE
                        stateLayout.showContent()
                    } else {
                        listTopicLayout.visibility = View.VISIBLE
                        hotTopicLayout.visibility = View.GONE
                        stateLayout.showLoading()
                        // Debounce typing: drop the pending search and start a new one after a short pause
                        searchJob?.cancel()
                        // Launching in `lifecycleScope` ties the delay to the activity's
                        // lifecycle, so a pending search ends with the activity.
                        searchJob = lifecycleScope.launch {
                            delay(500)
                            // `s` is the field's Editable, so `toString` here reads the text as it
                            // is after the delay. For example, typing "a" then "b" quickly leaves
                            // only the second job alive, and it searches "ab".
                            topicListReq(s.toString())
                        }
                    }
                }
            })
            // The loader stays up until the hot-topic request succeeds and calls `showContent`.
            stateLayout.showLoading()
        }

    }

    override fun initData() {
        hotTopicReq()
    }

    override fun getViewBinding(inflate: LayoutInflater): ViewBinding {
        return inflateBinding(inflate)
    }

    fun inflateBinding(layoutInflater: LayoutInflater): ModulePersonalActivityTopicBinding {
        return ModulePersonalActivityTopicBinding.inflate(layoutInflater)
    }

    /**
     * Requests page 1 with 10 topics and no content filter. On success it clears the loader, and
     * when `data` is non-null it replaces the grid's items with `list`.
     */
    private fun hotTopicReq() = scopeWithLife {
        viewModel.topicList(pageNum = 1, pageSize = 10).asChain().onSuccess {
            with(mBinding as ModulePersonalActivityTopicBinding) {
                stateLayout.showContent()
                it.data?.apply {
                    hotAdapter.setList(list)
                }
            }
        }.action()
    }


    /**
     * Same request as the hot list, but filtered by `content = keyWord`. The result replaces the
     * whole list rather than appending to it.
     */
    private fun topicListReq(keyWord: String?) = scopeWithLife {
        with(mBinding as ModulePersonalActivityTopicBinding) {
            viewModel.topicList(content = keyWord, pageNum = 1, pageSize = 10).asChain().onSuccess {
                // A response for a keyword that is no longer in the field is ignored.
                if (keyWord != searchEditText.text.toString()) return@onSuccess
                stateLayout.showContent()
                it.data?.apply {
                    // No match: offer the typed text itself as a topic
                    if (list.size <= 0) {
                        mAdapter.setList(
                            mutableListOf(
                                TopicBean(
                                    searchEditText.text.toString(), "", 0, "", 1, "", 0
                                )
                            )
                        )
                    } else mAdapter.setList(list)
                }
            }.action()
        }
    }

    /**
     * Flexbox lays chips left to right and wraps them into new rows. Nested scrolling is turned
     * off for this list.
     */
    private fun setupHotTopicList() {
        (mBinding as ModulePersonalActivityTopicBinding).hotRecyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = FlexboxLayoutManager(this@TopicSearchActivity).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = hotAdapter
            // The item is read back from the clicked adapter and cast to `TopicBean`. The same
            // handling is repeated in `setupListTopicList`.
            hotAdapter.setOnItemClickListener { adapter, _, position ->
                val topic = adapter.getItem(position) as TopicBean
                if (isCallback){
                    // Posts a `CallbackEvent` with code 1 and the topic content, then an empty
                    // string on "topicListCallback", before finishing.
                    LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java).post(
                        CallbackEvent(1, topic.content)
                    )
                    LiveEventBus.get<String>("topicListCallback").post("")
                    finish()
                } else {
                    // Passes the content under the same "searchTopicContent" key that this
                    // activity reads as an extra.
                    ARouter.getInstance().build("/topic/detail2/act")
                        .withString("searchTopicContent", topic.content).navigation()
                }
            }
        }

    }

    private fun setupListTopicList() {
        (mBinding as ModulePersonalActivityTopicBinding).recyclerView.apply {
            // Vertical list for keyword results, with nested scrolling left on, unlike the hot
            // grid.
            layoutManager = LinearLayoutManager(this@TopicSearchActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val topic = adapter.getItem(position) as TopicBean
                if (isCallback){
                    LiveEventBus.get("dynamicCreateActResult", CallbackEvent::class.java).post(
                        CallbackEvent(1, topic.content)
                    )
                    LiveEventBus.get<String>("topicListCallback").post("")
                    finish()
                } else {
                    ARouter.getInstance().build("/topic/detail2/act")
                        .withString("searchTopicContent", topic.content).navigation()
                }
            }
        }
    }
}
