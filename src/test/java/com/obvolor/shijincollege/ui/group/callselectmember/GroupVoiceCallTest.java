package com.obvolor.shijincollege.ui.group.callselectmember;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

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
        store.rows("group").add(new Rec().with("id", 911).with("number", "32345678").with("group_name", "心内科群")
                .with("avatar", "").with("content", "病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 911).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 911).with("uid", picked).with("type", 1));
        store.rows("member").add(new Rec().with("group_id", 911).with("uid", other).with("type", 1));
        ChatSteps.device();

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", 911)).setup().get();
        press(info, R.id.btn_chat);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, started(info, GroupChatActivity.class)).setup().get();
        TestServer.waitFor(() -> chat.viewModel.groupBean.getValue() != null && chat.viewModel.groupBean.getValue().getMember() != null);
        ChatSteps.call(chat, R.string.chat_voice_title);
        GroupCallSelectMemberActivity select = Robolectric.buildActivity(GroupCallSelectMemberActivity.class,
                started(chat, GroupCallSelectMemberActivity.class)).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler);
        TestServer.waitFor(() -> select.adapter.getData().size() >= 3);
        int index = 0;
        while (select.adapter.getItemViewType(index) == SortStatusEnum.TYPE_CHARACTER || select.adapter.getData().get(index).getUid() != picked) {
            index++;
        }
        assertEquals("刘主任", shownText(shownRow(list, index), R.id.tv_member_name));
        press(shownRow(list, index));
        press(select, R.id.btn_commit);
        GroupSendVoiceActivity call = Robolectric.buildActivity(GroupSendVoiceActivity.class,
                started(select, GroupSendVoiceActivity.class)).setup().get();

        Rec row = store.first("call", c -> c.i("group_id") == 911);
        assertEquals("GroupVoice", row.s("type"));
        assertEquals(List.of(picked), row.list("answers"));
        RecyclerView tiles = call.findViewById(R.id.recycler);
        assertEquals("刘主任", shownText(shownRow(tiles, 1), R.id.tv_list_name));
        TestServer.shownWord(call, R.id.btn_float, "悬浮");
        TestServer.shownWord(call, R.id.btn_add, "邀请");
    }
}
