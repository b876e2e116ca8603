/*
 * Callback contract with two methods: one receives a member ban bean, the other three boolean
 * flags, and implementers decide the effect.
 */
package com.obvolor.shijincollege.part.listener;

import com.obvolor.shijincollege.net.bean.SocketMeetingDeafBean;

/**
 * 会议时  socket 禁止时的  回调
 */
public interface MeetingSocketListener {

  void onSetMemberBanListener(SocketMeetingDeafBean socketMeetingDeafBean);

  void onSetAllDeaf(boolean enabled, boolean enableMicrophone,boolean avoidExit);

}
