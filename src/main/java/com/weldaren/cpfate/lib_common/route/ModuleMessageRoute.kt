/*
 * Lists ARouter paths for messaging pages, from the message fragment and special messages to chat
 * record media, search and privacy settings.
 */
package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModuleMessageRoute {

    const val MESSAGE_FRAGMENT: String = "/message/fragment"

    const val SPECIAL_MESSAGE_ACTIVITY: String = "/special/message/act"

    const val chatRecordPictureOrVideoActivity: String = "/chat/record/picture/or/video/act"

    const val messageSearchActivity: String = "/message/search/act"

    const val messageSearchDetailActivity: String = "/message/search/detail/act"

    /**
     * The location and interactive activities use the "/uikit" group, so ARouter groups them apart
     * from the other message routes.
     */
    const val imLocationActivity: String = "/uikit/imLocationActivity"

    const val interactiveActivity: String = "/uikit/interactiveActivity"

    const val privacyChatSettingActivity: String = "/privacy/chat/setting/act"

    const val searchChatRecordActivity: String = "/search/chat/record/act"

}
