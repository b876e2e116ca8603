/*
 * Robolectric test of one-to-one messages pushed over the socket. It logs in, adds a friend to the
 * stub server's store, starts SocketService from the start intent that login queued, waits for the
 * connection and opens the chat with that friend. It then sends two texts as the friend through
 * the HTTP API. Once both rows are shown and the chat has settled, it checks their order in the
 * list and that the local message table holds both under the friend's name.
 */
package com.obvolor.shijincollege.service;

import static com.obvolor.shijincollege.TestServer.settle;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.ui.chat.ChatSteps;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import stubserver.Store;

/** O1: a friend's texts reach the app over the socket: the open chat shows them as they arrive and the local chat history keeps them. */
@RunWith(RobolectricTestRunner.class)
public class SocketSingleMessageTest {

    @Test
    public void pushedSingleMessagesShowInTheChat() throws Exception {
        TestServer.login("13800000701", "林医生");
        Store store = TestServer.get().store();
        // The logged-in user's id, found by phone number in the stub store.
        int me = store.first("user", u -> u.s("cellphone").equals("13800000701")).id();
        Store.Rec friend = store.addUser("13800000702", "abc12345", "赵老师").with("token", "friend-token");
        TestServer.friends(me, friend.id());

        Intent started;
        // Skips other queued services until the SocketService intent; when the queue is empty,
        // getNextStartedService returns null and the loop fails with a NullPointerException.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(SocketService.class.getName()));
        // Robolectric does not run services on its own, so the test creates the service and
        // delivers the start command itself.
        Robolectric.buildService(SocketService.class, started).create().startCommand(0, 1);
        TestServer.waitFor(() -> SocketService.isConnecting);
        SingleChatActivity chat = ChatSteps.openChat(friend.id());

        for (String text : new String[]{"下午三点开会", "会议室在三楼"}) {
            // Sent with the friend's token and the current user as receiver, so the server
            // delivers each message to this app.
            String q = "receiver_uid=" + me + "&token=friend-token&content=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
            ((java.net.HttpURLConnection) new URL("https://api.service.example/v2/IMessage/sendMessageBySingle?" + q).openConnection()).getResponseCode();
        }
        RecyclerView list = chat.findViewById(R.id.recycler);
        // The list grows on the socket thread before the screen is told; the person reads it once both rows are in and it has drawn again.
        shownRow(list, 1);
        settle(chat);
        // The first text is in row 1 and the second in row 0, so the newest message sits at
        // position 0.
        assertEquals("下午三点开会", shownText(shownRow(list, 1), R.id.tv_message_in));
        assertEquals("会议室在三楼", shownText(shownRow(list, 0), R.id.tv_message_in));

        // The database write can finish after the list shows, so the test waits for both rows.
        TestServer.waitFor(() -> history(me, friend.id()).size() == 2);
        assertEquals("赵老师", history(me, friend.id()).get(0).sendUserName);
    }

    private static List<DataBaseMessageBean> history(int me, int friend) {
        // The DAO query runs on a pool thread, and join blocks until its result arrives.
        return CompletableFuture.supplyAsync(() -> DataBaseLogic.getInstance().getMessageDao().queryWithUserId(me, friend, 1)).join();
    }
}
