package com.obvolor.shijincollege.ui.meeting.appointment;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.meeting.DiscoverMeetingFragment;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** H3: a verified user books a meeting from the Discover meeting page; it is stored and listed under 预约. */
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
        tap(discover.getView().findViewById(R.id.group_meeting_appointment));
        MeetingAppointmentActivity booking = Robolectric.buildActivity(MeetingAppointmentActivity.class,
                started(main, MeetingAppointmentActivity.class)).setup().get();
        type(booking, R.id.edt_name, "周三病例讨论");
        type(booking, R.id.edt_content, "心内科");
        tap(booking.findViewById(R.id.btn_complete));
        TestServer.waitFor(booking::isFinishing);

        Store.Rec meeting = store.first("meeting", m -> m.i("memberid") == uid);
        assertEquals("周三病例讨论", meeting.s("title"));
        assertEquals("心内科", meeting.s("content"));
        assertEquals(0, meeting.i("status"));

        RecyclerView list = discover.appointmentFragment.getView().findViewById(R.id.recycler);
        TestServer.waitFor(() -> discover.appointmentFragment.viewModel.meetingsLiveData.getList().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().endsWith("发起的周三病例讨论"));
    }
}
