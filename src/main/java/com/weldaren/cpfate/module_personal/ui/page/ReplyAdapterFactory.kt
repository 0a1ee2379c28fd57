/*
 * A singleton factory that builds a new UserReplyAdapter, with a null constructor argument, every
 * time it is invoked.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.module_personal.adapter.UserReplyAdapter

/**
 * 回复列表适配器
 */
internal object ReplyAdapterFactory : Function0<UserReplyAdapter> {

    override fun invoke(): UserReplyAdapter {
        return UserReplyAdapter(null)
    }
}
