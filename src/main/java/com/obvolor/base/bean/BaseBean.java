/*
 * Wraps a response: a message, a payload of type T and a nested page record of three int counters.
 * The fields have getters only, so nothing in these classes sets them.
 */
package com.obvolor.base.bean;

public class BaseBean<T> {

    private String message;
    private T data;
    private PageBean page;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        private int at_me_chat_id;
        private int msg_index;
        private int msg_page;

        public int getAt_me_chat_id() {
            return at_me_chat_id;
        }

        public int getMsg_index() {
            return msg_index;
        }

        public int getMsg_page() {
            return msg_page;
        }
    }
}
