package com.obvolor.shijincollege.net.bean;

/**
 * Generic message record whose params field has a caller-chosen type T. The other fields are ids,
 * a sub type, content, an int create_time and a read code.
 */
public class SettingMessageBean<T> {

    private int sys_message_id;
    private int sub_type;
    private int from_uid;
    private String content;
    private int create_time;
    private int read;
    /**
     * Its type is fixed by T, so whatever fills this bean decides its shape. It has a getter but
     * no setter, unlike sub_type, content, create_time and read.
     */
    private T params;

    public int getSys_message_id() {
        return sys_message_id;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getFrom_uid() {
        return from_uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public T getParams() {
        return params;
    }
}
