/*
 * Seeds a three-member group and a ringing group voice call from the member with type 3, then logs
 * in as a member listed in the call's answers. Login must start the ringing screen, which shows
 * the caller's name, the invite text and a float button. Answering must start the group call
 * screen and add the user to the call row's connected list. The test keeps a reference to that
 * row, so the server's change can be checked on it directly.
 */
package com.obvolor.shijincollege.ui.chat.groupReceiveVoice;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G9: a group voice call rings at login; answering joins it on the server and opens the call screen with the members in the call. */
@RunWith(RobolectricTestRunner.class)
public class GroupVoiceAnswerTest {

    @Test
    public void incomingGroupCallIsJoined() {
        Store store = TestServer.get().store();
        int me = store.addUser("13900001411", "abc12345", "赵医生").id();
        int caller = store.addUser("13900001412", "abc12345", "刘主任").id();
        int other = store.addUser("13900001413", "abc12345", "陈护士").id();
        store.rows("group").add(new Rec().with("id", 912).with("number", "32345679").with("group_name", "心内科群").with("avatar", "").with("content", "病例讨论"));
        for (int uid : new int[]{caller, me, other}) {
            // The caller gets member type 3 and the other two get 1. The rows are added in the
            // order caller, me, other.
            store.rows("member").add(new Rec().with("group_id", 912).with("uid", uid).with("type", uid == caller ? 3 : 1));
        }
        // answers and connected are wrapped in ArrayLists, because List.of alone is unmodifiable
        // and answering has to add to connected. connected starts with the caller only.
        Rec call = new Rec().with("id", 1).with("room_id", "groupvoice_912").with("type", "GroupVoice").with("call_type", "voice").with("group_id", 912)
                .with("caller", caller).with("answers", new ArrayList<>(List.of(me, other))).with("connected", new ArrayList<>(List.of(caller)))
                .with("status", "calling").with("create_time", 1700000000L);
        store.rows("call").add(call);
        ChatSteps.device();

        MainActivity main = TestServer.login("13900001411", "赵医生");
        // The ringing screen is built from the intent that Main started after login, so the call
        // must be picked up with no action by the user.
        GroupReceiveVoiceActivity ringing = Robolectric.buildActivity(GroupReceiveVoiceActivity.class, started(main, GroupReceiveVoiceActivity.class)).setup().get();
        assertEquals("刘主任", shownText(ringing, R.id.tv_username));
        assertEquals("邀请你加入群语音通话", shownText(ringing, R.id.tv_invite_calling));
        // The ringing screen's float button must read 悬浮.
        TestServer.shownWord(ringing, R.id.btn_float, "悬浮");
        press(ringing, R.id.btn_answer);
        GroupSendVoiceActivity talk = Robolectric.buildActivity(GroupSendVoiceActivity.class, started(ringing, GroupSendVoiceActivity.class)).setup().get();
        // connected grows from [caller] to [caller, me]. The other invitee has not answered, so it
        // stays out.
        assertEquals(List.of(caller, me), call.list("connected"));
        // Row 0 of the call screen's member list must name the user who answered.
        assertEquals("赵医生", shownText(shownRow((RecyclerView) talk.findViewById(R.id.recycler), 0), R.id.tv_list_name));
    }
}
