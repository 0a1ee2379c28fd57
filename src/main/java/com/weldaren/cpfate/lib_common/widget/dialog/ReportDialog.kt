/*
 * A bottom-anchored, full-width action sheet about another user, offering report, hide, blacklist
 * and follow actions. Each toggle's label and the request it sends are chosen from boolean flags
 * fixed at construction, so the dialog shows the state it was created with and never refreshes
 * itself. Requests run in the host activity's lifecycle scope through a lazily created user-info
 * repository. On success they toast the server message and pass the new state to the
 * OnHandleListener. Most buttons dismiss the sheet right after starting their action, so results
 * arrive through the activity scope after the dialog is gone.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils.getString
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogReportLayoutBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast

class ReportDialog(
    private val act: FragmentActivity,
    private val userId: String,
    private val isPersonDetail: Boolean,
    private val isHide: Boolean,
    private val isFollow: Boolean,
    private val blackListed: Boolean,
    private val onHandle: OnHandleListener
) :
    BaseDialog(act) {
    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_report_layout
    }

    /**
     * Created on the first action that needs a request, so a sheet closed with Cancel or Report
     * never builds a repository.
     */
    private val userInfoRepo: UserInfoRepository by lazy { UserInfoRepository() }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun dialogWidth(screenWidth: Int): Int {
        return screenWidth
    }


    /**
     * The Boolean arguments carry the state after the request: for example, hideBlock(true)
     * follows a successful hideUser call, and hideBlock(false) follows cancelHideUser.
     */
    interface OnHandleListener {
        fun reportBlock()
        fun hideBlock(result: Boolean)
        fun blacklistBlock(isBlackList: Boolean)
        fun onFollow(result: Boolean)
    }

    override fun initRootView(rootView: View) {
        window?.setWindowAnimations(R.style.AnimBottom)// 添加动画
        val binding = DialogReportLayoutBinding.bind(rootView)
        binding.apply {
            // The hide row and its divider are always made visible here, while the follow row
            // depends on isPersonDetail.
            clSetHide.visibility = View.VISIBLE
            vHideLine.visibility = View.VISIBLE
            // When this is not a person-detail screen, the follow button and its line are hidden,
            // so onClickFollow cannot be reached.
            if (!isPersonDetail) {
                tvFollow.visibility = View.GONE
                firstLine.visibility = View.GONE
            } else {
                tvFollow.text = if (isFollow) "取消关注" else "关注"
            }
            tvHide.text = if (isHide) "取消对其隐身" else "对其隐身"
            tvBlacklist.text = if (blackListed) "取消拉黑" else "拉黑"
            tvCancel.fastClick {
                dismiss()
            }
            tvReport.fastClick {
                onHandle.reportBlock()
                dismiss()
            }
            // Users without VIP get the VIP dialog instead of the hide request. The sheet is
            // dismissed in either case.
            clSetHide.fastClick {
                if (AccountHelper.isVip()) {
                    onClickHide()
                } else {
                    OpenVipDialog(act, 3).show()
                }
                dismiss()
            }
            tvBlacklist.fastClick {
                // Blacklisting first asks for confirmation, and its lambda runs the request only
                // once the user confirms. Removing a user from the blacklist is sent at once, with
                // no prompt.
                if (!blackListed) {
                    SimpleDialog(
                        context,
                        SimpleDialog.SimpleBean(
                            "",
                            getString(R.string.module_personal_dialog_black_list_user_content),
                            "取消",
                            "拉黑",
                            ColorUtils.getColor(R.color.color_999999),
                            ColorUtils.getColor(R.color.color_666666),
                            ColorUtils.getColor(R.color.color_ec433b)
                        )
                    ) {
                        // The activity's scope is used because this sheet is dismissed at the end
                        // of the click handler, before the confirmation is answered.
                        act.scopeWithLife {
                            val response = userInfoRepo.blackListUser(userId)
                            response
                                .asChain()
                                .onSuccess {
                                    showToast(it.msg)
                                    onHandle.blacklistBlock(true)
                                }.action()
                        }
                    }.show()
                } else {
                    act.scopeWithLife {
                        val response = userInfoRepo.cancelBlockUser(userId)
                        response
                            .asChain()
                            .onSuccess {
                                showToast(it.msg)
                                onHandle.blacklistBlock(false)
                            }.action()
                    }
                }


                dismiss()
            }
            tvFollow.fastClick {
                onClickFollow()
                dismiss()
            }


        }
    }


    /**
     * @descriptor：点击隐身
     */
    private fun onClickHide() {
        // Sends the opposite of the current hide state. The listener and the toast fire only
        // inside onSuccess, so nothing is reported unless the request succeeds.
        if (isHide) {
            act.scopeWithLife {
                val response = userInfoRepo.cancelHideUser(userId)
                response
                    .asChain()
                    .onSuccess {
                        showToast(it.msg)
                        onHandle.hideBlock(false)
                    }.action()
            }
        } else {
            act.scopeWithLife {
                val response = userInfoRepo.hideUser(userId)
                response
                    .asChain()
                    .onSuccess {
                        showToast(it.msg)
                        onHandle.hideBlock(true)
                    }.action()
            }
        }
    }

    /**
     * @descriptor：点击关注/取消关注
     */
    private fun onClickFollow() {
        // Mirrors onClickHide: when isFollow is true it unfollows and reports false; otherwise it
        // follows and reports true.
        if (isFollow) {
            act.scopeWithLife {
                val response = userInfoRepo.cancelUserFollow(userId)
                response
                    .asChain()
                    .onSuccess {
                        showToast(it.msg)
                        onHandle.onFollow(false)
                    }.action()
            }

        } else {
            act.scopeWithLife {
                val response = userInfoRepo.followUser(userId)
                response
                    .asChain()
                    .onSuccess {
                        showToast(it.msg)
                        onHandle.onFollow(true)
                    }.action()
            }


        }

    }
}
