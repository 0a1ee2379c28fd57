// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.msg.model;

/** Filter for MsgService.searchMessage: text contained in the content, time window, cap. */
public class MsgSearchOption {

    private String searchContent;
    private int limit = 100;
    /** Inclusive lower bound, milliseconds. */
    private long startTime;
    /** Exclusive upper bound, milliseconds; 0 means no bound. */
    private long endTime;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
