/*
 * Serializable payload of a custom chat message, holding profile fields for the other user and the
 * current user plus content, gift, dynamic, jump and FAQ data. Its helpers classify the message by
 * integer messageType ranges and build a recent-list summary, choosing the gift wording by
 * comparing myUserId with the logged-in id from AccountHelper. The FAQ helpers read only the first
 * entry of customerFAQVoList and fall back when the list is null or empty.
 */
package com.netease.nim.uikit.business.session.viewholder.custom;

import com.weldaren.cpfate.lib_common.utils.AccountHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CustomBean implements Serializable {

    public int otherUserId;
    public String otherAvatar;
    public String otherUserName;
    public int otherVipStatus;
    public String otherConstellation;
    public String otherCity;
    public int otherAge;
    public int otherRealStatus;
    public int otherGoddessStatus;
    public int otherSex;
    public String otherAccid;

    public int myVipStatus;
    public long myUserId;
    public String myAvatar;
    public String myConstellation;
    public String myCity;
    public int myAge;

    public String message;
    public long   createTimeStamp;
    public int    messageType;         // 消息类型
    public int    jumpType;            // 跳转类型
    public String jumpPath;            // 跳转路径
    public String iosJumpPath;         // ios普通链接地址
    public int    hasCarryToken;       // 是否携带token
    public String videoPath;           // 跳转视频页路径
    public BigDecimal integral;                // 赠送积分数量
    public int        trendsId;              // 动态Id
    public String     trendsPhoto;          // 动态封面图
    public String     giftName;              // 礼物名称
    public int        giftId;                  // 礼物id
    public String     withdrawalMoney;    //金额
    public int        giftNum;              //礼物数量
    public String giftPath;               // 礼物图片地址
    public String sayGreetContent;           // 招呼语
    public int    friendUserId;              //申请好友
    public int taskType = 0;
    public int messageBlackTag = 0;    // 拉黑标记

    /**
     * Only index 0 is read by the helpers below; null and empty are both treated as having no
     * question.
     */
    public List<CustomQuestionBean>    customerFAQVoList ;//问答

    public boolean isFailSystemMsg() {
        return messageType == 34;
    }

    public boolean isRichTextMsg() {
        // Inclusive range: types 48, 49, 50, 51 and 52.
        return messageType >= 48 && messageType <= 52;
    }

    public boolean isAboutWallet() {
        // Inclusive range 46 to 48, so type 48 also counts as a rich-text message above.
        return messageType >= 46 && messageType <= 48;
    }

    @Override
    public String toString() {
        // Includes every field except otherAccid and customerFAQVoList.
        return "CustomBean{" +
                "otherUserId=" + otherUserId +
                ", otherAvatar='" + otherAvatar + '\'' +
                ", otherUserName='" + otherUserName + '\'' +
                ", otherVipStatus=" + otherVipStatus +
                ", otherConstellation='" + otherConstellation + '\'' +
                ", otherCity='" + otherCity + '\'' +
                ", otherAge=" + otherAge +
                ", otherRealStatus=" + otherRealStatus +
                ", otherGoddessStatus=" + otherGoddessStatus +
                ", otherSex=" + otherSex +
                ", myVipStatus=" + myVipStatus +
                ", myUserId=" + myUserId +
                ", myAvatar='" + myAvatar + '\'' +
                ", myConstellation='" + myConstellation + '\'' +
                ", myCity='" + myCity + '\'' +
                ", myAge=" + myAge +
                ", message='" + message + '\'' +
                ", createTimeStamp=" + createTimeStamp +
                ", messageType=" + messageType +
                ", jumpType=" + jumpType +
                ", jumpPath='" + jumpPath + '\'' +
                ", iosJumpPath='" + iosJumpPath + '\'' +
                ", hasCarryToken=" + hasCarryToken +
                ", videoPath='" + videoPath + '\'' +
                ", integral=" + integral +
                ", trendsId=" + trendsId +
                ", trendsPhoto='" + trendsPhoto + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftId=" + giftId +
                ", withdrawalMoney='" + withdrawalMoney + '\'' +
                ", giftNum=" + giftNum +
                ", giftPath='" + giftPath + '\'' +
                ", sayGreetContent='" + sayGreetContent + '\'' +
                ", friendUserId=" + friendUserId +
                ", taskType=" + taskType +
                ", messageBlackTag=" + messageBlackTag +
                '}';
    }

    /**
     * 获取CustomBean消息的文字摘要
     */
    public String getRecentDisplayString() {
        // myUserId is turned into a string and compared with the logged-in id, so a sender id 1001
        // against account id 1001 gives the sent wording and any other id gives the received
        // wording; the gift name is appended as is, even when null.
        if (messageType == 29) {
            String sendFromMe = myUserId + "";
            if (sendFromMe.equals(AccountHelper.INSTANCE.getUserId())) {
                return "送出一个 " + giftName;
            } else {
                return "送你一个 " + giftName;
            }
        } else if (messageType == 28) {
            return "发送了好友申请";
        }else if (messageType == 56) {//全部问题
            return "[常见问题]";
        }else if (messageType == 57) {//单个问题
            // Uses the first FAQ entry's reply text; with a null or empty list it falls through to
            // message.
            if (customerFAQVoList!=null&&customerFAQVoList.size()!=0){
                return customerFAQVoList.get(0).getReplyContent();
            }
        }
        // Reached by every other type and by type 57 without FAQ entries.
        return message;
    }

    public String getQuestionTitle(){
        // Returns null when there is no FAQ entry.
        if (customerFAQVoList!=null&&customerFAQVoList.size()!=0){
            return customerFAQVoList.get(0).getQuestionTitle();
        }
        return null;
    }

    public boolean hasMoreQuestionReply(){
        // True only when the first entry's hasJump equals 1; the size check guards get(0).
        return customerFAQVoList!=null&&customerFAQVoList.size()!=0&&customerFAQVoList.get(0).getHasJump()==1;
    }

    public String getQuestionId(){
        if (customerFAQVoList!=null&&customerFAQVoList.size()!=0){
            // Concatenation with an empty string turns the id into text; with no entry the result
            // is an empty string rather than null, unlike getQuestionTitle.
            return customerFAQVoList.get(0).getQuestionId()+"";
        }
        return "";
    }

}
