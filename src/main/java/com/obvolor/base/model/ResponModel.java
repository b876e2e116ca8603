package com.obvolor.base.model;

import com.obvolor.base.bean.HttpCodeConstants;

/**
 * A server answer as Resource.response reads it: success is the CODE_SUCCESS result code.
 */
public class ResponModel<T> {

    private int code;
    private String message;
    private T data;

    /**
     * Only the code decides success; the message and data are not looked at.
     */
    public boolean isSuccess() {
        return code == HttpCodeConstants.CODE_SUCCESS;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
