/*
 * Runs a one-to-one voice call twice from the chat's plus menu, both times from the same chat
 * screen. The first attempt happens while the friend is connected in another user's call, so the
 * calling screen shows the busy toast and finishes. The second happens after that call is marked
 * ended, so the screen rings the friend and stores the call. The test also checks that the head
 * picture and the name are centred, and that cancel ends the stored call.
 */
package com.obvolor.shijincollege.ui.chat.singleSendVoice;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** G7: chat › + › 视频通话 › 语音通话: a friend busy in another call is reported busy; once free, the friend is rung (the call is stored) on the calling screen, and cancel ends it. */
@RunWith(RobolectricTestRunner.class)
public class SingleVoiceCallTest {

    @Test
    public void busyThenCallThenCancel() {
        TestServer.login("13900001201", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13900001201")).id();
        int friend = store.addUser("13900001202", "abc12345", "张老师").id();
        int other = store.addUser("13900001203", "abc12345", "李护士").id();
        TestServer.friends(me, friend);
        // The friend is both rung and connected in this call, and its status is connected; the
        // test expects the first attempt to report the friend as busy because of this call.
        Rec otherCall = new Rec().with("id", 50).with("room_id", "singlevoice_other").with("type", "SingleVoice").with("caller", other)
                .with("answers", List.of(friend)).with("connected", List.of(friend)).with("status", "connected");
        store.rows("call").add(otherCall);
        ChatSteps.device();

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, new Intent().putExtra("friendId", friend)).setup().get();
        press(info, R.id.btn_chat);
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, started(info, SingleChatActivity.class)).setup().get();
        ChatSteps.call(chat, R.string.chat_voice_title);
        SingleSendVoiceActivity busy = Robolectric.buildActivity(SingleSendVoiceActivity.class, started(chat, SingleSendVoiceActivity.class)).setup().get();
        // The toast's text is read from the message view inside it and compared with the busy
        // string.
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null && busy.getString(R.string.chat_video_toast_busy)
                .equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        TestServer.waitFor(busy::isFinishing);

        // Changing the status on the same record frees the friend for the second attempt.
        otherCall.put("status", "end");
        ChatSteps.call(chat, R.string.chat_voice_title);
        SingleSendVoiceActivity call = Robolectric.buildActivity(SingleSendVoiceActivity.class, started(chat, SingleSendVoiceActivity.class)).setup().get();
        assertEquals("张老师", shownText(call, R.id.tv_username_calling));
        TestServer.shownWord(call, R.id.btn_float, "悬浮");
        // The head and the name stand in the middle, as on the incoming call.
        View head = TestServer.shown(call, R.id.img_call_head);
        TextView name = TestServer.shown(call, R.id.tv_username_calling);
        int[] at = new int[2];
        head.getLocationInWindow(at);
        // The head must be centred exactly: with a root 480 px wide, its left edge plus half its
        // width must equal 240. The name's text centre may be off by up to 2 px.
        assertEquals(head.getRootView().getWidth() / 2, at[0] + head.getWidth() / 2);
        assertEquals(head.getRootView().getWidth() / 2, TestServer.textCentre(name), 2);
        TestServer.waitFor(() -> store.first("call", c -> c.i("caller") == me) != null);
        Rec row = store.first("call", c -> c.i("caller") == me);
        assertEquals("SingleVoice", row.s("type"));
        assertEquals(List.of(friend), row.list("answers"));
        TestServer.shown(call, R.id.voiceSingleCallView);

        press(call, R.id.btn_cancel);
        TestServer.waitFor(() -> row.s("status").equals("end"));
    }
}
