/*
 * Sets up a group of three members and a running group voice call in the stub store, in which only
 * one other member is rung and only the caller is connected. It then walks the signed-in member
 * from the group profile to the group chat, through the call bar and the incoming-call screen, to
 * the talking screen. Each screen is built from the intent the previous one started, so the steps
 * must run in this order. The final checks read the same call record object put in the store, so a
 * join made by the server shows in it.
 */
package com.obvolor.shijincollege.ui.chat.groupchat;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G3/G9: the group chat's call bar shows the group's running voice call to a member who was not rung; 接听 joins it on the server and opens the call screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallBarTest {

    @Test
    public void memberNotRungJoinsFromTheCallBar() {
        Store store = TestServer.get().store();
        int caller = store.addUser("13900001422", "abc12345", "刘主任").id();
        int rung = store.addUser("13900001423", "abc12345", "陈护士").id();
        TestServer.login("13900001421", "赵医生");
        // The signed-in user's id is found by the phone number passed to login.
        int me = store.first("user", u -> "13900001421".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 922).with("number", "32345680").with("group_name", "心内科群").with("avatar", "").with("content", "病例讨论"));
        for (int uid : new int[]{caller, me, rung}) {
            store.rows("member").add(new Rec().with("group_id", 922).with("uid", uid).with("type", uid == caller ? 3 : 1));
        }
        // Only the third member is in answers and only the caller is in connected, so the
        // signed-in member reaches the call through the bar rather than being rung. Both lists are
        // mutable ArrayLists so that joining can add to connected; a List.of list refuses changes.
        Rec call = new Rec().with("id", 1).with("room_id", "groupvoice_922").with("type", "GroupVoice").with("call_type", "voice").with("group_id", 922)
                .with("caller", caller).with("answers", new ArrayList<>(List.of(rung))).with("connected", new ArrayList<>(List.of(caller)))
                .with("status", "calling").with("create_time", 1700000000L);
        store.rows("call").add(call);
        ChatSteps.device();

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", 922)).setup().get();
        press(info, R.id.btn_chat);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, started(info, GroupChatActivity.class)).setup().get();
        // The test waits for the bar text rather than reading it at once, since it may be filled
        // in only after the chat loads.
        TestServer.waitFor(() -> "刘主任邀请你加入群语音通话".equals(shownText(chat, R.id.tv_voice)));
        press(chat, R.id.group_voice);
        GroupReceiveVoiceActivity ringing = Robolectric.buildActivity(GroupReceiveVoiceActivity.class, started(chat, GroupReceiveVoiceActivity.class)).setup().get();
        press(ringing, R.id.btn_answer);
        GroupSendVoiceActivity talk = Robolectric.buildActivity(GroupSendVoiceActivity.class, started(ringing, GroupSendVoiceActivity.class)).setup().get();
        // Joining puts the signed-in member after the caller, giving [caller, me]; the rung member
        // never answered, so it is not in the list.
        assertEquals(List.of(caller, me), call.list("connected"));
        assertEquals("赵医生", shownText(shownRow((RecyclerView) talk.findViewById(R.id.recycler), 0), R.id.tv_list_name));
    }
}
