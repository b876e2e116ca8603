/*
 * Books a meeting through the appointment screen and follows it into the server store, the 预约 list
 * and the detail screen. The user is first marked verified in the store and the status refetched.
 * The form is refused twice: locally for an empty theme, then by the server for a theme of blanks.
 * Only then are a valid theme, teaching type, private mode and a 15-minute reminder submitted. The
 * reminder is chosen on a separate screen whose result is handed back by hand.
 */
package com.obvolor.shijincollege.ui.meeting.appointment;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.meeting.DiscoverMeetingFragment;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.remind.MeetingRemindActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** H3: a verified user books a private teaching meeting with a reminder from the Discover meeting page; it is stored and listed under 预约, and its detail shows the reminder. */
@RunWith(RobolectricTestRunner.class)
public class MeetingAppointmentTest {

    @Test
    public void bookedMeetingIsStoredAndListed() {
        Store store = TestServer.get().store();
        MainActivity main = TestServer.login("13800000431", "王医生");
        int uid = UserUtil.getInstance().getUid();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The reviewer passes the user's verification; the app refetches it as on the server's "checkUser" message.
        store.first("cert", c -> c.i("uid") == uid).with("is_realname", 1).with("is_worker", 1);
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);

        DiscoverMeetingFragment discover = main.discoverFragment.discoverMeetingFragment;
        press(discover.getView(), R.id.group_meeting_appointment);
        MeetingAppointmentActivity booking = Robolectric.buildActivity(MeetingAppointmentActivity.class,
                started(main, MeetingAppointmentActivity.class)).setup().get();
        press(booking, R.id.btn_complete);
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        // A theme of blanks passes the app's check; the server refuses it with its message and stores nothing.
        enter(booking, R.id.edt_name, "   ");
        // Clears the earlier toast, so the wait below can only succeed on a new toast with the
        // same text.
        ShadowToast.reset();
        press(booking, R.id.btn_complete);
        // The refusal comes back from the server, so it is waited for rather than read at once as
        // the local check was.
        TestServer.waitFor(() -> "请输入会议主题".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.first("meeting", m -> m.i("memberid") == uid));
        enter(booking, R.id.edt_name, "周三病例讨论");
        enter(booking, R.id.edt_content, "心内科");
        press(booking, R.id.radio_teach);
        press(booking, R.id.radio_private);

        press(booking, R.id.group_remind);
        Intent open = started(booking, MeetingRemindActivity.class);
        // The reminder screen is built from the intent the booking screen launched, as a real
        // start would use.
        MeetingRemindActivity remind = Robolectric.buildActivity(MeetingRemindActivity.class, open).setup().get();
        press(remind, R.id.btn_15min);
        // The chosen row shows its check mark.
        assertTrue(TestServer.onScreen(((ViewGroup) TestServer.shown(remind, R.id.btn_15min)).getChildAt(1)));
        press(remind, R.id.btn_complete);
        // The two activities were built separately, so the reminder screen's result is passed back
        // to the booking screen here.
        shadowOf(booking).receiveResult(open, Activity.RESULT_OK, shadowOf(remind).getResultIntent());
        assertEquals("15分钟前", shownText(booking, R.id.tv_remind));
        press(booking, R.id.btn_complete);
        // The booking screen finishes on the server's accepted answer; only after that is the
        // store read.
        TestServer.waitFor(booking::isFinishing);

        Store.Rec meeting = store.first("meeting", m -> m.i("memberid") == uid);
        assertEquals("周三病例讨论", meeting.s("title"));
        assertEquals("心内科", meeting.s("content"));
        // A booked meeting is stored with status 0, where meetings started at once are stored with
        // 1.
        assertEquals(0, meeting.i("status"));
        assertEquals(2, meeting.i("category_id"));
        assertEquals(0, meeting.i("is_open"));
        // The reminder is stored in seconds: 15 minutes × 60 = 900.
        assertEquals(900, meeting.i("remind_time"));

        // The person swipes the meeting page's lists to 预约.
        ((ViewPager) discover.getView().findViewById(R.id.viewpager)).setCurrentItem(2);
        // Settles the main screen after the page change so the 预约 list has its rows before they
        // are read.
        TestServer.settle(main);
        RecyclerView list = discover.appointmentFragment.getView().findViewById(R.id.recycler);
        // The row title is the host's name, then 发起的, then the theme, so only its end is compared.
        assertTrue(shownText(TestServer.shownRow(list, 0), R.id.tv_title).endsWith("发起的周三病例讨论"));
        press(TestServer.shownRow(list, 0));
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, started(main, MeetingDetailActivity.class)).setup().get();
        // The detail loads the meeting from the server, so its reminder is waited for; the stored
        // 900 seconds shows again as 15分钟前.
        TestServer.waitFor(() -> "15分钟前".equals(shownText(detail, R.id.tv_remind)));
    }
}
