/*
 * Shows the outcome of the current user's account freeze appeal. After the view is set up,
 * initData triggers one fetch through AppealViewModel for the logged-in user id, and setData then
 * fills the layout. setData switches among three layouts keyed by appealStatus: the submitted
 * appeal with its screenshots, a rejection with a resubmit button, or a failure notice. Each
 * branch also sets up a tappable rules link that opens a web page, and ImageAdapter renders the
 * screenshot URLs as a read-only grid.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.extend.backEventToFinish
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.page.MediaGalleryActivity
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.AppealBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountComplaintFreezeResultBinding
import com.weldaren.cpfate.module_personal.vm.AppealViewModel

class AccountAppealFreezeResultFragment :
    ViewBindingFragment<ModulePersonalFragmentAccountComplaintFreezeResultBinding>() {

    /**
     * viewModels() scopes the AppealViewModel to this fragment, so its state is not shared with
     * the input or reason destinations this page navigates to.
     */
    private val viewModel: AppealViewModel by viewModels()

    /**
     * Inflates without a parent container, so the binding's root is attached by the base class
     * rather than here.
     */
    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountComplaintFreezeResultBinding {
        return ModulePersonalFragmentAccountComplaintFreezeResultBinding.inflate(inflater)
    }

    /**
     * The appeal button's initial handler leads to the input destination for any status; status 2
     * later registers the same destination again when it relabels the button.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            titleLayout.run {
                btnBack.fastClick {
                    finish()
                }
                tvTitle.text = "账号申诉"
            }
            cibComplaintBtn.fastClick {
                go(R.id.accountComplaintInputFragment)
            }
        }
        backEventToFinish()
    }

    /**
     * Runs the fetch once per initData call; no refresh or retry path exists on this page.
     */
    override fun initData() {
        requestAppeal()
    }

    /**
     * The request is bound to this fragment's lifecycle through scopeWithLife, so it is dropped
     * with the page.
     */
    private fun requestAppeal() {
        scopeWithLife {
            viewModel.fetchAppeal(AccountHelper.getUserId()).asChain()
                .onSuccess {
                    // A successful response with null data leaves the layout exactly as inflated,
                    // the same as a failure.
                    it.data?.let {
                        setData(it)
                    }
                }.onFailOrError {
                    // failures are ignored on this page
                }.action()
        }
    }

    /**
     * Only statuses 0, 2 and 3 are handled; any other value changes nothing, leaving the layout's
     * default visibilities. Each handled branch sets visibility on every top-level section, so the
     * chosen state fully overrides the XML defaults.
     */
    private fun setData(bean: AppealBean) {
        when (bean.appealStatus) {
            0 -> {
                mBinding.run {
                    // The heading reads auditCopyWriter while the freeze reason below reads
                    // auditCopywriting, which are two distinct fields despite the similar names.
                    tvReasonTitle.text = bean.auditCopyWriter
                    tvReasonTitle.visibility = View.VISIBLE
                    clRejectLayout.visibility = View.GONE
                    clFailLayout.visibility = View.GONE
                    clComplaintLayout.visibility = View.VISIBLE
                    cibComplaintBtn.visibility = View.GONE
                    tvFreezeAgreement.visibility = View.VISIBLE
                    tvFreezeQuestion.visibility = View.VISIBLE

                    text1.text = "冻结原因："
                    tvFreezeReason.text = bean.auditCopywriting
                    tvFreezeReason.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)

                    text2.text = "解冻时间："
                    tvFreeTime.text = bean.unBanTime
                    tvFreeTime.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)

                    text3.text = "申诉内容："
                    tvComplaintContent.text = bean.appealContent
                    tvComplaintContent.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)

                    text4.text = "截图："

                    // An empty appealFiles string hides both the screenshot label and the grid, so
                    // no empty grid is shown.
                    if (bean.appealFiles.isEmpty()) {
                        text4.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                    } else {
                        text4.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        // appealFiles is a comma-joined URL list: "a.jpg,b.jpg" becomes two items.
                        // Segments are not trimmed or filtered, so "a.jpg," also yields an empty
                        // second item.
                        val list = bean.appealFiles.split(",")
                        recyclerView.run {
                            removeAnimator()
                            // Three columns, so five screenshots lay out as one row of three and
                            // one row of two.
                            layoutManager = GridLayoutManager(requireContext(), 3)
                            val mAdapter = ImageAdapter(R.layout.module_personal_adapter_complaint_image_item)
                            divider {
                                setDivider(9, true)
                                setOrientation(DividerOrientation.GRID)
                            }
                            adapter = mAdapter
                            mAdapter.setList(list)
                            // Passes the tapped index along with the whole adapter list, so the
                            // gallery opens on that image and can page through the others.
                            mAdapter.setOnItemClickListener { _, _, position ->
                                MediaGalleryActivity.go(position, mAdapter.data as ArrayList<String>)
                            }
                        }
                    }

                    tvFreezeQuestion.text = "哪些情况会被封禁？"
                    tvFreezeQuestion.fastClick {
                        go(R.id.accountComplaintReasonFragment)
                    }
                    // Builds one string in which only the bracketed middle part is a click span,
                    // drawn in the lib_common gold color with underline disabled.
                    tvFreezeAgreement.text =
                        SpanUtils().append("你可以通过")
                            .append("《悦遇平台使用规范》")
                            .setClickSpan(
                                ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e),
                                false
                            ) {
                                openUserAgreement(it)
                            }.append("了解规则").create()
                    // Without LinkMovementMethod the TextView would not dispatch touches to the
                    // click span, and the link would do nothing.
                    tvFreezeAgreement.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            // Rejected appeal: shows the reviewer's reason from auditDesc and turns the bottom
            // button into a resubmit entry.
            2 -> {
                // 驳回
                mBinding.run {
                    tvReasonTitle.text = bean.auditCopyWriter
                    tvReasonTitle.visibility = View.VISIBLE
                    clRejectLayout.visibility = View.VISIBLE
                    clFailLayout.visibility = View.GONE
                    clComplaintLayout.visibility = View.GONE
                    cibComplaintBtn.visibility = View.VISIBLE
                    tvFreezeAgreement.visibility = View.VISIBLE
                    tvFreezeQuestion.visibility = View.VISIBLE

                    tvRejectText.text = "驳回原因"
                    tvRejectReason.text = bean.auditDesc
                    // Relabels the bottom button as resubmitting the appeal; the same view serves
                    // as the initial appeal button.
                    cibComplaintBtn.titleTextView.text = "重新申诉"
                    tvRejectReason.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)
                    cibComplaintBtn.fastClick {
                        go(R.id.accountComplaintInputFragment)
                    }

                    tvFreezeQuestion.text = "哪些情况会被封禁？"
                    tvFreezeQuestion.fastClick {
                        go(R.id.accountComplaintReasonFragment)
                    }
                    tvFreezeAgreement.text =
                        SpanUtils().append("你可以通过")
                            .append("《悦遇平台使用规范》")
                            .setClickSpan(
                                ColorUtils.getColor(
                                    com.weldaren.cpfate.lib_common.R.color.color_ba944e
                                ),
                                false
                            ) {
                                openUserAgreementSecond(it)
                            }
                            .append("了解规则").create()
                    tvFreezeAgreement.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            // Failed appeal: uses the fail layout and hides the heading, the complaint details,
            // the appeal button and the question link, leaving only the rules link.
            3 -> {
                // 不通过
                mBinding.run {
                    tvReasonTitle.visibility = View.GONE
                    clFailLayout.visibility = View.VISIBLE
                    tvFailTitle.text = "申诉失败"
                    // Writes auditCopyWriter into tvFreezeReason, the same view status 0 fills
                    // from auditCopywriting.
                    tvFreezeReason.text = bean.auditCopyWriter
                    text5.text = "申诉失败原因："
                    tvComplaintFailReason.text = bean.auditDesc
                    tvComplaintFailReason.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)

                    text6.text = "解冻时间"
                    tvComplaintFailTime.text = bean.unBanTime
                    tvComplaintFailTime.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner6_f5f5f5)

                    clRejectLayout.visibility = View.GONE
                    clComplaintLayout.visibility = View.GONE
                    cibComplaintBtn.visibility = View.GONE
                    tvFreezeAgreement.visibility = View.VISIBLE
                    // Unlike statuses 0 and 2, this state offers no link to the page about which
                    // cases lead to a ban.
                    tvFreezeQuestion.visibility = View.GONE

                    tvFreezeAgreement.text =
                        SpanUtils().append("你可以通过")
                            .append("《悦遇平台使用规范》")
                            .setClickSpan(
                                ColorUtils.getColor(
                                    com.weldaren.cpfate.lib_common.R.color.color_ba944e
                                ),
                                false
                            ) {
                                openUserAgreementThird(it)
                            }
                            .append("了解规则").create()
                    tvFreezeAgreement.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Binds one image URL per cell using the given item layout; the layout id is supplied by
     * setData rather than fixed here.
     */
    private class ImageAdapter(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
        init {
            // Registers child clicks on the delete button, though convert hides that button in
            // every cell.
            addChildClickViewIds(R.id.iv_delete_btn)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<ImageView>(R.id.image_view).load(item)
            // The item layout is shared with an editable list, so the delete control is hidden to
            // keep this grid read-only.
            holder.getView<View>(R.id.iv_delete_btn).visibility = View.GONE
        }
    }

    /**
     * Opens the platform rules page in WebActivity under a fixed title; the clicked view is not
     * read.
     */
    private fun openUserAgreement(view: View) {
        WebActivity.open("https://api.sample.example/html/userstandard.html", "平台使用协议")
    }

    /**
     * Used by the status 2 link; opens the same page and title as the status 0 link.
     */
    private fun openUserAgreementSecond(view: View) {
        WebActivity.open("https://api.sample.example/html/userstandard.html", "平台使用协议")
    }

    /**
     * Used by the status 3 link; opens the same page and title as the other two links.
     */
    private fun openUserAgreementThird(view: View) {
        WebActivity.open("https://api.sample.example/html/userstandard.html", "平台使用协议")
    }
}
