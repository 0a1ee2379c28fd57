/*
 * Lets the user find a topic: on start it loads up to ten hot topics into a wrapping flex grid,
 * and once text is typed it swaps that grid for a vertical result list filled by a debounced
 * keyword query. Both requests call DynamicViewModel.listTopics for page 1 with size 10, and the
 * shared stateLayout shows loading until a success response switches it to content. searchJob
 * holds the pending debounce, so each edit cancels the one before it. A tap in either list either
 * posts the chosen content over LiveEventBus and closes, when isCallback is set, or opens the
 * topic detail route with that content.
 */
package com.weldaren.cpfate.module_dynamic.ui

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_dynamic.adapter.TopicAdapter
import com.weldaren.cpfate.module_dynamic.adapter.TopicHotAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityTopicSearchBinding
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopicSearchActivity : ViewBindingActivity<ViewBinding>() {

    private val viewModel: DynamicViewModel by viewModels()

    private val hotAdapter by lazy { TopicHotAdapter() }
    private val mAdapter by lazy { TopicAdapter() }
    /**
     * Casts the binding the base class stored from getViewBinding, so it is only usable after that
     * call has run.
     */
    private val binding get() = mBinding as ModuleDynamicActivityTopicSearchBinding

    /**
     * Pending debounce coroutine; each non-empty edit cancels it and replaces it.
     */
    private var searchJob: Job? = null

    /**
     * Autowired flag checked by both click handlers: true returns the picked topic to the caller,
     * false opens its detail page.
     */
    @Autowired
    @JvmField
    var isCallback: Boolean = false

    @Autowired
    @JvmField
    var searchTopicContent: String = ""

    /**
     * Hands the base class this module's concrete binding, which the binding property later casts
     * back.
     */
    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(layoutInflater: LayoutInflater): ModuleDynamicActivityTopicSearchBinding {
        return ModuleDynamicActivityTopicSearchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f5f5f5).init()
        initHotTopicList()
        initTopicList()

        binding.confirmButton.fastClick {
            finish()
        }
        //搜索输入监听
        binding.searchTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A job still pending from earlier typing is not cancelled on this branch; when it
                // finishes, its response is dropped by the keyword check in topicListReq.
                if (s.isNullOrEmpty()) {
                    binding.listTopicLayout.visibility = View.GONE
                    binding.hotTopicLayout.visibility = View.VISIBLE
                    binding.stateLayout.showContent()
                } else {
                    binding.listTopicLayout.visibility = View.VISIBLE
                    binding.hotTopicLayout.visibility = View.GONE
                    // Loading is shown at once, while the request itself only starts after the 500
                    // ms delay below.
                    binding.stateLayout.showLoading()

                    // Only the last edit inside any 500 ms window sends a request: typing "a",
                    // "ab", "abc" 100 ms apart cancels the first two jobs and queries "abc" 500 ms
                    // after the last key.
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        delay(500)
                        topicListReq(s.toString())
                    }
                }
            }
        })
        // The screen starts in loading state until hotTopicReq succeeds.
        binding.stateLayout.showLoading()
    }

    override fun initData() {
        hotTopicReq()
    }

    private fun hotTopicReq() {
        // Only success is handled; content is shown before the null check, so a null data still
        // clears the loading view.
        scopeWithLife {
            viewModel.listTopics(pageSize = 10, pageNum = 1)
                .asChain()
                .onSuccess { response ->
                    binding.stateLayout.showContent()
                    response.data?.let {
                        hotAdapter.setList(it.list)
                    }
                }.action()
        }
    }

    private fun topicListReq(keyWord: String) {
        // The keyword is captured per call, so the staleness check compares the text this request
        // was made for with the input as it stands when the response arrives.
        scopeWithLife {
            viewModel.listTopics(keyword = keyWord, pageSize = 10, pageNum = 1)
                .asChain()
                .onSuccess { response ->
                    // A response for text that has since changed is ignored.
                    if (keyWord != binding.searchTextInput.text.toString()) return@onSuccess
                    binding.stateLayout.showContent()
                    response.data?.let {
                        // With no matches, one TopicBean built from the current input with type 1
                        // is shown, so the typed text itself becomes the only selectable row.
                        if (it.list.isEmpty()) {
                            val topicBean = TopicBean(binding.searchTextInput.text.toString(), type = 1)
                            mAdapter.setList(mutableListOf(topicBean))
                        } else {
                            mAdapter.setList(it.list)
                        }
                    }
                }.action()
        }
    }


    /****************************************************************************
     * 热门话题
     */
    private fun initHotTopicList() {
        // Nested scrolling is off for this grid, while the result list below keeps it on.
        binding.hotRecyclerView.setHasFixedSize(true)
        binding.hotRecyclerView.isNestedScrollingEnabled = false
        // Items flow left to right, wrap onto new lines when a row fills, start at the line's
        // beginning and stretch to the line's height.
        val manager = FlexboxLayoutManager(this)
        //主轴方向
        manager.flexWrap = FlexWrap.WRAP
        manager.flexDirection = FlexDirection.ROW
        manager.alignItems = AlignItems.STRETCH
        manager.justifyContent = JustifyContent.FLEX_START
        binding.hotRecyclerView.layoutManager = manager
        binding.hotRecyclerView.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            onHotTopicClicked(adapter, view, position)
        }
    }

    /**
     * The cast assumes the hot adapter holds TopicBean items. In callback mode it posts
     * CallbackEvent(1, content) on "dynamicCreateActResult", an empty string on
     * "topicListCallback", and then finishes; otherwise it routes to the detail screen with the
     * content under the key "searchTopicContent".
     */
    private fun onHotTopicClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as TopicBean
        if (isCallback) {
            LiveEventBus
                .get("dynamicCreateActResult", CallbackEvent::class.java)
                .post(CallbackEvent(1, item.content))
            LiveEventBus
                .get<String>("topicListCallback")
                .post("")
            finish()
        } else {
            ARouter.getInstance()
                .build("/topic/detail2/act")
                .withString("searchTopicContent", item.content)
                .navigation()
        }
    }

    /****************************************************************************
     * 话题搜索
     */
    private fun initTopicList() {
        // A linear vertical list, unlike the flex grid used for hot topics.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onTopicClicked(adapter, view, position)
        }
    }

    /**
     * Behaves the same as onHotTopicClicked, so a topic picked from search results reaches the
     * caller or the detail screen the same way as one picked from hot topics.
     */
    private fun onTopicClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as TopicBean
        if (isCallback) {
            LiveEventBus
                .get("dynamicCreateActResult", CallbackEvent::class.java)
                .post(CallbackEvent(1, item.content))
            LiveEventBus
                .get<String>("topicListCallback")
                .post("")
            finish()
        } else {
            ARouter.getInstance()
                .build("/topic/detail2/act")
                .withString("searchTopicContent", item.content)
                .navigation()
        }
    }

}
