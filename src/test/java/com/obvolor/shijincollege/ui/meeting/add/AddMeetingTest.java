/*
 * Drives the instant-meeting flow against the stub server. It logs in, marks the user verified in
 * the store, refetches the status, opens the create screen from the Discover meeting page, fills
 * it in and starts. It then checks both sides: the stored meeting and host room row, and the
 * extras handed to the live screen. Pressing create waits until the refreshed status in UserUtil
 * shows is_worker 1.
 */
package com.obvolor.shijincollege.ui.meeting.add;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** H2: Discover › 发起会议 starts a private meeting now (an hour long): the server stores it as running with the host in the room, and the live screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AddMeetingTest {

    @Test
    public void instantMeetingIsStoredAndEntered() {
        Store store = TestServer.get().store();
        MainActivity main = TestServer.login("13800000451", "孙医生");
        int uid = UserUtil.getInstance().getUid();
        // Waits until the login-time status has arrived, so the refetch below starts after it
        // rather than racing it.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The reviewer passes the user's verification; the app refetches it as on the server's "checkUser" message.
        store.first("cert", c -> c.i("uid") == uid).with("is_realname", 1).with("is_worker", 1);
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);

        // Camera and microphone are granted before any meeting screen opens.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        press(main.discoverFragment.discoverMeetingFragment.getView(), R.id.group_meeting_create);
        // started() gives the intent main launched, so the create screen is built with the same
        // extras the app passed.
        AddMeetingActivity add = Robolectric.buildActivity(AddMeetingActivity.class, started(main, AddMeetingActivity.class)).setup().get();
        press(add, R.id.btn_enter);
        // The first press with an empty theme is refused with a toast, and nothing is created yet.
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        enter(add, R.id.edt_name, "急诊会诊");
        press(add, R.id.tv_private);
        press(add, R.id.btn_microphone);
        // The private choice leaves the open radio unchecked; the stored is_open of 0 below
        // confirms the same choice on the server.
        assertFalse(TestServer.<android.widget.RadioButton>shown(add, R.id.radio_open).isChecked());
        press(add, R.id.btn_enter);
        Intent live = started(add, LiveActivity.class);

        // The meeting is found by its host id; this user owns no other meeting in the store.
        Store.Rec meeting = store.first("meeting", m -> m.i("memberid") == uid);
        assertEquals("急诊会诊", meeting.s("title"));
        assertEquals(0, meeting.i("is_open"));
        assertEquals(1, meeting.i("status"));
        assertEquals(1, store.first("mmember", r -> r.i("meeting_id") == meeting.id() && r.i("uid") == uid).i("in_room"));
        MeetingBean bean = live.getParcelableExtra("meetingBean");
        assertEquals(meeting.s("number"), bean.getNumber());
        // The end time must be the start plus 3600 × 1000 ms. For example, a start of 08:00 must
        // give an end of 09:00, with both parsed in the store's yyyy-MM-dd HH:mm format.
        assertEquals(TimeUtil.stringToLong(meeting.s("start_time"), "yyyy-MM-dd HH:mm") + 3600 * 1000, TimeUtil.stringToLong(meeting.s("end_time"), "yyyy-MM-dd HH:mm"));
        // liveType reads as 0 when absent, so getting 1 shows the extra was set.
        assertEquals(1, live.getIntExtra("liveType", 0));
    }
}
