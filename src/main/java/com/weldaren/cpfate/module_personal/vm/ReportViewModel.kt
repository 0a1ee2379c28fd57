/*
 * Collects report form state (reason, target, description, pictures, comment and reply ids) and
 * builds the request for one of three submit calls. fetchDictList loads the selectable reasons for
 * dictType. Pictures are uploaded on their own through uploadPictures, which sends their
 * compressed paths. submitUserReport never reads mPictures, so images reach it only through its
 * reportImageList argument. Every submit sends dictCode 0 as the reason when selectedReportType is
 * null.
 */
package com.weldaren.cpfate.module_personal.vm

import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_common.bean.response.DictTypeBean
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.module_personal.bean.param.CommentReplyReportParam
import com.weldaren.cpfate.module_personal.bean.param.UserReportParam
import com.weldaren.cpfate.module_personal.repository.ReportRepository

class ReportViewModel : BaseViewModel() {
    private val mReportRepository by lazy { ReportRepository() }
    private val mCommonRepository by lazy { CommonRepository() }

    /**
     * 字典数据查询类型
     */
    var dictType = "sys_report_type"

    /**
     * 举报类型
     */
    var reportCategory = 0

    /**
     * 举报选中的原因
     */
    var selectedReportType: DictTypeBean.InnerBean? = null

    /**
     * Sent as reportContentType by both user-report submits; the default is 1.
     */
    var sourceType: Int = 1

    /**
     * 举报对象信息
     */
    var targetInfo: String = ""

    /**
     * 内容详情
     */
    var content: String = ""

    /**
     * 图片列表数据
     */
    val mPictures by lazy { mutableListOf<LocalMedia>() }

    /**
     * 评论ID
     */
    var commentId: String = ""

    /**
     * 回复ID
     */
    var replyId: String = ""

    /**
     * 额外信息
     */
    var extraInfo: String = ""

    /**
     * 图片预览时选中的位置
     */
    var previewIndex = 0

    /**
     * 是否已提交
     */
    var submitted: Boolean = false

    /**
     * Refills the same list in place and drops entries whose path is null or empty, so anyone
     * holding mPictures sees the new contents.
     */
    fun replacePictures(data: List<LocalMedia>) {
        mPictures.clear()
        mPictures.addAll(data.filterNot {
            it.path.isNullOrEmpty()
        })
    }

    /**
     * Clears only the pictures, the category and the reason; targetInfo, content, the ids,
     * previewIndex and submitted keep their values.
     */
    fun reset() {
        mPictures.clear()
        reportCategory = 0
        selectedReportType = null
    }

    /**
     * 查询所有举报理由数据
     */
    suspend fun fetchDictList() = mCommonRepository.findListByType(dictType)

    /**
     * 图片上传
     */
    suspend fun uploadPictures() =
        mCommonRepository.batchUploadFile(mPictures.map { it.compressPath }, 5)

    /**
     * 举报用户
     */
    suspend fun submitUserReport(reportImageList: String? = null) = mReportRepository.reportUser(
        param = UserReportParam(
            reportTypeId = selectedReportType?.dictCode ?: 0,
            reportContentType = sourceType,
            userIdentification = targetInfo,
            reportImageList = reportImageList,
            reportDesc = content,
            piecesId = null
        )
    )

    /**
     * 举报（附带额外信息）
     */
    suspend fun submitExtraReport() = mReportRepository.reportUser(
        param = UserReportParam(
            reportTypeId = selectedReportType?.dictCode ?: 0,
            reportContentType = sourceType,
            userIdentification = targetInfo,
            reportImageList = null,
            reportDesc = null,
            piecesId = extraInfo
        )
    )

    /**
     * 举报评论/回复 [commentId]评论ID [replyId]回复ID
     */
    suspend fun submitCommentReport() = mReportRepository.reportComment(
        param = CommentReplyReportParam(
            id = commentId, type = replyId, reportTypeId = selectedReportType?.dictCode ?: 0
        )
    )

    fun isPicturesEmpty() = mPictures.isEmpty()

    /**
     * Content made only of whitespace counts as empty, since "  " trims to "".
     */
    fun isContentEmpty() = content.trim().isEmpty()

}
