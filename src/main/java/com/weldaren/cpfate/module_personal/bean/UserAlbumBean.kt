/*
 * Holds one photo record from a user's album, decoded through kotlinx serialization and also a
 * java.io.Serializable. Every field has a default, so keys missing from the input keep those
 * defaults. realPhotoType reports photoType after a global hide setting is applied.
 */
package com.weldaren.cpfate.module_personal.bean

import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import kotlinx.serialization.Serializable

@Serializable
data class UserAlbumBean(
    var auditBy: String = "",
    var auditReason: String = "",
    var auditStatus: Int = -1,
    var auditTime: String = "",
    var auditType: Int = 0,
    var createTime: String = "",
    var delFlag: Int = 0,
    var diamondNum: Double = 0.0,
    var fileType: Int = 0,
    var isOnlyOwn: Int = 0,
    var isReal: Boolean = false,
    var photoOrder: Int = 0,
    var photoSource: Int = 0,
    var photoType: Int = 0,
    var photoUrl: String = "",
    var showTime: String = "",
    var status: Int = 0,
    var updateTime: String = "",
    var userId: Int = 0,
    var userIdentification: String = "",
    var userPhotoId: Int = 0,
    var isEdit : Boolean =false,
    var isVipPrivilege : String = "",
    var reading : Boolean = false,
    var redEnvelopes : Boolean = false,

    var isChecked : Boolean = false

) : java.io.Serializable{

    /**
     * Computed on each read with no backing field, so it is not serialized. For example, photoType
     * 1 reads as 0 while SystemGlobalInfo.isHideFlash() is true, and photoType 2 always stays 2.
     */
    val realPhotoType: Int get() {
        if (photoType == 1 && SystemGlobalInfo.isHideFlash()){
            return 0
        }
        return photoType
    }

}
