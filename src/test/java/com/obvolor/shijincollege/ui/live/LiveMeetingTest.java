package com.obvolor.shijincollege.ui.live;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** H7: the host in a running meeting sends a chat message, which the server stores for the room, and locks the meeting. */
@RunWith(RobolectricTestRunner.class)
public class LiveMeetingTest {

    @Test
    public void hostChatsAndLocksMeeting() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000581", "abc12345", "陈主任").id();
        store.rows("meeting").add(new Rec().with("id", 981).with("memberid", me).with("number", "581000444").with("title", "术前讨论").with("status", 0)
                .with("category_id", 1).with("max_people", 30).with("password", "").with("start_time", "2030-01-01 08:00").with("end_time", "2030-01-01 09:00"));
        MainActivity main = TestServer.login("13800000581", "陈主任");

        // The host enters from the meeting's detail (as the hosted list opens it) through the device check.
        Intent open = new Intent(main, MeetingDetailActivity.class).putExtra("id", 981).putExtra("type", 1).putExtra("showDelete", true);
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, open).setup().get();
        TestServer.waitFor(() -> detail.adapter != null);
        tap(detail.findViewById(R.id.btn_join));
        MeetingJoinActivity check = Robolectric.buildActivity(MeetingJoinActivity.class, started(detail, MeetingJoinActivity.class)).setup().get();
        tap(check.findViewById(R.id.btn_join));
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, started(check, LiveActivity.class)).setup().get();
        assertEquals(1, store.first("meeting", m -> m.id() == 981).i("status"));

        type(live, R.id.edt_message, "请准备影像资料");
        ((EditText) live.findViewById(R.id.edt_message)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestServer.waitFor(() -> store.first("msg", m -> m.s("meeting_number").equals("581000444")) != null);
        Rec msg = store.first("msg", m -> m.s("meeting_number").equals("581000444"));
        assertEquals("请准备影像资料", ((Rec) msg.get("body")).s("content"));
        assertEquals(me, msg.i("send_uid"));

        ((CompoundButton) live.findViewById(R.id.switch_lock)).setChecked(true);
        tap(TestServer.dialogWith(R.id.dialog_btn2).findViewById(R.id.dialog_btn2));
        TestServer.waitFor(() -> store.first("meeting", m -> m.id() == 981).i("is_lock") == 1);
    }
}
