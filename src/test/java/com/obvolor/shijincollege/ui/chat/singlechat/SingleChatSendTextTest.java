package com.obvolor.shijincollege.ui.chat.singlechat;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G2: "chat" on a friend's profile opens the chat; a typed text sent there is stored on the server for the friend. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatSendTextTest {

    @Test
    public void typedTextIsStoredForThePeer() {
        TestServer.login("13800000206", "王医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000206")).id();
        int friend = store.addUser("13800000207", "abc12345", "张老师").id();
        store.rows("follow").add(new Rec().with("id", 1).with("uid", me).with("to_uid", friend));
        store.rows("follow").add(new Rec().with("id", 2).with("uid", friend).with("to_uid", me));

        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent().putExtra("friendId", friend)).setup().get();
        TestServer.waitFor(() -> info.viewModel.friendBean.getValue() != null);
        tap(info.findViewById(R.id.btn_chat));
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class,
                started(info, SingleChatActivity.class)).setup().get();
        TestServer.type(chat, R.id.edt_chat_input, "明天的会议几点开始？");
        tap(chat.findViewById(R.id.btn_chat_send));

        TestServer.waitFor(() -> store.first("msg", m -> m.i("to_uid") == friend) != null);
        Rec msg = store.first("msg", m -> m.i("to_uid") == friend);
        assertEquals(me, msg.i("send_uid"));
        assertEquals("明天的会议几点开始？", ((Rec) msg.get("body")).s("content"));
    }
}
