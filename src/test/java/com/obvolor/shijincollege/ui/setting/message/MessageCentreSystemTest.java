package com.obvolor.shijincollege.ui.setting.message;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.text;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** M3: Mine › Messages shows the newest unread system notice; its list shows it and a tap marks it read on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreSystemTest {

    @Test
    public void systemNoticeIsListedAndMarkedRead() {
        MainActivity main = TestServer.login("13800000711", "钱医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800000711")).id();
        Rec notice = new Rec().with("id", 9001).with("uid", me).with("sub", "system").with("sub_type", 3).with("from_uid", 0)
                .with("content", "您的实名认证已通过审核").with("read", 0).with("create_time", System.currentTimeMillis() / 1000)
                .with("params", new Rec().with("content_type", 2).with("result", 1));
        store.rows("sysmsg").add(notice);

        tap(main.findViewById(R.id.group_tab_mine));
        tap(main.findViewById(R.id.group_more_message));
        SettingMessageActivity centre = Robolectric.buildActivity(SettingMessageActivity.class,
                started(main, SettingMessageActivity.class)).setup().get();
        TestServer.waitFor(() -> "您的实名认证已通过审核".equals(text(centre, R.id.tv_notification_mesage)));
        assertEquals("1", text(centre, R.id.tv_notification_number));

        tap(centre.findViewById(R.id.group_notification));
        SettingMessageNotificationActivity list = Robolectric.buildActivity(SettingMessageNotificationActivity.class,
                started(centre, SettingMessageNotificationActivity.class)).setup().get();
        RecyclerView recycler = list.systemFragment.getView().findViewById(R.id.recycler);
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return recycler.getChildCount() > 0;
        });
        View item = recycler.getChildAt(0);
        assertEquals("您的实名认证已通过审核", text(item, R.id.tv_list_content));
        tap(item);
        TestServer.waitFor(() -> notice.i("read") == 1);
    }
}
