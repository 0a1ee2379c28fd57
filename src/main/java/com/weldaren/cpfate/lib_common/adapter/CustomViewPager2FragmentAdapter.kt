/*
 * Feeds a ViewPager2 from a mutable list of ready-made Fragment instances, so pages can be
 * inserted or removed after construction. Each page's item id comes from getItemIdOfItem, by
 * default the fragment's hashCode. createFragment records that id in createdId, and
 * containsItem(Long) answers only from that record; FragmentStateAdapter consults it after a data
 * change to decide which kept fragments are still valid. Changes should go through addItem,
 * addFrag or deleteItem so the list, the id record and the notify call stay in step.
 */
package com.weldaren.cpfate.lib_common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

// 支持动态添加、删除 Fragment 的 ViewPager2 适配器，以 Fragment 的 hashCode 作为 item id
open class CustomViewPager2FragmentAdapter : FragmentStateAdapter {
    // ViewPager2 中显示的 Fragment
    private val fragList = mutableListOf<Fragment>()
    // 已创建的 Fragment 的 id
    private val createdId = mutableListOf<Long>()

    /**
     * A null list leaves the adapter empty until items are added.
     */
    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, frags: List<Fragment>? = null) : super(fragmentManager, lifecycle) {
        if (frags == null) return
        fragList.addAll(frags)
    }

    constructor(frag: Fragment, frags: List<Fragment>) : this(frag.childFragmentManager, frag.lifecycle, frags)

    constructor(act: FragmentActivity, frags: List<Fragment>) : this(act.supportFragmentManager, act.lifecycle, frags)

    override fun getItemCount(): Int {
        return fragList.size
    }

    /**
     * Returns null instead of throwing when the index is outside the list.
     */
    fun getFragment(index: Int): Fragment? {
        return fragList.getOrNull(index)
    }

    override fun getItemId(position: Int): Long {
        return getItemIdOfItem(fragList[position])
    }

    override fun containsItem(itemId: Long): Boolean {
        return createdId.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = fragList[position]
        val itemId = getItemIdOfItem(fragment)
        if (!createdId.contains(itemId)) createdId.add(itemId)
        return fragment
    }

    open fun getItemIdOfItem(frag: Fragment) = frag.hashCode().toLong()

    open fun containsItem(frag: Fragment) = fragList.contains(frag)

    /**
     * The id is removed before notifyItemRemoved, so containsItem reports false for it and the
     * framework discards the removed fragment instead of keeping its state.
     */
    fun deleteItem(itemIndex: Int) {
        val fragment = fragList.removeAt(itemIndex)
        createdId.remove(getItemIdOfItem(fragment))
        notifyItemRemoved(itemIndex)
    }

    /**
     * The id is not recorded here; createFragment adds it when ViewPager2 first asks for this
     * position.
     */
    fun addItem(itemIndex: Int, frag: Fragment) {
        fragList.add(itemIndex, frag)
        notifyItemInserted(itemIndex)
    }

    fun addFrag(frag: Fragment) {
        fragList.add(frag)
        notifyItemInserted(fragList.size - 1)
    }
}
