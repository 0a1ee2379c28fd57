/*
 * Models one row of a sectioned recent-visitor list. The row is either a date header or a visitor
 * record, and isHeader tells the SectionEntity adapter which; isHeader has no default, so every
 * row must set it.
 */
package com.weldaren.cpfate.module_personal.bean

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * 最近访客记录VO
 */
data class VisitorEntity(
    var date: String = "",
    var record: RecordEntity = RecordEntity(),
    var isShow: Boolean = false,  //每个item是否显示
    override val isHeader: Boolean
) : SectionEntity {

    /**
     * Every field defaults to an empty string, so header rows can keep the default record. The
     * visitor count is stored as text.
     */
    data class RecordEntity(

        /**
         * 头像
         */
        var userIcon: String = "",

        /**
         * 访客数量
         */
        var visitorCount: String = "",

        /**
         * 访客姓名
         */
        var userName: String = "",

        /**
         * 访客简介
         */
        var userIntro: String = "",

        /**
         * 身份标识
         */
        var userIdentification: String = "",
    )
}
