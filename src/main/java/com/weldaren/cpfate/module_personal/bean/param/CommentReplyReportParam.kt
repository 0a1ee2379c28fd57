/*
 * Holds an id, a type string and a report type id, and can be passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must use the same field order: two
 * strings, then an int.
 */
package com.weldaren.cpfate.module_personal.bean.param

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CommentReplyReportParam(
    var id:String,
    var type:String,//评论 or 回复
    var reportTypeId:Int//举报类型id
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentReplyReportParam> = Creator()
    }

    class Creator :Parcelable.Creator<CommentReplyReportParam>{
        /**
         * Reads in the same order writeToParcel writes. The !! throws if a null string was
         * written.
         */
        override fun createFromParcel(parcel: Parcel): CommentReplyReportParam {
            return CommentReplyReportParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommentReplyReportParam?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeInt(reportTypeId)
    }
}
