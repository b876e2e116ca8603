/*
 * Walks from Mine through the sign-in screen to the sponsor hub, books a meeting from there and
 * checks what the store records. It then checks that the hub's 我的会议 button starts
 * MineMeetingActivity. Beforehand the user is made a verified worker in the store and the app's
 * status is refetched. The test waits for is_worker to read 1 before it opens any screen.
 */
package com.obvolor.shijincollege.ui.meeting.sponsor;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.mine.MineMeetingActivity;
import com.obvolor.shijincollege.ui.signin.main.SignInMainActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** H10: the sign-in task "live" opens the sponsor hub; booking from it stores the meeting, and 我的会议 opens the user's lists. */
@RunWith(RobolectricTestRunner.class)
public class SponsorMeetingTest {

    @Test
    public void hubBooksMeetingAndOpensMine() {
        Store store = TestServer.get().store();
        MainActivity main = TestServer.login("13800000611", "罗医生");
        int uid = UserUtil.getInstance().getUid();
        // The status bean must exist before the refetch, because the wait after it calls
        // getIs_worker on the bean directly.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The reviewer passes the user's verification; the app refetches it as on the server's "checkUser" message.
        store.first("cert", c -> c.i("uid") == uid).with("is_realname", 1).with("is_worker", 1);
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);

        press(TestServer.openMine(main), R.id.btn_sign_in);
        // Robolectric only records started activities, so each next screen is built from the
        // intent its caller started.
        SignInMainActivity signIn = Robolectric.buildActivity(SignInMainActivity.class, started(main, SignInMainActivity.class)).setup().get();
        press(signIn, R.id.btn_sign_in_live);
        SponsorMeetingActivity hub = Robolectric.buildActivity(SponsorMeetingActivity.class, started(signIn, SponsorMeetingActivity.class)).setup().get();
        press(hub, R.id.group_appointment);
        MeetingAppointmentActivity booking = Robolectric.buildActivity(MeetingAppointmentActivity.class,
                started(hub, MeetingAppointmentActivity.class)).setup().get();
        // Only the name is entered; the test takes the booking activity finishing as its sign that
        // the save completed.
        enter(booking, R.id.edt_name, "月度质控会");
        press(booking, R.id.btn_complete);
        TestServer.waitFor(booking::isFinishing);
        // The booked meeting is found by its host uid and must carry the entered title and status
        // 0.
        Store.Rec meeting = store.first("meeting", m -> m.i("memberid") == uid);
        assertEquals("月度质控会", meeting.s("title"));
        assertEquals(0, meeting.i("status"));

        press(hub, R.id.btn_mine);
        // Only the started intent is read; MineMeetingActivity itself is not built here.
        started(hub, MineMeetingActivity.class);
    }
}
