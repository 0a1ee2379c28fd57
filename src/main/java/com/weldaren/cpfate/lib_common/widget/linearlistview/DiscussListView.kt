/*
 * Shows adapter items as plain child views of a linear layout, building one view per item with no
 * recycling. Setting an adapter, or any change or invalidation it reports through the observer,
 * removes every child and builds them all again. On each rebuild, visibility is switched between
 * this view and the optional empty view. Clicks on enabled rows go to onItemClickListener with the
 * row position and adapter id. The divider thickness is read from XML, and it is stored as a
 * height or a width to match the orientation.
 */
package com.weldaren.cpfate.lib_common.widget.linearlistview

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.widget.linearlistview.internal.AbsLinearLayout

@SuppressLint("CustomViewStyleable")
class DiscussListView(context: Context, attrs: AttributeSet? = null) :
    AbsLinearLayout(context, attrs) {

    var onItemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
        }

    private var mAreAllItemsSelectable = false
    /**
     * The old adapter's observer is removed first, so a replaced adapter can no longer trigger
     * rebuilds. Any assignment, including null, rebuilds the children at once.
     */
    var adapter: ListAdapter? = null
        set(adapter) {
            field?.unregisterDataSetObserver(mDataObserver)

            field = adapter
            adapter?.let {
                adapter.registerDataSetObserver(mDataObserver)
                mAreAllItemsSelectable = adapter.areAllItemsEnabled()
            }

            setupChildren()
        }

    var emptyView: View? = null
        set(emptyView) {
            // The empty state is applied as soon as the empty view is set, without waiting for an
            // adapter change.
            field = emptyView
            val adapter = this.adapter
            updateEmptyStatus(adapter == null || adapter.isEmpty)
        }

    private val mDataObserver: DataSetObserver = object : DataSetObserver() {
        // Both callbacks rebuild every child, so a single item change costs a full rebuild.
        override fun onChanged() {
            setupChildren()
        }

        override fun onInvalidated() {
            setupChildren()
        }
    }

    init {
        // The constants 0 and 1 are positions in R_styleable_LinearListView, so the array order
        // and these indices must stay in step.
        val typedArray = context.obtainStyledAttributes(attrs, R_styleable_LinearListView)
        val dividerThickness = typedArray.getDimensionPixelSize(
            LinearListView_dividerThickness, 0
        )
        // A zero result means the attribute is absent, and the divider sizes stay unchanged.
        if (dividerThickness != 0) {
            setDividerThickness(dividerThickness)
        }
        val entries = typedArray.getTextArray(LinearListView_entries)
        if (entries != null) {
            // This goes through the adapter setter, so XML entries register the observer and build
            // the children.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, entries)
        }
        typedArray.recycle()
    }

    override fun setOrientation(orientation: Int) {
        if (orientation == getOrientation()) {
            super.setOrientation(orientation)
            return
        }
        // Swapping keeps the thickness on the layout axis; for example, vertical with height 4 and
        // width 0 becomes horizontal with width 4 and height 0.
        val oldDividerHeight = mDividerHeight
        mDividerHeight = mDividerWidth
        mDividerWidth = oldDividerHeight
        super.setOrientation(orientation)
    }

    private fun setDividerThickness(thickness: Int) {
        // The thickness is set only on the axis of the current orientation, and the other
        // dimension is left as it is.
        if (getOrientation() == VERTICAL) {
            mDividerHeight = thickness
        } else {
            mDividerWidth = thickness
        }
        requestLayout()
    }

    /**
     * This returns true, and plays the click sound, only when a listener is set. Row clicks from
     * InternalOnClickListener call the listener directly, so they play no sound.
     */
    fun performItemClick(view: View?, position: Int, id: Long): Boolean {
        val listener = onItemClickListener
        if (listener != null) {
            playSoundEffect(SoundEffectConstants.CLICK)
            listener.onItemClick(this, view, position, id)
            return true
        }
        return false
    }

    /**
     * The position is fixed when the row is built; this stays correct because any data change
     * rebuilds every row.
     */
    private inner class InternalOnClickListener(var mPosition: Int) :
        OnClickListener {
        override fun onClick(v: View) {
            val listener = onItemClickListener
            val adapter = adapter
            if (listener != null && adapter != null) {
                listener.onItemClick(this@DiscussListView, v, mPosition, adapter.getItemId(mPosition))
            }
        }
    }

    private fun updateEmptyStatus(empty: Boolean) {
        if (empty) {
            val emptyView = emptyView
            if (emptyView != null) {
                emptyView.visibility = VISIBLE
                visibility = GONE
            } else {
                // Without an empty view the list itself stays visible
                visibility = VISIBLE
            }
        } else {
            val emptyView = emptyView
            emptyView?.visibility = GONE
            visibility = VISIBLE
        }
    }

    private fun setupChildren() {
        // removeAllViews requests a layout itself, which is why the adds below pass true to skip
        // one request per child.
        removeAllViews()
        val adapter = adapter
        updateEmptyStatus(adapter == null || adapter.isEmpty)
        if (adapter == null) return
        val count = adapter.count
        for (i in 0 until count) {
            // A null convertView means every row view is inflated fresh.
            val v = adapter.getView(i, null, this)
            // Rows that the adapter reports as disabled get no click listener, unless the adapter
            // said all items are enabled when it was set.
            if (mAreAllItemsSelectable || adapter.isEnabled(i)) {
                v.setOnClickListener(InternalOnClickListener(i))
            }
            // An index of -1 appends, which keeps children in adapter order.
            addViewInLayout(v, -1, v.layoutParams, true)
        }
    }

    companion object {
        private val R_styleable_LinearListView =
            intArrayOf(android.R.attr.entries, R.attr.dividerThickness)
        private const val LinearListView_entries = 0
        private const val LinearListView_dividerThickness = 1
    }

    interface OnItemClickListener {
        fun onItemClick(parent: DiscussListView, view: View?, position: Int, id: Long)
    }
}
