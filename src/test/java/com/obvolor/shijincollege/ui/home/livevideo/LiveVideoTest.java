/*
 * Seeds a running meeting hosted by another user, logs in a viewer, and starts the live video
 * screen directly with a MeetingBean parsed from JSON. Opening the screen must give the viewer an
 * mmember row with in_room 1. Sending a chat text must then store a message keyed to the meeting's
 * number, with this user as sender and the typed text as body content.
 */
package com.obvolor.shijincollege.ui.home.livevideo;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvolor.base.utils.GsonUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** H12 (no screen opens it): a watcher of a running meeting is seated as a viewer and a chat text is stored for the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

    @Test
    public void watcherJoinsAndChats() {
        Store store = TestServer.get().store();
        int host = store.addUser("13800000632", "abc12345", "钟主任").id();
        // The seeded row and the bean built below share the id 1031, the number, the host and
        // status 1.
        store.rows("meeting").add(new Rec().with("id", 1031).with("memberid", host).with("number", "631000881").with("title", "直播讲座").with("status", 1)
                .with("category_id", 1).with("is_open", 1).with("max_people", 30).with("start_time", "2026-01-01 08:00").with("end_time", "2026-01-01 09:00"));
        MainActivity main = TestServer.login("13800000631", "邓医生");
        int me = UserUtil.getInstance().getUid();

        // fromLocalJson fills only the fields given in the JSON, which match the seeded meeting
        // row.
        MeetingBean meeting = GsonUtil.fromLocalJson("{\"id\":1031,\"number\":\"631000881\",\"title\":\"直播讲座\",\"memberid\":" + host + ",\"status\":1}", MeetingBean.class);
        LiveVideoActivity live = Robolectric.buildActivity(LiveVideoActivity.class, new Intent(main, LiveVideoActivity.class).putExtra("meetingBean", meeting)).setup().get();
        // Joining happens after setup, so the row is polled before its in_room value is read.
        TestServer.waitFor(() -> store.first("mmember", r -> r.i("meeting_id") == 1031 && r.i("uid") == me) != null);
        assertEquals(1, store.first("mmember", r -> r.i("meeting_id") == 1031 && r.i("uid") == me).i("in_room"));

        enter(live, R.id.edt_chat_input, "老师讲得很清楚");
        press(live, R.id.btn_chat_send);
        // Polled until a message keyed to the meeting's number exists, because the send completes
        // asynchronously.
        TestServer.waitFor(() -> store.first("msg", m -> m.s("meeting_number").equals("631000881")) != null);
        Rec msg = store.first("msg", m -> m.s("meeting_number").equals("631000881"));
        assertEquals("老师讲得很清楚", ((Rec) msg.get("body")).s("content"));
        // The sender must be the logged-in viewer, not the host.
        assertEquals(me, msg.i("send_uid"));
    }
}
