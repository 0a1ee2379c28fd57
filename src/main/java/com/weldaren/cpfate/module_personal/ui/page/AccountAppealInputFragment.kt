/*
 * Collects the text and optional screenshots for an account appeal and submits them. A text
 * watcher keeps the submit button disabled while the content is empty. The three-column image grid
 * mirrors uploadViewModel.mPictures plus a trailing LocalMedia with no path that serves as the add
 * tile. On submit, any pictures are uploaded first, and the returned fileUrl is passed to
 * appealViewModel.submitAppeal. When that call succeeds, the screen navigates to the freeze result
 * page.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.dealBackEvent
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.media.MediaPickHelper
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.MediaGalleryViewModel
import com.weldaren.cpfate.lib_common.vm.UploadViewModel
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountComplaintInputBinding
import com.weldaren.cpfate.module_personal.vm.AppealViewModel

class AccountAppealInputFragment : ViewBindingFragment<ViewBinding>(){


    /**
     * bindingOf casts mBinding to the complaint input binding, so this method must keep returning
     * that concrete type.
     */
    override fun getLayoutViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    private val appealViewModel by viewModels<AppealViewModel>()


    /**
     * Fragment-scoped, so the picked pictures and the selected position stay in this fragment's
     * ViewModel store across the navigations made from this screen.
     */
    private val uploadViewModel by viewModels<UploadViewModel>()

    /**
     * Caps the picker selection. A list below this size also gets the empty add tile appended.
     */
    private val maxImageCount = 6

    private fun bindingOf(): ModulePersonalFragmentAccountComplaintInputBinding =
        mBinding as ModulePersonalFragmentAccountComplaintInputBinding

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountComplaintInputBinding=
        ModulePersonalFragmentAccountComplaintInputBinding.inflate(inflater)

    /**
     * Activity-scoped, so the gallery destination opened by go() can read the start position and
     * paths set in onImageItemClick.
     */
    private val mediaGalleryViewModel by activityViewModels<MediaGalleryViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        bindingOf().titleLayout .apply {
            btnBack.fastClick{
                back()
            }
            tvTitle.text = "账号申诉"
        }
        initImageRecycler()
        bindingOf().text1.setText("申诉内容：")
        bindingOf().freezeContent.setHint("请输入申诉内容")
        bindingOf().freezeNumText.setText("0/300")
        bindingOf().freezeContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter shows the raw length and the 300 limit is not enforced here: typing
            // "abc" shows 3/300.
            override fun afterTextChanged(s: Editable?) {
                if(s!=null){
                    if(s?.length == 0){
                        bindingOf().complaintBtn.setBtnClickable(false)
                    }else{
                        bindingOf().complaintBtn.setBtnClickable(true)
                    }
                }
                bindingOf().freezeNumText.setText("${s.toString().length}/300")
            }
        })

        bindingOf().text2.setText("截图（选填）：")

        bindingOf().complaintBtn.fastClick {
            onSubmitClicked()
        }
        // The watcher fires only on edits, so the button's initial disabled state for the empty
        // field is set explicitly here.
        bindingOf().complaintBtn.setBtnClickable(false)
        bindingOf().freezeQuestionText.setText("哪些情况会被封禁？")
        bindingOf().freezeQuestionText.fastClick {
            go(R.id.accountComplaintReasonFragment)
        }
        val spanBuilder = SpanUtils()
            .append("你可以通过")
            .append("《媛圈平台使用规范》")
            .setClickSpan(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e), false) { view ->
                openUserAgreement(view)
            }
            .append("了解规则")
            .create()
        bindingOf().agreementText.setText(spanBuilder)
        // Without LinkMovementMethod, touches never reach the ClickableSpan and the rule link
        // cannot be clicked.
        bindingOf().agreementText.setMovementMethod(LinkMovementMethod.getInstance())
        // Returns false, so the EditText still handles the event itself after this listener
        // adjusts the parent's interception.
        bindingOf().freezeContent.setOnTouchListener { v, event ->  handleTextTouch(v, event) }
        dealBackEvent(0) {
            back()
            true
        }
    }
    private fun openUserAgreement(view: View) {
        WebActivity.open(
            "https://api.app.example/html/userstandard.html",
            "平台使用协议"
        )
    }

    private fun handleTextTouch(v: View, event: MotionEvent): Boolean {
        // Stops a scrolling parent from taking the gesture, so the multi-line content field can
        // scroll its own text. Interception is allowed again on ACTION_UP.
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }



    override fun initData() {

    }
    private fun initImageRecycler(){
        val recyclerView = bindingOf().recyclerView
        recyclerView.removeAnimator()
        // With three columns, the six pictures fill at most two rows.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        val imageAdapter = object : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.module_personal_adapter_complaint_image_item) {
            init {
                addChildClickViewIds(R.id.iv_delete_btn)
            }
            override fun convert(holder: BaseViewHolder, item: LocalMedia) {
                convertImage(holder, item)
            }

            // An empty path marks the add tile, which shows the add icon and hides the delete
            // button. Any other item loads its path and shows delete.
            protected fun convertImage(holder: BaseViewHolder, item: LocalMedia) {
                if (item.path.isNullOrEmpty()) {
                    holder.getView<ImageFilterView>(R.id.image_view).setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_nine_image_add)
                    holder.getView<View>(R.id.iv_delete_btn).visibility = View.GONE
                } else {
                    holder.getView<ImageView>(R.id.image_view).load(item.path)
                    holder.getView<View>(R.id.iv_delete_btn).visibility = View.VISIBLE
                }
            }
        }

        imageAdapter.setOnItemClickListener { adapter, view, i ->
            onImageItemClick(imageAdapter, adapter, view, i)
        }

        imageAdapter.setOnItemChildClickListener { adapter, view, i ->
            onImageChildClick(imageAdapter, adapter, view, i)
        }


        recyclerView.divider {
            setDivider(9, true)
            setOrientation(DividerOrientation.GRID)
        }
        recyclerView.adapter = imageAdapter

        // Restores the grid from the ViewModel on each view creation. For example, 2 stored
        // pictures give 3 tiles with the add tile last, while 6 give 6 tiles and no add tile.
        val list = ArrayList<LocalMedia>().apply {
            addAll(uploadViewModel.mPictures)
            if(uploadViewModel.mPictures.size < maxImageCount) add(LocalMedia())
        }
        imageAdapter.setList(list)
    }

    /**
     * 处理图片被点击
     */
    private fun onImageItemClick(
        imageAdapter: BaseQuickAdapter<LocalMedia, BaseViewHolder>,
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        i: Int
    ) {
        val localMedia = imageAdapter.getItem(i)
        if (localMedia.path.isNullOrEmpty()) {
            // The current mPictures are handed to the picker, and the callback list replaces the
            // whole grid content. An empty or null result leaves the grid and the ViewModel
            // untouched.
            MediaPickHelper.pickMediaFile(requireActivity(), maxImageCount, uploadViewModel.mPictures, SelectMimeType.ofImage()) { list ->
                if (!list.isNullOrEmpty()) {
                    if (list.size < maxImageCount) list.add(LocalMedia()) //如果没有达到最大值，则需要构建一个空的LocalMedia
                    imageAdapter.setList(list) //重新给imageAdapter塞集合
                    // adapter.data is passed with the add tile included when one is present.
                    uploadViewModel.updateImageData(imageAdapter.data)//将图片数据给到uploadViewModel
                }
            }
        } else {
            // Converts the tapped adapter index to an index into mPictures by subtracting one when
            // item 0 is an add tile. With pictures at positions 0 to 2 and the add tile at 3,
            // tapping position 2 gives 2.
            uploadViewModel.mSelectPosition = if (imageAdapter.getItem(0).path.isNullOrEmpty()) i - 1 else i
            mediaGalleryViewModel.initData(uploadViewModel.mSelectPosition, uploadViewModel.mPictures.map {it.path})
            go(R.id.detailPictureGalleryFragment)
        }
    }

    /***
     * 处理子item被点击
     */
    private fun onImageChildClick(
        imageAdapter: BaseQuickAdapter<LocalMedia, BaseViewHolder>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        if (view.id == R.id.iv_delete_btn) {
            // Delete is only visible on real pictures, so the removed item is never the add tile.
            imageAdapter.removeAt(i)

            // 如果最后一项不是空的LocalMedia，需要补一个空的LocalMedia
            val localMedia = imageAdapter.getItem(imageAdapter.data.size - 1)
            // The last item is a real picture only when the grid was full. For example, removing
            // one of 6 pictures leaves 5, and the add tile is appended back. A grid of 5 plus the
            // add tile already ends with the add tile, so nothing is added.
            if (!localMedia.path.isNullOrEmpty()) {
                imageAdapter.addData(LocalMedia())
            }
            uploadViewModel.updateImageData(imageAdapter.data)
        }
    }


    private fun onSubmitClicked(){
        // Only an empty string is rejected here, so content made of spaces passes this check.
        if(bindingOf().freezeContent.text.toString().isEmpty()){
            showToast("请输入申诉内容")
            return
        }
        // With pictures present, sendAppeal runs only from the upload callback, after the upload
        // has produced a file URL.
        if(uploadViewModel.mPictures.size>0){
            uploadImages()
        }else{
            sendAppeal(null)
        }
    }

    /**
     * files is null when no screenshots were picked. The content is read from the field when the
     * request runs, not when the button was tapped.
     */
    private fun sendAppeal(files: String?) {
        scopeWithDialog {
            val userId = AccountHelper.getUserId()
            val freezeContent = bindingOf().freezeContent.text.toString()//申诉内容
            var fileUrl = files

            val response = appealViewModel.submitAppeal(userId,freezeContent,fileUrl)
            response
                .asChain()
                .onSuccess {
                    // Navigation happens only on success. A failure or error shows a toast and
                    // keeps the user on this screen with the input intact.
                    go(R.id.accountComplaintFreezeResultFragment)
                }
                .onFailOrError {
                    showToast("申诉提交失败，请稍后重试")
                }
                .action()
        }
    }

    private fun uploadImages(){
        // Shows a separate loading dialog for the upload. sendAppeal then opens its own scope with
        // its own dialog for the appeal request.
        scopeWithDialog(dialog = DialogFactory.getBlackLoadingDialog(requireActivity(), "上传中")) {
            val  response = uploadViewModel.uploadPicturesNotUseToken()
            if(response.isSucceed) {
                val data = response.data
                // The uploaded fileUrl becomes the files argument of sendAppeal.
                data?.let { sendAppeal(it.fileUrl) }
            }else{
                // A failed upload shows the server message and does not send the appeal.
                showToast(response.msg)
            }
        }
            .onError { _, e ->
                showToast(e.toString())

            }

    }

}
