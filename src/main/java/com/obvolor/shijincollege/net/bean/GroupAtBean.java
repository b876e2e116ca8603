/*
 * Links a group member to the range inputStart to inputEnd. The setters store any values, so
 * nothing here ensures that start is not above end or that the member is non-null.
 */
package com.obvolor.shijincollege.net.bean;

public class GroupAtBean {

    private int inputStart;
    private int inputEnd;
    private GroupBean.MemberDTO memberDTO;

    public int getInputStart() {
        return inputStart;
    }

    public void setInputStart(int inputStart) {
        this.inputStart = inputStart;
    }

    public int getInputEnd() {
        return inputEnd;
    }

    public void setInputEnd(int inputEnd) {
        this.inputEnd = inputEnd;
    }

    public GroupBean.MemberDTO getMemberDTO() {
        return memberDTO;
    }

    public void setMemberDTO(GroupBean.MemberDTO memberDTO) {
        this.memberDTO = memberDTO;
    }
}
