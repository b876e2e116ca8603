/*
 * Holds two ints, content_type and result, and is used as the type argument of sys_new in
 * SystemMessageReadNumBean.
 */
package com.obvolor.shijincollege.net.bean;

public class SystemMessageBean {
    private int content_type;
    private int result;

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
