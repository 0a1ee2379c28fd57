/*
 * Holds a tree-adapter node together with an expanded flag and a mutable list of comment replies.
 */
package com.weldaren.cpfate.module_personal.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import java.util.ArrayList

data class OperationNodeBean(
    var node: BaseNode,
    var expand: Boolean,
    var beanList: ArrayList<CommentReplyBean>
)
