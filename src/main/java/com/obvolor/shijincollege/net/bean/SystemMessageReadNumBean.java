/*
 * Collects unread counts and latest-item holders for four message groups: hudong, focus, sys and
 * cloud_storage. Each group has one SettingMessageBean field ending in _new and one or more int
 * fields ending in _un_read, and the sys group also carries sys_guide_msg_id. Every field is a
 * plain value with a getter and setter, and no total is computed.
 */
package com.obvolor.shijincollege.net.bean;

public class SystemMessageReadNumBean {

    private SettingMessageBean hudong_new;
    /**
     * The hudong group keeps two separate unread counts, for comments and for zan, and this class
     * holds no combined total.
     */
    private int hudong_comment_un_read;
    private int hudong_zan_un_read;
    private SettingMessageBean focus_new;
    private int focus_un_read;
    /**
     * Only sys_new gives SettingMessageBean a type argument, SystemMessageBean, and getSys_new
     * returns it with that argument. The other _new fields and the parameter of setSys_new use the
     * raw type.
     */
    private SettingMessageBean<SystemMessageBean> sys_new;
    private int sys_sys_un_read;
    private int sys_group_un_read;
    private int sys_guide_un_read;
    /**
     * An int id kept beside sys_guide_un_read; this class does not link the two values.
     */
    private int sys_guide_msg_id;
    private SettingMessageBean cloud_storage_new;
    private int cloud_storage_un_read;

    public SettingMessageBean getHudong_new() {
        return hudong_new;
    }

    public void setHudong_new(SettingMessageBean hudong_new) {
        this.hudong_new = hudong_new;
    }

    public int getHudong_comment_un_read() {
        return hudong_comment_un_read;
    }

    public void setHudong_comment_un_read(int hudong_comment_un_read) {
        this.hudong_comment_un_read = hudong_comment_un_read;
    }

    public int getHudong_zan_un_read() {
        return hudong_zan_un_read;
    }

    public void setHudong_zan_un_read(int hudong_zan_un_read) {
        this.hudong_zan_un_read = hudong_zan_un_read;
    }

    public SettingMessageBean getFocus_new() {
        return focus_new;
    }

    public void setFocus_new(SettingMessageBean focus_new) {
        this.focus_new = focus_new;
    }

    public int getFocus_un_read() {
        return focus_un_read;
    }

    public void setFocus_un_read(int focus_un_read) {
        this.focus_un_read = focus_un_read;
    }

    public SettingMessageBean<SystemMessageBean> getSys_new() {
        return sys_new;
    }

    public void setSys_new(SettingMessageBean sys_new) {
        this.sys_new = sys_new;
    }

    public int getSys_sys_un_read() {
        return sys_sys_un_read;
    }

    public void setSys_sys_un_read(int sys_sys_un_read) {
        this.sys_sys_un_read = sys_sys_un_read;
    }

    public int getSys_group_un_read() {
        return sys_group_un_read;
    }

    public void setSys_group_un_read(int sys_group_un_read) {
        this.sys_group_un_read = sys_group_un_read;
    }

    public int getSys_guide_un_read() {
        return sys_guide_un_read;
    }

    public void setSys_guide_un_read(int sys_guide_un_read) {
        this.sys_guide_un_read = sys_guide_un_read;
    }

    public int getSys_guide_msg_id() {
        return sys_guide_msg_id;
    }

    public void setSys_guide_msg_id(int sys_guide_msg_id) {
        this.sys_guide_msg_id = sys_guide_msg_id;
    }

    public SettingMessageBean getCloud_storage_new() {
        return cloud_storage_new;
    }

    public void setCloud_storage_new(SettingMessageBean cloud_storage_new) {
        this.cloud_storage_new = cloud_storage_new;
    }

    public int getCloud_storage_un_read() {
        return cloud_storage_un_read;
    }

    public void setCloud_storage_un_read(int cloud_storage_un_read) {
        this.cloud_storage_un_read = cloud_storage_un_read;
    }
}
