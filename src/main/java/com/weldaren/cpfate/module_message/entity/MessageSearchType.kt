package com.weldaren.cpfate.module_message.entity

/**
 * FilePath: com.weldaren.cpfate.module_message.entity
 * Description: 消息搜索 - 搜索类型
 */
sealed class MessageSearchType {
    /**
     * Sealed, so a when over these four objects needs no else branch.
     */
    object All : MessageSearchType()                           //点击,全部内容
    object Contact : MessageSearchType()                       //点击，联系人
    object ChatRecord : MessageSearchType()                    //点击，聊天记录
    object ChatRecordForSingle : MessageSearchType()           //点击，单个联系人
}
