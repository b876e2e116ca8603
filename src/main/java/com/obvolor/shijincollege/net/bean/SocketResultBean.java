/*
 * Socket message envelope: action names the message, and data stays a raw Gson JsonElement so it
 * can be parsed later by message type.
 */
package com.obvolor.shijincollege.net.bean;

import com.google.gson.JsonElement;

public class SocketResultBean {

    private String action;
    private JsonElement data;

    public String getAction() {
        return action;
    }

    public JsonElement getData() {
        return data;
    }
}
