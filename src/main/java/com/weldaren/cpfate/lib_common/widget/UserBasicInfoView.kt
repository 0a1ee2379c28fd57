/*
 * Shows a user's name together with a VIP mark and a set of identity badges, all inflated into
 * this layout. setStatus makes exactly one of four badges visible, with official taking precedence
 * over goddess, and goddess over the real or sex badge. hideIcons clears those four badges but
 * leaves the VIP mark as it is.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutPersonBasicInfoNameAndSexBinding

class UserBasicInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private val mBinding: LayoutPersonBasicInfoNameAndSexBinding = LayoutPersonBasicInfoNameAndSexBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_person_basic_info_name_and_sex, this, true))

    /**
     * This overload leaves the typeface unchanged, so styled text such as a SpannableString keeps
     * its spans. A plain String argument resolves to the more specific String overload below
     * instead.
     */
    fun setUserName(name: CharSequence?) {
        mBinding.tvName.text = name
    }

    /**
     * With the default, a plain String name is shown in bold. Passing false resets the typeface to
     * normal, which undoes any earlier bold.
     */
    fun setUserName(name: String?, isBold: Boolean = true) {
        mBinding.tvName.text = name
        if (isBold) {
            mBinding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            mBinding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    fun isVip(isVip: Boolean) {
        mBinding.ivVip.visibility = if (isVip) View.VISIBLE else View.GONE
    }

    fun setStatus(isMale: Boolean, isReal: Boolean, isGoddess: Boolean, isOfficial: Boolean = false) {
        if (isOfficial) {
            mBinding.ivOfficial.visibility = View.VISIBLE
            mBinding.ivGoddess.visibility = View.GONE
            mBinding.ivReal.visibility = View.GONE
            mBinding.ivSex.visibility = View.GONE
        } else {
            mBinding.ivOfficial.visibility = View.GONE
            // Both images are chosen from isMale before visibility is decided, so they are already
            // correct if a later call shows them.
            mBinding.ivReal.setImageResource(if (isMale) R.mipmap.img_real_male else R.mipmap.img_real_lady)
            mBinding.ivSex.setImageResource(if (isMale) R.mipmap.img_index_gender_man else R.mipmap.img_index_gender_lady)
            if (isGoddess) {
                mBinding.ivGoddess.visibility = View.VISIBLE
                mBinding.ivReal.visibility = View.GONE
                mBinding.ivSex.visibility = View.GONE
            } else {
                mBinding.ivGoddess.visibility = View.GONE
                // For example, isMale false with isReal true shows img_real_lady and hides the sex
                // badge, while isReal false shows img_index_gender_lady instead.
                mBinding.ivReal.visibility = if (isReal) View.VISIBLE else View.GONE
                mBinding.ivSex.visibility = if (isReal) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Only the four badges are hidden; ivVip keeps whatever isVip last set.
     */
    fun hideIcons() {
        mBinding.ivGoddess.visibility = View.GONE
        mBinding.ivReal.visibility = View.GONE
        mBinding.ivSex.visibility = View.GONE
        mBinding.ivOfficial.visibility = View.GONE
    }

}
