/*
 * Holds counts of fans, follows, friends and collections plus a new-fans text. Helper methods bump
 * the fan, follow and friend counts by one in place.
 */
package com.obvolor.shijincollege.net.bean;

public class FansNumberBean {

    /**
     * new_fans_num : 1
     * all_fans_num : 27
     * my_attention_num : 3
     */

    private int new_fans_num;
    private int all_fans_num;
    private int my_attention_num;
    private int friend_num;

    private String new_fans_content;

    /**
     * collect_num changes only through its setter; no helper adjusts it.
     */
    private int collect_num;

    public int getNew_fans_num() {
        return new_fans_num;
    }

    public void setNew_fans_num(int new_fans_num) {
        this.new_fans_num = new_fans_num;
    }

    public int getAll_fans_num() {
        return all_fans_num;
    }

    public void setAll_fans_num(int all_fans_num) {
        this.all_fans_num = all_fans_num;
    }

    public int getMy_attention_num() {
        return my_attention_num;
    }

    public void setMy_attention_num(int my_attention_num) {
        this.my_attention_num = my_attention_num;
    }

    public int getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(int friend_num) {
        this.friend_num = friend_num;
    }

    public String getNew_fans_content() {
        return new_fans_content;
    }

    public void setNew_fans_content(String new_fans_content) {
        this.new_fans_content = new_fans_content;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    /**
     * Each helper adds or subtracts exactly 1 with no floor or cap, so removeFans at 0 leaves -1.
     * new_fans_num is untouched by these helpers; only all_fans_num moves here.
     */
    public void addFans() {
        all_fans_num = all_fans_num + 1;
    }

    public void removeFans() {
        all_fans_num = all_fans_num - 1;

    }

    public void addAttention() {
        my_attention_num = my_attention_num + 1;

    }

    public void removeAttention() {
        my_attention_num = my_attention_num - 1;
    }

    public void addFriend() {
        friend_num = friend_num + 1;
    }

    public void removeFriend() {
        friend_num = friend_num - 1;

    }
}
