/*
 * Shows post search results by hosting a list fragment as a child and passing it each keyword the
 * activity publishes. The keyword arrives through a DynamicSearchViewModel scoped to the activity.
 * initView attaches the child list, then initData collects searchContent and hands each value to
 * the list's search. initData depends on initView having run first, because the child list is a
 * lateinit field.
 */
package com.weldaren.cpfate.module_social.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment
import com.weldaren.cpfate.module_social.R
import com.weldaren.cpfate.module_social.databinding.ModuleSocialFragmentDynamicResultSearchItemBinding
import com.weldaren.cpfate.module_social.vm.DynamicSearchViewModel

class DynamicResultSearchFragment : ViewBindingFragment<ModuleSocialFragmentDynamicResultSearchItemBinding>() {
    // Shared with the hosting activity, which pushes the search keyword into it
    private val viewModel: DynamicSearchViewModel by activityViewModels()
    /**
     * Read from the arguments in onCreate, and stays 0 when no arguments were set.
     */
    private var searchType = 0
    private lateinit var fragment: StandardDynamicListFragment

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleSocialFragmentDynamicResultSearchItemBinding {
        return inflateBinding(inflater);
    }

    companion object {
        @JvmStatic
        fun newInstance(searchType: Int): DynamicResultSearchFragment {
            val fragment = DynamicResultSearchFragment()
            val bundle = Bundle()
            bundle.putInt("searchType", searchType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.searchType = it.getInt("searchType")
        }
    }

    fun inflateBinding(inflater: LayoutInflater): ModuleSocialFragmentDynamicResultSearchItemBinding {
        return ModuleSocialFragmentDynamicResultSearchItemBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When this fragment is recreated, the child manager restores the earlier list into the
        // container, so that list is reused instead of adding a second copy.
        fragment = (childFragmentManager.findFragmentById(R.id.fragment_container) as? StandardDynamicListFragment)
            ?: StandardDynamicListFragment.newInstance(2, true, refresh = true)
        if (!fragment.isAdded) childFragmentManager.beginTransaction().let {
            var transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment)
            // commitNow attaches the child synchronously, so it is already added before initData
            // starts forwarding keywords.
            transaction.commitNow()
        }
    }

    override fun initData() {
        this@DynamicResultSearchFragment.scopeWithLife {
            // Each keyword the activity sets reaches the list's search for as long as this
            // fragment's scope lives.
            viewModel.searchContent.collect { fragment.search(it) }
        }
    }
}
