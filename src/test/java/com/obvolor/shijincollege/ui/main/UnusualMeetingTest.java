/*
 * Seeds a meeting owned by the user with status 1 and a membership row with in_room 1, then logs
 * in. Main must then show the interrupted-meeting dialog by itself. Pressing its second button
 * must start the device check with that meeting and the showKnow flag.
 */
package com.obvolor.shijincollege.ui.main;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** H9: a host whose app died inside a running meeting is offered it again on Main; 重新进入 leads to the device check. */
@RunWith(RobolectricTestRunner.class)
public class UnusualMeetingTest {

    @Test
    public void hostIsOfferedTheInterruptedMeeting() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000601", "abc12345", "何主任").id();
        // status 1 marks the meeting as running, unlike the 0 a meeting has before its host
        // enters.
        store.rows("meeting").add(new Rec().with("id", 1011).with("memberid", me).with("number", "601000666").with("title", "晨间交班").with("status", 1)
                .with("category_id", 1).with("max_people", 30).with("password", "").with("start_time", "2026-01-01 08:00").with("end_time", "2026-01-01 09:00"));
        // The mmember row with in_room 1 puts this user inside the running meeting.
        store.rows("mmember").add(new Rec().with("id", 1011).with("meeting_id", 1011).with("uid", me).with("in_room", 1));
        MainActivity main = TestServer.login("13800000601", "何主任");

        // The dialog is found by its button id because Main opens it after login without any tap
        // from the test.
        Dialog dialog = TestServer.dialogWith(R.id.dialog_btn2);
        assertEquals("会议异常中断", shownText(dialog.getWindow().getDecorView(), R.id.dialog_title));
        assertEquals("重新进入", shownText(dialog.getWindow().getDecorView(), R.id.dialog_btn2));
        press(dialog.getWindow().getDecorView(), R.id.dialog_btn2);
        // started returns the intent Main launched for the device check.
        Intent join = started(main, MeetingJoinActivity.class);
        // The meeting travels as a Parcelable MeetingBean, and its id must be the seeded 1011.
        assertEquals(1011, ((MeetingBean) join.getParcelableExtra("meetingBean")).getId());
        // getBooleanExtra defaults to false here, so the assertion only passes if Main put
        // showKnow as true.
        assertEquals(true, join.getBooleanExtra("showKnow", false));
    }
}
