/*
 * Holds one feed post as parsed by kotlinx.serialization, with Java Serializable also implemented
 * so the post can be passed whole between screens. Its itemType lets a multi-type list adapter
 * choose a layout per post. Nested beans hold the users who liked the post and its media files.
 * isMyself is computed once, when the object is built, by comparing userIdentification with
 * AccountHelper.userId, so it does not update if either value changes later.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.serialization.Serializable as KSerializable

/**
 * @description 动态
 */
@KSerializable
data class DynamicBean(

        var auditStatus: Int = 0,
        var cityName: String = "",
        var commentCount: Int = 0,
        var content: String = "",
        var coverPlan: List<ImageBean> = listOf(),
        var fileList: List<ImageBean> = listOf(),
        var createTime: String = "",
        var fileNum: Int = 0,
        var fileType: Int = 0,
        var godlessStatus: Boolean = false,
        var isComment: Boolean = false,
        var isOnlyOwn: Boolean = false,
        var isShowLocation: Boolean = false,
        var likeCount: Int = 0,
        var likeUserList: ArrayList<UserLikeBean> = arrayListOf(),
        var piecesId: String = "", //相当于dynamicId 动态id
        var piecesType: Int = 0,
        var position: String = "",
        var professionName: String = "",
        var provincesName: String = "",
        var realStatus: Boolean = false,
        var sex: Int = 0,
        var userIcon: String = "",
        var userIdentification: String = "",
        var userName: String = "",
        var vipStatus: Boolean = false,

        var likeStatus: Boolean = false,

        var age: Int = 0,
        var piecesCityName: String = "",
        var sendGiftCoinCount: Int = 0,

        var isPlaying: Boolean = false,

        var distances: String = "",

        var accId: String = ""

        ) : MultiItemEntity, Serializable {

    /**
     * The adapter's view type is the post's fileType value, so every fileType value the feed can
     * receive needs a layout registered for it.
     */
    override val itemType get() = fileType

    // 是否为当前登录用户发布的动态
    val isMyself = userIdentification == AccountHelper.userId

    /**
     * Parses distances with BigDecimal and truncates toward zero, so "3.7" gives 3. An empty
     * string gives 0, but any other non-numeric text throws NumberFormatException.
     */
    val distancesInt
        get() = if (distances.isNotEmpty()) BigDecimal(distances).toInt() else 0

    /**
     * One entry of likeUserList. It must implement Serializable because Java serialization of the
     * outer bean also writes this list.
     */
    @KSerializable
    data class UserLikeBean(
            var godlessStatus: Boolean = false,
            var realStatus: Boolean = false,
            var userIcon: String = "",
            var userName: String = "",
            var vipStatus: Boolean = false,
            var userIdentification: String = ""
    ) : Serializable

    /**
     * One media item, used by both coverPlan and fileList. It is Serializable for the same reason
     * as UserLikeBean.
     */
    @KSerializable
    data class ImageBean(
            var height: Int = 0,
            var path: String = "",
            var width: Int = 0,
            var playTime: Int = 0,
            var photoType: Int = 0,
            var isMine: Boolean = false,
            var photoSource: Int = 0,
            var reading: Boolean = false,
            var redEnvelopes: Boolean = false
    ) : Serializable
}
