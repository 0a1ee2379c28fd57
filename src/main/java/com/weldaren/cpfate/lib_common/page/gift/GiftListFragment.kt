/*
 * Shows the gifts passed in the arguments in a RecyclerView, padded with placeholder items to
 * eight slots. It exposes the selection kept by WishGiftListAdapter: the adapter's callback
 * forwards to onGiftSelect, and unChoose and getChooseGift delegate to the adapter.
 */
package com.weldaren.cpfate.lib_common.page.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.GiftPriceBean

class GiftListFragment : Fragment() {
    private var isBlackTheme: Boolean = false
    private var maxCount = 8
    /**
     * The adapter is created lazily, so isBlackTheme is read on first access; onViewCreated sets
     * the theme from the arguments before that first access in setList.
     */
    private val mAdapter: WishGiftListAdapter by lazy {
        WishGiftListAdapter(isBlackTheme).apply {
            onGiftSelectCallBack = { onGiftSelect() }
        }
    }
    private lateinit var rv: RecyclerView
    var onGiftSelect: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_gift_send, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv = view.findViewById(R.id.rv)
        arguments?.apply {
            isBlackTheme = getBoolean("isBlackTheme")
            val list = getParcelableArrayList<GiftPriceBean>("list") ?: mutableListOf()
            val size = list.size
            // pad with empty placeholder items up to maxCount
            if (size != maxCount) {
                // For example, 5 gifts get 3 placeholders. More than 8 gives a negative count, so
                // the loop runs zero times and the list stays longer than maxCount.
                val i = maxCount - list.size
                for (pos in 0 until i) {
                    list.add(GiftPriceBean(-1, "", 0.0,0, ""))
                }
            }
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            mAdapter.setList(list)
            rv.adapter = mAdapter
        }
    }

    fun unChoose() {
        mAdapter.chooseNoting()
    }

    fun getChooseGift(): GiftPriceBean? {
        return mAdapter.getChooseGift()
    }
}
