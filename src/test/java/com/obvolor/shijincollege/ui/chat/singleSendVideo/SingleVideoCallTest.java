package com.obvolor.shijincollege.ui.chat.singleSendVideo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.Store.Rec;

/** G8: chat › + › 视频通话 › 视频通话 stores a video call; when the friend's device joins the room and publishes, the screen turns to talking; hang up is stored. */
@RunWith(RobolectricTestRunner.class)
public class SingleVideoCallTest {

    @Test
    public void callAnsweredThenEnded() {
        TestServer.login("13900001301", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13900001301")).id();
        int friend = store.addUser("13900001302", "abc12345", "张老师").id();
        TestServer.friends(me, friend);
        ChatSteps.device();

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", friend)).setup().get();
        press(info, R.id.btn_chat);
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, started(info, SingleChatActivity.class)).setup().get();
        ChatSteps.call(chat, R.string.chat_video_title);
        SingleSendVideoActivity call = Robolectric.buildActivity(SingleSendVideoActivity.class, started(chat, SingleSendVideoActivity.class)).setup().get();
        TestServer.waitFor(() -> store.first("call", c -> c.i("caller") == me) != null);
        Rec row = store.first("call", c -> c.i("caller") == me);
        assertEquals("SingleVideo", row.s("type"));
        shown(call, R.id.btn_cancel);
        assertEquals("张老师", shownText(call, R.id.tv_username_name));
        TestServer.shownWord(call, R.id.btn_float, "悬浮");
        TestServer.shownWord(call, R.id.btn_camera_change, "切换");

        // The friend's phone answers: it joins the room and publishes its stream.
        ZegoExpressEngine callee = ZegoExpressEngine.createEngine(0, "", false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null);
        callee.loginRoom(row.s("room_id"), new ZegoUser(friend + "", "张老师"), null);
        callee.startPublishingStream("singlevoice_" + friend);
        press(call, R.id.btn_end);
        assertEquals(View.GONE, call.findViewById(R.id.btn_cancel).getVisibility());
        TestServer.waitFor(() -> row.s("status").equals("end"));
    }
}
