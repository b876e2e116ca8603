/*
 * Callback contract for message events: send progress, a recall identified by message, sender and
 * target ids, and receipt with status and data. Each method returns a boolean to its caller.
 */
package com.obvolor.shijincollege.part.listener;

import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;

/***
 * 消息接收发送监听
 */

public interface OnReceiveMessageListener {

  boolean onSend(DataBaseMessageBean message, int progress);

  boolean onReCall(int messageId, int sendid, int targetId);

  boolean onReceived(DataBaseMessageBean message, boolean isNeedImage, int messageStatus, String data);

}
