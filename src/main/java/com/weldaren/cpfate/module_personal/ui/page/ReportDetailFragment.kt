/*
 * Drives the report's supplementary-details page: a four-column picture grid, a description input
 * and a submit button. All state lives in the activity-scoped ReportViewModel, which holds the
 * pictures, the text and the preview position, so it survives a trip to the picture gallery and
 * back. The grid shows a blank LocalMedia first, whose empty path marks it as the "add picture"
 * cell, whenever fewer than six pictures are chosen. Submitting uploads the pictures, then sends
 * the report with the returned file URL, and closes the page.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_common.bean.response.FileUploadBean
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.media.MediaPickHelper
import com.weldaren.cpfate.lib_common.vm.MediaGalleryViewModel
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentReportDetailBinding
import com.weldaren.cpfate.module_personal.vm.ReportViewModel

/**
 * description :举报补充说明
 */
class ReportDetailFragment : ViewBindingFragment<ModulePersonalFragmentReportDetailBinding>() {

    private val binding get() = mBinding

    /**
     * Scoped to the activity, so rebuilding this view after leaving the gallery screen reads back
     * the same picture list and text.
     */
    private val reportViewModel by activityViewModels<ReportViewModel>()

    /**
     * Receives the preview position and paths just before navigating to the gallery destination.
     */
    private val mediaGalleryViewModel by activityViewModels<MediaGalleryViewModel>()

    /**
     * 举报图片最大可选张数
     */
    private val maxImageCount = 6

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentReportDetailBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentReportDetailBinding {
        return ModulePersonalFragmentReportDetailBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            titleLayout.btnBack.fastClick { back() }
            reportImageList.apply {
                removeAnimator()
                layoutManager =
                    GridLayoutManager(requireContext(), 4)
                val reportImageAdapter = object :
                    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.module_personal_item_report_detail_upload_image) {

                    init {
                        // Registering the delete icon is what makes the child-click listener below
                        // fire for it.
                        addChildClickViewIds(R.id.iv_delete)
                    }

                    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
                        bindImageItem(holder, item)
                    }

                    private fun bindImageItem(
                        holder: BaseViewHolder,
                        item: LocalMedia
                    ) {
                        // An empty path is the placeholder cell. It gets its image cleared and no
                        // delete icon, so it cannot be removed.
                        if (item.path.isNullOrEmpty()) {
                            holder.getView<ShapeableImageView>(R.id.iv_upload_image)
                                .setImageResource(0)
                            holder.getView<View>(R.id.iv_delete).visibility = View.GONE
                        } else {
                            holder.getView<ImageView>(R.id.iv_upload_image).load(item.path)
                            holder.getView<View>(R.id.iv_delete).visibility = View.VISIBLE
                        }
                    }

                }
                reportImageAdapter.setOnItemClickListener { adapter, view, i ->
                    onImageItemClick(reportImageAdapter, adapter, view, i)
                }
                reportImageAdapter.setOnItemChildClickListener { adapter, view, i ->
                    onImageItemChildClick(reportImageAdapter, adapter, view, i)
                }
                divider {
                    setDivider(6, true)
                    setOrientation(DividerOrientation.GRID)
                }
                adapter = reportImageAdapter
                // Example: two stored pictures give [placeholder, p1, p2], while six give just the
                // six pictures with no add cell.
                val list = ArrayList<LocalMedia>()
                if (reportViewModel.mPictures.size < maxImageCount) {
                    list.add(LocalMedia())
                }
                list.addAll(reportViewModel.mPictures)
                reportImageAdapter.setList(list)
            }

            reportInput.disableInputEnterAndSpace()
            reportInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Only shows the count against 200. The count itself does not stop longer
                    // input.
                    inputCountView.text = "${editable.toString().length}/200"
                    // Stored on every edit so that isContentEmpty at submit time sees the current
                    // text.
                    reportViewModel.content = editable.toString()
                }
            })

            publishBtn.fastClick {
                // Pictures are checked before the text, so with both missing only the picture
                // prompt appears.
                if (reportViewModel.isPicturesEmpty()) {
                    "请提交举报图片".showToast()
                } else if (reportViewModel.isContentEmpty()) {
                    "请填写补充说明".showToast()
                } else {
                    scopeWithDialog {
                        // Runs inside scopeWithDialog. A failed upload shows its message and
                        // closes the page without submitting the report.
                        val result = reportViewModel.uploadPictures()
                        if (!result.isSucceed()) {
                            result.msg.showToast()
                            finish()
                        } else {
                            // A missing body or fileUrl becomes an empty string, which is still
                            // sent to submitUserReport.
                            val pictures = result.data as FileUploadBean?
                            val picturesUrl = pictures?.fileUrl ?: ""
                            val reportResult = reportViewModel.submitUserReport(picturesUrl)

                            reportResult.msg.showToast()
                            // The page closes whatever the submit result was, after showing its
                            // message.
                            finish()
                        }
                    }


                }
            }
        }
    }

    override fun initData() {
    }

    /**
     * 缩略图点击事件
     */
    private fun onImageItemClick(
        reportImageAdapter: BaseQuickAdapter<LocalMedia, BaseViewHolder>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val clickItem = reportImageAdapter.getItem(i)
        if (clickItem.path.isNullOrEmpty()) {
            // The current pictures are passed to the picker along with the limit of six images.
            MediaPickHelper.pickMediaFile(
                requireActivity(),
                maxImageCount,
                reportViewModel.mPictures,
                SelectMimeType.ofImage()
            ) { pictures ->
                if (!pictures.isNullOrEmpty()) {
                    // The returned list is mutated in place. Example: picking three images gives
                    // [placeholder, a, b, c], while picking six adds no placeholder.
                    if (pictures.size < maxImageCount) {
                        pictures.add(0, LocalMedia())
                    }
                    reportImageAdapter.setList(pictures)
                    // Syncs the view model with the adapter's full list, as the delete path also
                    // does.
                    reportViewModel.replacePictures(reportImageAdapter.data)
                }
            }
        } else {
            // skip the leading "add picture" placeholder when computing the preview position
            reportViewModel.previewIndex =
                if (reportImageAdapter.getItem(0).path.isNullOrEmpty()) {
                    // Example: with the placeholder at 0, tapping position 2 opens picture index 1
                    // of mPictures.
                    i - 1
                } else {
                    i
                }
            // The gallery gets the index together with the paths of mPictures, in the same order
            // as the grid after any placeholder.
            mediaGalleryViewModel.initData(
                reportViewModel.previewIndex, reportViewModel.mPictures.map {
                    it.path
                }
            )
            go(R.id.reportDetailPictureGalleryFragment)
        }
    }

    /**
     * 删除图片
     */
    private fun onImageItemChildClick(
        reportImageAdapter: BaseQuickAdapter<LocalMedia, BaseViewHolder>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        if (view.id == R.id.iv_delete) {
            // Removing leaves the list non-empty. When a placeholder exists it stays at index 0,
            // and a full grid of six still keeps five pictures.
            reportImageAdapter.removeAt(i)
            // A non-placeholder first item means the grid was full, so the add cell comes back.
            // Example: six pictures, delete one, and the grid becomes [placeholder + five].
            if (!reportImageAdapter.getItem(0).path.isNullOrEmpty()) {
                reportImageAdapter.addData(0, LocalMedia())
            }
            // Keeps the view model matching the grid, so validation and upload see the deletion.
            reportViewModel.replacePictures(reportImageAdapter.data)
        }
    }

}
