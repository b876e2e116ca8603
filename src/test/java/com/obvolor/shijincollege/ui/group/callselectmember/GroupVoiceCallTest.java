/*
 * Follows the same path as the video test, but with the voice option and group 911. The call row
 * must be GroupVoice with only the picked member in answers, and the call screen's tile list must
 * show that member.
 */
package com.obvolor.shijincollege.ui.group.callselectmember;

import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G9: group chat › + › 视频通话 › 语音通话; the picked member (not the other one) is rung: the call is stored and the call screen lists them. */
@RunWith(RobolectricTestRunner.class)
public class GroupVoiceCallTest {

    @Test
    public void pickedMemberIsRung() {
        Store store = TestServer.get().store();
        int picked = store.addUser("13900001402", "abc12345", "刘主任").id();
        int other = store.addUser("13900001403", "abc12345", "陈护士").id();
        TestServer.login("13900001401", "赵医生");
        int me = store.first("user", u -> "13900001401".equals(u.s("cellphone"))).id();
        // The voice title resource selects the voice entry on the call sheet; group 911 keeps this
        // call apart from the video test's.
        GroupCallSelectMemberActivity select = GroupCallSteps.ring(911, me, picked, other, R.string.chat_voice_title);
        GroupSendVoiceActivity call = Robolectric.buildActivity(GroupSendVoiceActivity.class,
                started(select, GroupSendVoiceActivity.class)).setup().get();

        // The call row is looked up by group id after the call screen is built from the picker's
        // started intent.
        Rec row = store.first("call", c -> c.i("group_id") == 911);
        assertEquals("GroupVoice", row.s("type"));
        assertEquals(List.of(picked), row.list("answers"));
        RecyclerView tiles = call.findViewById(R.id.recycler);
        // Tile 1 holds the picked member's name; tile 0 is not checked here.
        assertEquals("刘主任", shownText(shownRow(tiles, 1), R.id.tv_list_name));
        // The float and invite controls must show their words, as on the video screen.
        TestServer.shownWord(call, R.id.btn_float, "悬浮");
        TestServer.shownWord(call, R.id.btn_add, "邀请");
    }
}
