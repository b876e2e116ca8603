/*
 * Posts a single-chat notification through NotificationUtil for a freshly registered sender and
 * reads it back from Robolectric's NotificationManager shadow. It then replays the tap by starting
 * NotificationService with the saved content intent, and checks that the chat screen opened for
 * that sender.
 */
package com.obvolor.shijincollege.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;

/** O4: a local chat notification shows the sender and text; tapping it opens the chat with the sender. */
@RunWith(RobolectricTestRunner.class)
public class ChatNotificationClickTest {

    @Test
    public void notificationTapOpensTheChat() {
        MainActivity main = TestServer.login("13800000791", "朱医生");
        int friend = TestServer.get().store().addUser("13800000792", "abc12345", "秦老师").id();
        DataBaseMessageBean msg = new DataBaseMessageBean();
        msg.chatType = 1;
        msg.chatUserId = friend;
        msg.chatUserName = "秦老师";
        msg.chatUserHeadImg = "";
        msg.messageContent = "病历已发您邮箱";
        // Sent on a pool thread and joined, so the notification is posted before the manager is
        // read.
        CompletableFuture.runAsync(() -> NotificationUtil.getInstance().sendSingleMessageNotification(main, msg)).join();

        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the sender's id plus 200000000; a friend id of 7 gives 200000007.
        Notification shown = shadowOf(nm).getNotification(friend + 200000000);
        assertEquals("秦老师", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("病历已发您邮箱", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The tap is replayed by running the service the content intent names; the chat activity
        // it starts is then read through main's shadow.
        Robolectric.buildService(NotificationService.class, shadowOf(shown.contentIntent).getSavedIntent()).create().startCommand(0, 1);
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class,
                TestServer.started(main, SingleChatActivity.class)).setup().get();
        assertEquals("秦老师", TestServer.shownText(chat, R.id.tv_title));
        // Checks the chat is bound to the sender's id, not just a screen showing the name.
        assertEquals(friend, chat.viewModel.friendBean.friend_id);
    }
}
