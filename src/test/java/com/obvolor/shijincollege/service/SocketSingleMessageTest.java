package com.obvolor.shijincollege.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;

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

/** O1: a friend's text reaches the app over the socket and is stored in the local chat history. */
@RunWith(RobolectricTestRunner.class)
public class SocketSingleMessageTest {

    @Test
    public void pushedSingleMessageIsStored() throws Exception {
        TestServer.login("13800000701", "林医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000701")).id();
        Store.Rec friend = store.addUser("13800000702", "abc12345", "赵老师").with("token", "friend-token");

        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(SocketService.class.getName()));
        Robolectric.buildService(SocketService.class, started).create().startCommand(0, 1);
        TestServer.waitFor(() -> SocketService.isConnecting);

        String q = "receiver_uid=" + me + "&token=friend-token&content=" + URLEncoder.encode("下午三点开会", StandardCharsets.UTF_8);
        ((java.net.HttpURLConnection) new URL("https://api.service.example/v2/IMessage/sendMessageBySingle?" + q)
                .openConnection()).getResponseCode();

        TestServer.waitFor(() -> !history(me, friend.id()).isEmpty());
        DataBaseMessageBean msg = history(me, friend.id()).get(0);
        assertEquals("下午三点开会", msg.messageContent);
        assertEquals("赵老师", msg.sendUserName);
    }

    private static List<DataBaseMessageBean> history(int me, int friend) {
        return CompletableFuture.supplyAsync(() -> DataBaseLogic.getInstance().getMessageDao().queryWithUserId(me, friend, 1)).join();
    }
}
