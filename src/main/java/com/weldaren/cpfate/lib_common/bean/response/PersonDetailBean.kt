/*
 * Holds one person's profile details as a kotlinx.serialization data class, with nested types for
 * photos and character labels. The computed properties read the mutable fields each time they are
 * accessed, so they follow any later reassignment rather than caching values at decode time.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class PersonDetailBean(
    var birthday: String = "",
    var bust: String = "",
    var characterLabels: List<CharacterLabel> = emptyList(),
    var cityName: String = "",
    var constellation: String = "",
    var godlessStatus: Boolean = false,
    var height: String = "",
    var hip: String = "",
    var inComeName: String = "",
    var online: Boolean = false,
    var onlineTimeStamp: Long = 0,
    var photoVo: PhotoVo = PhotoVo(),
    var professionName: String = "",
    var realStatus: Boolean = false,
    var popularityAuth: Boolean = false,
    var overPercentage: Double = 0.00,
    var sex: Int = 0,
    var socialMediaAccounts: String = "",
    var isShowSocialMediaAccounts: Boolean = false,
    var socialMediaTypeName: String = "",
    var socialMediaTypeIcon: String = "",
    var userIcon: String = "",
    var originalUserIcon: String = "",
    var userIdentification: String = "",
    var userName: String = "",
    var userSign: String = "",
    var vipStatus: Boolean = false,
    var waist: String = "",
    var weight: String = "",
    var vipPrivilegeNum: Int = 0,
    var unlockSocialAccountNum: Int = 0,
    var follow: Boolean = false,
    var blackListed: Boolean = false,
    var accId: String = "",
    var displayWechat: Boolean = false,
    var hideDistance: Boolean = false,//隐藏位置开关
    // the next three have no default and must be present when deserializing
    var invisible: Boolean,
    var sameSexLookDescribe: Boolean,
    var sameSexChat: Boolean,
    var userStatus: Int ?= null,
    var distance: String = "",
    var isHideOnline : Boolean = false,
) {

    // Only a sex value of 0 counts as male; 1 or any other number reads as not male.
    val isMale: Boolean
        get() = sex == 0

    val distancesInt: Int
        get() {
            return if (distance.isNotEmpty()) {
                // BigDecimal accepts decimal text and toInt drops the fraction, so "3.9" gives 3;
                // text that is not a number throws NumberFormatException.
                BigDecimal(distance).toInt()
            } else {
                0
            }
        }

    val isFreeze:Boolean
        get() {
            // A userStatus of 1 or 4 marks the person as frozen; null or any other status does
            // not.
            return this.userStatus == 4 || this.userStatus == 1
        }


    // photoNum is its own field and is not computed from the size of photoLists, so the two can
    // differ.
    @Serializable
    data class PhotoVo(
        var photoLists: List<PhotoBean> = emptyList(),
        var photoNum: Int = 0
    )


    @Serializable
    data class CharacterLabel(
        var dictLabel: String = "",
        var dictType: String = "",
        var dictTypeName: String = "",
        var dictValue: String = ""
    )


    @Serializable
    data class PhotoBean(
        var fileType: Int = 0,
        var photoSource: Int = 0,
        var photoType: Int = 0,
        var photoUrl: String = "",
        var userPhotoId: Int = 0,
        var whetherRead: Boolean = false,
        var redEnvelopes: Boolean = false
    ){
        val realPhotoType:Int
            get() {
                // Type 1 is reported as 0 whenever SystemGlobalInfo.isHideFlash() returns true,
                // checked on each read; every other type passes through unchanged.
                return if (photoType == 1 && SystemGlobalInfo.isHideFlash()) {
                    0
                }else{
                    photoType
                }
            }
    }

}
