package com.obvolor.shijincollege.ui.chat.groupchat;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G3: "group chat" on the group profile opens the chat; a typed text sent there is stored for the group. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatSendTextTest {

    @Test
    public void typedTextIsStoredForTheGroup() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000702", "abc12345", "刘主任").id();
        TestServer.login("13800000701", "赵医生");
        int me = store.first("user", u -> "13800000701".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 711).with("number", "22345678").with("group_name", "骨科交流群")
                .with("avatar", "").with("content", "骨科病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 711).with("uid", owner).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 711).with("uid", me).with("type", 1));

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("groupId", 711)).setup().get();
        TestServer.waitFor(() -> info.viewModel.mutableLiveData.getValue() != null);
        tap(info.findViewById(R.id.btn_chat));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class,
                started(info, GroupChatActivity.class)).setup().get();
        TestServer.type(chat, R.id.edt_chat_input, "今天下午三点查房");
        tap(chat.findViewById(R.id.btn_chat_send));

        TestServer.waitFor(() -> store.first("msg", m -> m.i("group_id") == 711) != null);
        Rec msg = store.first("msg", m -> m.i("group_id") == 711);
        assertEquals(me, msg.i("send_uid"));
        assertEquals("今天下午三点查房", ((Rec) msg.get("body")).s("content"));
    }
}
