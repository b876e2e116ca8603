/*
 * Stores two unread messages from one friend before the user logs in, then checks that login
 * brings them to the device. The Message tab badge must read 2 and the local message list must
 * hold one conversation with that friend, showing the later of the two messages.
 */
package com.obvolor.shijincollege.utils;

import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import stubserver.Store;
import stubserver.Store.Rec;

/** O7: messages sent while the user was away are fetched at login: the Message tab counts them and the conversation is stored locally. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMessageSyncTest {

    @Test
    public void unreadMessagesAreSyncedAtLogin() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000721", "abc12345", "孙医生").id();
        int friend = store.addUser("13800000722", "abc12345", "周护士").id();
        for (String text : new String[]{"孙医生您好", "明早查房改到八点"}) {
            // Each id is the table size plus one, so the two messages get consecutive ids.
            int id = store.rows("msg").size() + 1;
            // sentTime adds the id to the current millis, so the second message is surely later
            // and becomes the conversation's last message.
            store.rows("msg").add(new Rec().with("id", id).with("kind", 1).with("send_uid", friend).with("to_uid", me).with("read", 0)
                    .with("create_time", System.currentTimeMillis() / 1000).with("body", new Rec().with("content", text)
                            .with("extra", new Rec().with("messageType", "TxtMsg").with("sentTime", System.currentTimeMillis() + id))));
        }

        MainActivity main = TestServer.login("13800000721", "孙医生");
        // The badge shows 2 once both unread messages have been fetched at login.
        TestServer.waitFor(() -> "2".equals(TestServer.shownText(main, R.id.tv_tab_message_num)));
        // The query runs on a pooled thread, off the main thread; join waits for its result.
        List<DataBaseMessageListBean> list = CompletableFuture.supplyAsync(
                () -> DataBaseLogic.getInstance().getMessageListDao().queryWithLocalUserId(me)).join();
        // Both messages share one sender, so they form a single conversation.
        assertEquals(1, list.size());
        assertEquals(friend, list.get(0).chatUserId);
        assertEquals("明早查房改到八点", list.get(0).messageContent);
    }
}
