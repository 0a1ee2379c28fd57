/*
 * Acts as a thin coroutine layer between the dynamic module's screens and two repositories. Each
 * suspend method wraps its arguments in a request parameter object where needed and returns the
 * repository's BaseResponse unchanged, with no error handling and no caching of results. Feed
 * loading through loadDynamicList and loadDynamicListV2 reuses long-lived parameter objects, so
 * only page number and size are overwritten on each call and every other field carries over
 * between requests. It also builds two confirmation dialog descriptors from string resources and
 * exposes mutable screen state for callers to read and write.
 */
package com.weldaren.cpfate.module_dynamic.vm

import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.bean.param.CommentAddParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDeleteParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDoLikeParam
import com.weldaren.cpfate.lib_common.bean.param.CommentListParam
import com.weldaren.cpfate.lib_common.bean.param.CommentReplyListParam
import com.weldaren.cpfate.lib_common.bean.param.CommonPageParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParamV2
import com.weldaren.cpfate.lib_common.bean.param.DynamicRequestParams
import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.param.ReplyCommentParam
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicVerifyBean
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.bean.response.TopicDynamicBean
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.repository.DynamicRepository2

class DynamicViewModel : BaseViewModel() {
    /**
     * Both repositories are created lazily on first use and then reused for every later call on
     * this ViewModel instance.
     */
    private val repository by lazy { DynamicRepository2() }
    private val userRepository by lazy { UserInfoRepository() }
    /**
     * Public and never read inside this class; postDynamic takes its own params argument, so
     * callers choose whether to pass this instance.
     */
    val requestParams by lazy { DynamicRequestParams() }
    var commentEnabled = true
    var authorId = ""



    /**
     * loadDynamicList mutates this shared object on every call. Fields a caller sets beforehand
     * persist across pages, and two loads started together write their page values into the same
     * object.
     */
    val dynamicListParam by lazy { DynamicListParam() }
    val dynamicListParamV2 by lazy { DynamicListParamV2() }

    /**
     * Held for callers; loadBanners returns its list rather than filling this one.
     */
    val bannerList = mutableListOf<BannerBean>()

    /**
     * Resolves all four strings at call time through StringUtils and passes an empty second
     * argument; the cancel label reuses the dialog_biopsy_fail_cancel resource.
     */
    fun createOnlyOwnDialog(): SimpleDialog.SimpleBean {
        return SimpleDialog.SimpleBean(
            StringUtils.getString(R.string.dialog_only_own_text),
            "",
            StringUtils.getString(R.string.dialog_biopsy_fail_cancel),
            StringUtils.getString(R.string.dialog_confirm_text)
        )
    }

    /**
     * Same layout as createOnlyOwnDialog, with only the message and confirm texts swapped for
     * delete wording.
     */
    fun createDeleteDynamicDialog(): SimpleDialog.SimpleBean {
        return SimpleDialog.SimpleBean(
            StringUtils.getString(R.string.dialog_delete_dynamic_text),
            "",
            StringUtils.getString(R.string.dialog_biopsy_fail_cancel),
            StringUtils.getString(R.string.dialog_confirm_delete_text)
        )
    }

    /**
     * Sends the params argument it is given, not the requestParams property.
     */
    suspend fun postDynamic(params: DynamicRequestParams): BaseResponse<CommonBean> {
        return repository.addDynamic(params)
    }

    /**
     * deletePieces, setOnlyOwn, fetchPieces and doPiecesLike all wrap the single id string in a
     * new PiecesParam before calling the repository.
     */
    suspend fun deletePieces(pieces: String): BaseResponse<CommonBean> {
        val params = PiecesParam(pieces)

        return repository.deletePieces(params)
    }
    suspend fun setOnlyOwn(pieces:String):BaseResponse<CommonBean>{
        val params = PiecesParam(pieces)

        return repository.setOnlyOwn(params)
    }
    suspend fun fetchPieces(pieces:String):BaseResponse<DynamicBean>{
        val params = PiecesParam(pieces)
        return repository.getPiecesDynamic(params)
    }
    suspend fun doPiecesLike(pieces:String):BaseResponse<CommonBean>{
        val params = PiecesParam(pieces)
        return repository.doPiecesLike(params)
    }

    suspend fun addComment(content:String,target:String):BaseResponse<String>{
        val params = CommentAddParam(content,target)
        return repository.addComment(params)
    }

    suspend fun listComments(target:String,pageNum:Int,pageSize:Int): BaseResponse<BasePageBean<CommentBean>> {
        val params = CommentListParam(target, pageNum, pageSize)
        return repository.getCommentList(params)
    }

    /**
     * For example, loadDynamicList(2, 20) sets pageSize to 20 and pageNum to 2 on the shared
     * object and sends it; a later call (3, 20) replaces both values and leaves all other fields
     * as they were.
     */
    suspend fun loadDynamicList(pageNum: Int, pageSize: Int): BaseResponse<BasePageBean<DynamicBean>> {
        dynamicListParam.pageSize = pageSize
        dynamicListParam.pageNum = pageNum
        return repository.getDynamicList(dynamicListParam)
    }

    suspend fun likeComment(id:Int,target:String):BaseResponse<CommonBean>{
        val para = CommentDoLikeParam(id, target)
        return repository.doCommentLike(para)
    }

    /**
     * Arguments go to ReplyCommentParam in the order target, content, replyTo, type.
     */
    suspend fun replyComment(target:String,content: String,replyTo:String,type:Int):BaseResponse<String>{
        val param = ReplyCommentParam(target, content, replyTo, type)
        return repository.replyComment(param)
    }

    suspend fun listCommentReplies(commentId:String,pageNum:Int,pageSize:Int):BaseResponse<PageList<CommentReplyBean>>{
        val params = CommentReplyListParam(commentId, pageNum, pageSize)
        return repository.getCommentReplyList(params)
    }




    /**
     * keyword and level default to null and are forwarded as-is. The repository receives pageSize
     * before pageNum, the reverse of this signature's order.
     */
    suspend fun listTopics(keyword:String?=null,level:Int?=null,pageNum:Int,pageSize: Int):BaseResponse<BasePageBean<TopicBean>>{
        return repository.searchTopics(keyword, level, pageSize, pageNum)
    }

    suspend fun deleteComment(id:String): BaseResponse<String>{
        val param = CommentDeleteParam(id)
        return repository.deleteComment(param)
    }

    /**
     * Unlike deleteComment, passes the raw id without a parameter object.
     */
    suspend fun deleteCommentReply(id:String):BaseResponse<String>{
        return repository.deleteCommentReply(id)
    }
    /**
     * The repository receives pageNum before pageSize, the reverse of this method's parameter
     * order.
     */
    suspend fun  loadDynamicPage(type: Int, key: String, pageSize: Int, pageNum: Int):BaseResponse<PageList<DynamicBean>>{

        return repository.searchDynamics(type,key,pageNum,pageSize)
    }
    suspend fun loadBetterQualityList(pageNum: Int, pageSize: Int):BaseResponse<BasePageBean<DynamicBean>>{
        return repository.getBetterQualityPage(pageNum, pageSize)
    }
    /**
     * The only request routed to UserInfoRepository instead of DynamicRepository2.
     */
    suspend fun followUser2(userId:String):BaseResponse<String>{
        return userRepository.followUser(userId)
    }
    suspend fun addPiecesNotInterest(id:String):BaseResponse<String>{
        return repository.addPiecesNotInterest(id)
    }
    suspend fun loadTopic(id: String):BaseResponse<TopicBean>{
        return repository.getTopic(id)
    }
    suspend fun loadTopicDynamics(topicId: String, pageNum: Int, pageSize: Int):BaseResponse<TopicDynamicBean>{
        return repository.searchTopicDynamics(topicId,pageNum,pageSize)
    }

    suspend fun verifyDynamic(): BaseResponse<DynamicVerifyBean> {
        return repository.getDynamicVerify()
    }

    suspend fun loadCommonDynamicPage(pageNum: Int, pageSize: Int):BaseResponse<BasePageBean<DynamicBean>>{
        return repository.getDynamicPage(CommonPageParam(pageNum, pageSize))
    }


    /**
     * Forwards others, piecesType, pageSize and pageNum in the same order to getTopicDynamics.
     */
    suspend fun loadUserDynamics(others: String, piecesType: Int, pageSize: Int, pageNum: Int):BaseResponse<BasePageBean<DynamicBean>>{
        return repository.getTopicDynamics(others, piecesType, pageSize, pageNum)
    }

    /**
     * A null noticeType, the default, is passed through unchanged to the repository.
     */
    suspend fun loadBanners(noticeType:String?=null):BaseResponse<ArrayList<BannerBean>>{
        return repository.getBannersByNoticeType(noticeType)
    }

    /**
     * Same pattern as loadDynamicList but on dynamicListParamV2; the two parameter objects are
     * independent, so settings on one never affect the other.
     */
    suspend fun loadDynamicListV2(pageNum: Int, pageSize: Int): BaseResponse<BasePageBean<DynamicBean>> {
        dynamicListParamV2.pageSize = pageSize
        dynamicListParamV2.pageNum = pageNum
        return repository.getDynamicListV2(dynamicListParamV2)
    }

    /**
     * 动态分类查询
     */
    suspend fun loadFilteredDynamics(
        bodyStyle: Int,
        pageNum: Int = 1,
        queryType: Int,
        pageSize: Int = 20,
        dynamicType: Int = 2,
        projectId: String? = null,
        topicName: String,
        searchType: Int = -1,
        commentId: String? = null,
        extra: String = ""
    ): BaseResponse<BasePageBean<DynamicBean>>{
        // All ten arguments are forwarded positionally in declaration order. When callers omit
        // them, the defaults pageNum 1, pageSize 20, dynamicType 2, searchType -1 and an empty
        // extra apply. bodyStyle, queryType and topicName have no defaults and must always be
        // supplied.
        return repository.queryDynamics(
            bodyStyle,
            pageNum,
            queryType,
            pageSize,
            dynamicType,
            projectId,
            topicName,
            searchType,
            commentId,
            extra,
        )
    }



}
