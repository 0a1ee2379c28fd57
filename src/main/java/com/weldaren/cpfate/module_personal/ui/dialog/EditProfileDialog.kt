/*
 * Shows a bottom dialog for editing one profile field. The single EditProfileTypeBean is shown as
 * a one-item list through EditProfileDialogAdapter, and the adapter collects the input in
 * resultBean. The title comes from itemType 1 to 9. On save, the value is checked according to the
 * adapter's view type at position 0, and only valid input reaches onSave before the dialog closes.
 * Cancel calls onCancel and then closes.
 */
package com.weldaren.cpfate.module_personal.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.getMonthBySplitDateStr2
import com.weldaren.cpfate.lib_common.extend.getDayBySplitDateStr2
import com.weldaren.cpfate.lib_common.extend.getYearBySplitDateStr2
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.widget.recycler.NoScrollLinearLayoutManager
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.EditProfileDialogAdapter
import com.weldaren.cpfate.module_personal.bean.EditProfileResultBean
import com.weldaren.cpfate.module_personal.bean.EditProfileTypeBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalDialogEditProfileBinding

/**
 * 描述：编辑信息dialog
 */
class EditProfileDialog (
    context: Context,
    private val type: EditProfileTypeBean,
    private val isMale: Boolean? = false,
    val onCancel: (() -> Unit)? = null,
    val onSave: ((EditProfileResultBean) -> Unit)? = null
) : BaseDialog(context) {

    override fun getRootViewLayoutId(): Int = R.layout.module_personal_dialog_edit_profile

    override fun initRootView(rootView: View) {
        // The AnimBottom window animation goes with the bottom gravity declared at the end of the
        // class.
        window?.setWindowAnimations(com.weldaren.cpfate.lib_common.R.style.AnimBottom)

        val binding = ModulePersonalDialogEditProfileBinding.bind(rootView)
        val adapter = EditProfileDialogAdapter()
        // A fixed-size list with a no-scroll layout manager fits because the list only ever holds
        // the one item.
        binding.contentList.apply {
            setHasFixedSize(true)
            layoutManager = NoScrollLinearLayoutManager(context)
            this.adapter = adapter
        }
        // The list has exactly one element, so the getItemViewType(0) check in the save handler
        // refers to this type.
        adapter.setList(listOf(type))
        // A null isMale leaves the adapter's own default in place. When the argument is omitted it
        // is false, not null.
        if (isMale != null) adapter.setMale(isMale)

        binding.cancelText.fastClick {
            onCancel?.invoke()
            dismiss()
        }

        // An itemType outside 1 to 9 gives an empty title, but the dialog is still shown and can
        // be saved.
        val title = when (type.itemType) {
            1 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_name_title)
            2 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_social_title)
            3 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_birth_title)
            4 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_profession)
            5 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_figure)
            6 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_bwh)
            7 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_city)
            8 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_income)
            9 -> StringUtils.getString(R.string.module_personal_edit_profile_dialog_sign)
            else -> ""
        }
        binding.titleText.text = title

        binding.saveText.fastClick {
            // Only view types 1, 2 and 3 are checked here. Any other type goes straight to onSave
            // with whatever the adapter holds.
            when (adapter.getItemViewType(0)) {
                1 -> {
                    // An empty result shows a toast, and return@fastClick leaves the dialog open
                    // without calling onSave. Case 2 works the same way.
                    if (adapter.resultBean.result.isEmpty()) {
                        "昵称不能为空".showToast()
                        return@fastClick
                    }
                }
                2 -> {
                    if (adapter.resultBean.result.isEmpty()) {
                        "社交账号不能为空".showToast()
                        return@fastClick
                    }
                }
                // Splits the stored result into year, month and day, then adds 18 to the year. For
                // example, month 5, day 1 of year Y is tested as month 5, day 1 of year Y+18. If
                // that day is still after now, the user is under 18 and the save is refused.
                3 -> {
                    val result = adapter.resultBean.result
                    val year = result.getYearBySplitDateStr2()
                    val month = result.getMonthBySplitDateStr2()
                    val day = result.getDayBySplitDateStr2()
                    if (DateUtils.afterNow(year + 18, month, day)) {
                        "请设置生日（年龄大于18岁）！".showToast()
                        return@fastClick
                    }
                }
            }
            // onSave receives the adapter's own resultBean, and dismiss only runs once validation
            // has passed.
            onSave?.invoke(adapter.resultBean)
            dismiss()
        }
    }

    /**
     * Bottom gravity together with full screen width lets the dialog span the bottom edge.
     */
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun dialogWidth(screenWidth: Int): Int = screenWidth
}
