package com.weldaren.cpfate.lib_common.widget.selector.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.weldaren.cpfate.lib_common.R

/**
 * A selectable option. Subclasses build their content in onCreateView and restyle it in
 * onSwitchSelected; the attributes of R.styleable.Selector reach them through onObtainAttrs, which
 * runs before onCreateView, both once inflation is done (after the subclass's own initialisers). A tap goes to the SelectorGroup set by setGroup, or toggles the
 * selection when there is none.
 */
abstract class Selector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Tag passed to the group listener as `tag`; read from selector_slt_tag. */
    var selectorTag: String? = null

    /** Name of this option inside its group, passed to the listener as `groupTag`. */
    var groupTag: String? = null
        private set

    private var group: SelectorGroup? = null

    /** Read while inflating; handed to the subclass once its own fields are initialised. */
    private var attrValues: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.Selector)

    init {
        setOnClickListener {
            val group = group
            if (group != null) group.onSelectorClick(this) else isSelected = !isSelected
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        onObtainAttrs(attrValues)
        attrValues?.recycle()
        attrValues = null
        addView(onCreateView())
    }

    protected abstract fun onCreateView(): View

    protected abstract fun onSwitchSelected(isSelect: Boolean)

    protected open fun onObtainAttrs(typedArray: TypedArray?) {
        selectorTag = typedArray?.getString(R.styleable.Selector_selector_slt_tag)
    }

    fun setGroup(groupTag: String, group: SelectorGroup) {
        this.groupTag = groupTag
        this.group = group
        group.addSelector(this)
    }

    /** Changes the look only; the group listener is told only of changes made through the group. */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        onSwitchSelected(selected)
    }
}
