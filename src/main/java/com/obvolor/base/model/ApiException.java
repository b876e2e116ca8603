/*
 * Runtime exception that carries a numeric server error code, its message and an extra data
 * string, and classifies itself through boolean predicates. Each predicate tests the code and, for
 * shared codes such as 1004, the exact message text, so callers ask these methods which case
 * occurred instead of comparing codes themselves.
 */
package com.obvolor.base.model;

public class ApiException extends RuntimeException {
    private int mErrorCode;
    private String mErrorMessage;
    private String mData;

    /**
     * The message also goes to super, so getMessage() returns the same text that the predicates
     * test.
     */
    public ApiException(int code, String message, String data) {
        super(message);
        this.mErrorCode = code;
        this.mErrorMessage = message;
        this.mData = data;
    }

    public String getmData() {
        return mData;
    }

    /**
     * Returns true only for code 1002; every other code ends at false, including 1004 with any
     * message.
     */
    public boolean isTokenExpired() {
        if (this.mErrorCode == 1002) {
            return true;
        }
        if (this.mErrorCode == 1004 && this.mErrorMessage != null && !this.mErrorMessage.equals("token is null") && this.mErrorMessage.equals("Token is null")) {
        }
        return false;
    }

    public boolean isNeedPassword() {
        // Message checks use equals, so they are exact and case-sensitive: a text differing by one
        // punctuation mark or space will not match.
        return this.mErrorCode == 1008 && this.mErrorMessage.equals("需要密码");
    }

    public boolean isMeetingEnd() {
        return this.mErrorCode == 1004 && this.mErrorMessage.equals("会议已结束");
    }

    public boolean isQuitGroup() {
        return this.mErrorCode == 1004 && this.mErrorMessage.equals("您不在该群组");
    }

    public boolean isNoFriend() {
        return this.mErrorCode == 1004 && this.mErrorMessage.equals("没有该用户");
    }

    public boolean isNoNotice() {
        return this.mErrorCode == 1004 && this.mErrorMessage.equals("没有该公告");
    }

    public boolean isMeetingMemberMax() {
        return this.mErrorCode == 1016;
    }

    public boolean isGroupMember() {
        return this.mErrorCode == 1004 && this.mErrorMessage.equals("已是群成员");
    }

    public boolean haveStartMeeting() {
        return this.mErrorCode == 1004 && this.mErrorMessage.equals("您还有进行中的会议，请退出后重试");
    }

    public boolean isSmsMore() {
        return this.mErrorCode == 1004 && this.mErrorMessage.equals("短信验证码发送过于频繁，请稍后再试！");
    }


}
