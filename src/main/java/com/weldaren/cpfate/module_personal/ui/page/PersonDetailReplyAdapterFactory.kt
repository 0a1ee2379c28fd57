/*
 * Creates a new UserReplyAdapter on each call, constructed with a null argument.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.module_personal.adapter.UserReplyAdapter

object PersonDetailReplyAdapterFactory : () -> UserReplyAdapter {
    override fun invoke(): UserReplyAdapter {
        return UserReplyAdapter(null)
    }
}
