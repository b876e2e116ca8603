package com.obvolor.shijincollege.ui.chat.serverchat;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.FriendUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G4: Mine › customer service opens the chat with the service account (the first friend); a typed question is stored for it. */
@RunWith(RobolectricTestRunner.class)
public class ServerChatTest {

    @Test
    public void questionIsStoredForTheServiceAccount() {
        Store store = TestServer.get().store();
        int me = store.addUser("13900001601", "abc12345", "王医生").id();
        int service = store.addUser("13900001602", "abc12345", "客服小助手").id();
        store.rows("follow").add(new Rec().with("id", 1).with("uid", me).with("to_uid", service));
        store.rows("follow").add(new Rec().with("id", 2).with("uid", service).with("to_uid", me));
        MainActivity main = TestServer.login("13900001601", "王医生");
        TestServer.waitFor(() -> FriendUtil.getFriendBeans() != null && !FriendUtil.getFriendBeans().isEmpty());

        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.findViewById(R.id.group_more_server));
        ServerChatActivity chat = Robolectric.buildActivity(ServerChatActivity.class,
                started(main, ServerChatActivity.class)).setup().get();
        assertEquals("客服小助手", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        TestServer.type(chat, R.id.edt_chat_input, "会员如何开发票？");
        tap(chat.findViewById(R.id.btn_chat_send));

        TestServer.waitFor(() -> store.first("msg", m -> m.i("to_uid") == service) != null);
        Rec msg = store.first("msg", m -> m.i("to_uid") == service);
        assertEquals(me, msg.i("send_uid"));
        assertEquals("会员如何开发票？", ((Rec) msg.get("body")).s("content"));
    }
}
