/*
 * Exposes dynamic-post, comment, reply, topic, search and quality-area requests as suspend
 * functions. Each one wraps its arguments in a parameter object, or passes them straight through,
 * and returns the DynamicRepository's BaseResponse unchanged. Callers must invoke them from a
 * coroutine, and no method here catches errors or switches threads itself. Between calls the class
 * keeps the lazily created repository, the request-parameter objects, the author id, the comment
 * flag and the reused DynamicListParam that dynamicList fills in. The two dialog properties build
 * a new SimpleDialog.SimpleBean from string resources on every read, so they reflect the current
 * locale's strings.
 */
package com.weldaren.cpfate.lib_common.vm

import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.param.CommentAddParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDeleteParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDoLikeParam
import com.weldaren.cpfate.lib_common.bean.param.CommentListParam
import com.weldaren.cpfate.lib_common.bean.param.CommentReplyListParam
import com.weldaren.cpfate.lib_common.bean.param.CommonPageParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicRequestParams
import com.weldaren.cpfate.lib_common.bean.param.ListByUserParam
import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.param.ReplyCommentParam
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.bean.response.TopicCategoryBean
import com.weldaren.cpfate.lib_common.repository.DynamicRepository
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

/**
 * Most methods are stateless forwards that build a fresh parameter object per call. dynamicList is
 * the exception, since it writes into the shared dynamicListParam before sending it.
 */
class DynamicViewModel : BaseViewModel() {
    /**
     * Created on the first request and then reused by every method, so all calls made through one
     * ViewModel go through a single DynamicRepository instance.
     */
    private val repository: DynamicRepository by lazy { DynamicRepository() }
    /**
     * Built lazily and kept for the ViewModel's lifetime. add takes its parameters as an argument,
     * so callers may pass this instance or build another.
     */
    val requestParams: DynamicRequestParams by lazy { DynamicRequestParams() }
    var isComment: Boolean = true

    /**
     * 动态作者的id
     */
    var dynamicAuthorId: String = ""

    /**
     * 动态列表参数
     */
    val dynamicListParam: DynamicListParam by lazy {
        // Built once and reused by every dynamicList call. Any field a caller sets on it, other
        // than the page fields, carries over into later requests until it is changed again.
        DynamicListParam()
    }

    /**
     * 切换到只看自己对话框内容
     */
    val onlyOwnDialogBean: SimpleDialog.SimpleBean
        get() = SimpleDialog.SimpleBean(
            StringUtils.getString(R.string.dialog_only_own_text),
            "",
            StringUtils.getString(R.string.dialog_biopsy_fail_cancel),
            StringUtils.getString(R.string.dialog_confirm_text)
        )

    /**
     * 删除动态对话框内容
     */
    val deleteDialogBean: SimpleDialog.SimpleBean
        get() = SimpleDialog.SimpleBean(
            StringUtils.getString(R.string.dialog_delete_dynamic_text),
            "",
            StringUtils.getString(R.string.dialog_biopsy_fail_cancel),
            StringUtils.getString(R.string.dialog_confirm_delete_text)
        )


    /**
     * 自己的动态列表
     */
    suspend fun oneselfList(pageNum: Int, pageSize: Int): BaseResponse<BasePageBean<DynamicBean>> =
        repository.oneselfList(CommonPageParam(pageNum, pageSize))

    /**
     * 发表人的动态列表
     */
    suspend fun listByUser(
        userId: String,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<PageList<DynamicBean>> =
        repository.listByUser(ListByUserParam(userId, pageNum, pageSize))


    /**
     * 创建动态
     */
    suspend fun add(params: DynamicRequestParams): BaseResponse<CommonBean> =
        repository.add(params)


    /**
     * 删除动态
     */
    suspend fun delete(piecesId: String): BaseResponse<CommonBean> =
        repository.delete(PiecesParam(piecesId))

    /**
     * 设置动态为自己可见
     */
    suspend fun setOnlyOwn(piecesId: String): BaseResponse<CommonBean> =
        repository.setOnlyOwn(PiecesParam(piecesId))

    /**
     * 获取动态详情
     */
    suspend fun getDetail(piecesId: String): BaseResponse<DynamicBean> =
        repository.getDetail(
            PiecesParam
                (piecesId)
        )

    /**
     * 动态的点赞
     */
    suspend fun doLike(piecesId: String): BaseResponse<CommonBean> =
        repository.doLike(PiecesParam(piecesId))

    /**
     * 发表评论
     */
    suspend fun commentAdd(piecesId: String, content: String): BaseResponse<String> =
        repository.commentAdd(CommentAddParam(piecesId, content))

    /**
     * 评论列表
     */
    suspend fun commentList(
        piecesId: String,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<PageList<CommentBean>> =
        repository.commentList(CommentListParam(piecesId, pageNum, pageSize))

    /**
     * 动态列表
     */
    suspend fun dynamicList(pageNum: Int, pageSize: Int): BaseResponse<BasePageBean<DynamicBean>> {
        // Only the page fields are overwritten here. For example, dynamicList(2, 20) sends pageNum
        // 2 and pageSize 20 together with whatever other fields were set on the shared object
        // earlier. Callers must therefore set any filter fields before calling.
        dynamicListParam.pageSize = pageSize
        dynamicListParam.pageNum = pageNum
        // Returns the repository response as is. The page values written above stay on
        // dynamicListParam after the call returns.
        return repository.dynamicList(dynamicListParam)
    }

    /**
     * 评论的点赞
     */
    suspend fun doLikeToComment(likeType: Int, likeTargetId: String): BaseResponse<CommonBean> =
        repository.commentDoLike(
            CommentDoLikeParam(likeType, likeTargetId)
        )

    /**
     * 评论下的回复
     */
    suspend fun replyComment(
        commentId: String,
        content: String,
        replyId: String,
        replyType: Int
    ): BaseResponse<String> =
        repository.replyComment(
            ReplyCommentParam(
                commentId,
                content,
                replyId,
                replyType
            )
        )

    /**
     * 评论下的回复列表
     */
    suspend fun commentReplyList(
        commentId: String,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<PageList<CommentReplyBean>> =
        repository.commentReplyList(CommentReplyListParam(commentId, pageNum, pageSize))

    /**
     * 查询主题分类
     */
    suspend fun superTypeList(): BaseResponse<PageList<TopicCategoryBean>> =
        repository.superTypeList()


    /**
     * 话题列表
     */
    suspend fun topicList(
        content: String? = null,
        type: Int? = null,
        pageSize: Int,
        pageNum: Int
    ): BaseResponse<BasePageBean<TopicBean>> =
        repository.topicList(content, type, pageSize, pageNum)

    /**
     * 删除评论
     */
    suspend fun deleteComment(commentId: String): BaseResponse<String> =
        repository.deleteComment(CommentDeleteParam(commentId))

    /**
     * 搜索动态
     */
    suspend fun dynamicSearchList(
        searchType: Int,
        searchKey: String,
        pageSize: Int,
        pageNum: Int
    ): BaseResponse<PageList<DynamicBean>> =
        repository.dynamicSearchList(searchType, searchKey, pageSize, pageNum)

    /**
     * 查询优质区数据
     */
    suspend fun betterQualityList(lon:String,lat:String): BaseResponse<PageList<DynamicBean>> =
        repository.betterQualityList(lon, lat)

}
