/*
 * Seeds a booked meeting years ahead, opens it from the hosted list as its host, switches to edit
 * mode and confirms the start-date picker without moving it. The shown date and time must be
 * unchanged after confirming. After saving, the stored start must still be the seeded one.
 */
package com.obvolor.shijincollege.ui.meeting.detail;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** H5: the start date picker, opened on a far meeting and confirmed without scrolling, keeps the start date shown and stored. */
@RunWith(RobolectricTestRunner.class)
public class MeetingDetailStartPickerTest {

    @Test
    public void startPickerKeepsFarDate() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000553", "abc12345", "孙医生").id();
        // The start lies years ahead, so a picker confirming today's date instead of the meeting's
        // would show up in both the screen and the store.
        store.rows("meeting").add(new Rec().with("id", 952).with("memberid", me).with("number", "555000222").with("title", "月会").with("status", 0)
                .with("category_id", 1).with("start_time", "2030-05-01 08:00").with("end_time", "2030-05-01 09:00").with("remind_time", 900));
        MainActivity main = TestServer.login("13800000553", "孙医生");

        press(TestServer.shownRow(main.discoverFragment.discoverMeetingFragment.hostFragment.getView().findViewById(R.id.recycler), 0));
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, started(main, MeetingDetailActivity.class)).setup().get();
        TestServer.waitFor(() -> "月会".equals(shownText(detail, R.id.edt_name)));
        // The shown date is read before editing and used as the expected value, so the check does
        // not depend on the date's display format.
        String shownDate = shownText(detail, R.id.tv_start_date);
        press(detail, R.id.btn_edit);
        press(detail, R.id.group_start_date);
        // The OK button lives in the picker dialog's own window, so it is pressed through that
        // window's decor view rather than the activity's views.
        press(TestServer.onDevice(TestServer.dialogWith(R.id.btn_date_time_pick_ok)).getWindow().getDecorView(), R.id.btn_date_time_pick_ok);
        assertEquals(shownDate, shownText(detail, R.id.tv_start_date));
        // The seeded 08:00 must also survive the confirm.
        assertEquals("08:00", shownText(detail, R.id.tv_start_time));
        press(detail, R.id.btn_complete);
        TestServer.waitFor(detail::isFinishing);
        assertEquals("2030-05-01 08:00", store.first("meeting", m -> m.id() == 952).s("start_time"));
    }
}
