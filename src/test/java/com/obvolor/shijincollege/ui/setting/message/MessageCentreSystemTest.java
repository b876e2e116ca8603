/*
 * Seeds two unread system notices one minute apart, logs in and opens Messages from Mine. The
 * centre must show the newer notice, an unread count of 2 and an empty fans section. The notice
 * list must order the two newest first, and a tap on the top row must set read on that notice's
 * server record.
 */
package com.obvolor.shijincollege.ui.setting.message;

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
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** M3: Mine › Messages shows the unread system notices and the newest one; the list shows both and a tap marks one read on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreSystemTest {

    @Test
    public void systemNoticeIsListedAndMarkedRead() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000711", "abc12345", "钱医生").id();
        // Seconds, not milliseconds; this notice is 60 seconds older than the next, so the next
        // one is the newest.
        long now = System.currentTimeMillis() / 1000;
        store.add("sysmsg", new Rec().with("uid", me).with("sub", "system").with("sub_type", 3).with("from_uid", 0)
                .with("content", "您的职业认证未通过审核").with("read", 0).with("create_time", now - 60)
                .with("params", new Rec().with("content_type", 3).with("result", 2)));
        // The returned record is kept so its read flag can be watched after the tap.
        Rec notice = store.add("sysmsg", new Rec().with("uid", me).with("sub", "system").with("sub_type", 3).with("from_uid", 0)
                .with("content", "您的实名认证已通过审核").with("read", 0).with("create_time", now)
                .with("params", new Rec().with("content_type", 2).with("result", 1)));
        MainActivity main = TestServer.login("13800000711", "钱医生");

        TestServer.openMine(main);
        press(main, R.id.group_more_message);
        SettingMessageActivity centre = Robolectric.buildActivity(SettingMessageActivity.class,
                started(main, SettingMessageActivity.class)).setup().get();
        // The summary loads from the server, so the test waits for the newer notice's text to
        // appear.
        TestServer.waitFor(() -> "您的实名认证已通过审核".equals(shownText(centre, R.id.tv_notification_mesage)));
        // Both notices are unread, so the count reads 2.
        assertEquals("2", shownText(centre, R.id.tv_notification_number));
        assertEquals("暂无消息", shownText(centre, R.id.tv_fans_mesage));

        press(centre, R.id.group_notification);
        SettingMessageNotificationActivity list = Robolectric.buildActivity(SettingMessageNotificationActivity.class,
                started(centre, SettingMessageNotificationActivity.class)).setup().get();
        RecyclerView recycler = list.systemFragment.getView().findViewById(R.id.recycler);
        // Row 0 is the newer notice, matching the newest-first order.
        View item = shownRow(recycler, 0);
        assertEquals("您的实名认证已通过审核", shownText(item, R.id.tv_list_content));
        assertEquals("您的职业认证未通过审核", shownText(shownRow(recycler, 1), R.id.tv_list_content));
        press(item);
        // Marking read happens through a server call, so the record is polled until read becomes
        // 1.
        TestServer.waitFor(() -> notice.i("read") == 1);
    }
}
