/*
 * Checks customer service from the main screen. After login, the friend list holds the one
 * colleague plus the service account. The customer service entry opens a chat titled with the
 * service account's name, and two typed questions are stored as messages to that account and shown
 * newest first. The sent helper reads back every stored message from the signed-in user.
 */
package com.obvolor.shijincollege.ui.chat.serverchat;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.FriendUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G4: Mine › customer service opens the chat with the service account, which the server gives every user as first friend (no 不是好友 notice); typed questions are stored for it. */
@RunWith(RobolectricTestRunner.class)
public class ServerChatTest {

    @Test
    public void questionsAreStoredForTheServiceAccount() {
        Store store = TestServer.get().store();
        int colleague = store.addUser("13900001602", "abc12345", "张老师").id();
        int me = store.addUser("13900001601", "abc12345", "王医生").id();
        TestServer.friends(me, colleague);
        MainActivity main = TestServer.login("13900001601", "王医生");
        // Only one friendship is made here, so a count of 2 means the server added a second friend
        // at login.
        TestServer.waitFor(() -> FriendUtil.getFriendBeans() != null && FriendUtil.getFriendBeans().size() == 2);

        press(main, R.id.group_tab_circle);
        TestServer.settle(main);
        press(main, R.id.group_more_server);
        ServerChatActivity chat = Robolectric.buildActivity(ServerChatActivity.class, started(main, ServerChatActivity.class)).setup().get();
        assertEquals("客服小助手", shownText(chat, R.id.tv_title));
        TestServer.shownWord(chat, R.id.img_server_chat, "电话");
        for (String text : new String[]{"会员如何开发票？", "发票抬头写单位"}) {
            enter(chat, R.id.edt_chat_input, text);
            press(chat, R.id.btn_chat_send);
        }

        TestServer.waitFor(() -> sent(store, me).size() == 2);
        // The recipient of the first stored message is taken as the service account's id, and its
        // user name is then checked.
        int service = sent(store, me).get(0).i("to_uid");
        assertEquals("客服小助手", store.first("user", u -> u.id() == service).s("username"));
        assertEquals("发票抬头写单位", ((Rec) sent(store, me).get(1).get("body")).s("content"));
        // Row 0 holds the later question and row 1 the earlier one, so the list shows the newest
        // message at the top.
        assertEquals("发票抬头写单位", shownText(shownRow((RecyclerView) chat.findViewById(R.id.recycler), 0), R.id.tv_message_out));
        assertEquals("会员如何开发票？", shownText(shownRow((RecyclerView) chat.findViewById(R.id.recycler), 1), R.id.tv_message_out));
        ArrayList<View> notice = new ArrayList<>();
        // No view may carry the not-a-friend notice, since the service account counts as a friend.
        chat.getWindow().getDecorView().findViewsWithText(notice, "你和对方不是好友", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, notice.size());
    }

    private static List<Rec> sent(Store store, int me) {
        // The filter runs while holding the store's monitor, so it does not interleave with other
        // code that synchronizes on the same store.
        synchronized (store) {
            return store.rows("msg").stream().filter(m -> m.i("send_uid") == me).collect(Collectors.toList());
        }
    }
}
