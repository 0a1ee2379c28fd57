/*
 * Hosts a single UserListFragment in its container and forwards each keyword emitted by the shared
 * UserSearchViewModel's searchContent to that child's search. The view model is scoped to the
 * activity, so this page observes the same instance that the hosting search activity updates.
 * initView must assign the child before initData starts collecting, because the collector
 * dereferences the lateinit field.
 */
package com.weldaren.cpfate.module_index.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_index.R
import com.weldaren.cpfate.module_index.databinding.ModuleIndexFragmentUserResultSearchItemBinding
import com.weldaren.cpfate.module_index.vm.UserSearchViewModel
import kotlinx.coroutines.flow.collect

class UserResultSearchItemFragment : ViewBindingFragment<ModuleIndexFragmentUserResultSearchItemBinding>() {

    /**
     * Passes the search type through the arguments bundle so it survives recreation; onCreate
     * reads it back under the same key.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(searchType: Int): UserResultSearchItemFragment {
            val fragment = UserResultSearchItemFragment()
            val bundle = Bundle()
            bundle.putInt("searchType", searchType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var searchType = 0

    private val viewModel by activityViewModels<UserSearchViewModel>()

    private lateinit var fragment: UserListFragment

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleIndexFragmentUserResultSearchItemBinding {
        return ModuleIndexFragmentUserResultSearchItemBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            searchType = getInt("searchType")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the child fragment manager already holds the list fragment, so reusing
        // it avoids adding a second one to the container.
        val restored = childFragmentManager.findFragmentById(R.id.fragment_container) as? UserListFragment
        fragment = restored ?: UserListFragment.newInstance(2)
        childFragmentManager.apply {
            beginTransaction().apply {
                if (restored == null) beginTransaction().add(R.id.fragment_container, fragment).commitNow()
            }
        }
    }

    override fun initData() {
        scopeWithLife {
            viewModel.searchContent.collect {
                fragment.search(it)
            }
        }
    }
}
