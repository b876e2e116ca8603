/*
 * Follows the class entry of the Discover meeting page. After the user is marked verified in the
 * store and the status is refetched, the class button opens the same create screen as an instant
 * meeting, preset for teaching. The test names the class, starts it, and checks the stored
 * meeting, the host's in-room row and the live screen's type.
 */
package com.obvolor.shijincollege.ui.meeting.add;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** I1: Discover › 课堂 starts a class now: the server stores a running teaching meeting with the host in the room, and the class opens live. */
@RunWith(RobolectricTestRunner.class)
public class StartClassTest {

    @Test
    public void classIsStoredAndEntered() {
        Store store = TestServer.get().store();
        MainActivity main = TestServer.login("13800000641", "袁老师");
        int uid = UserUtil.getInstance().getUid();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The reviewer passes the user's verification; the app refetches it as on the server's "checkUser" message.
        store.first("cert", c -> c.i("uid") == uid).with("is_realname", 1).with("is_worker", 1);
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // This is the same activity the instant-meeting test opens; the title and preselected
        // radio checked next show it came up in class mode.
        press(main.discoverFragment.discoverMeetingFragment.getView(), R.id.group_meeting_class);
        AddMeetingActivity add = Robolectric.buildActivity(AddMeetingActivity.class, started(main, AddMeetingActivity.class)).setup().get();
        assertEquals("在线授课", shownText(add, R.id.tv_video_title));
        assertEquals(true, TestServer.<android.widget.RadioButton>shown(add, R.id.radio_shijiao).isChecked());
        enter(add, R.id.edt_name, "心电图判读");
        // The theme is entered before the first press, so no empty-theme toast is expected here.
        press(add, R.id.btn_enter);
        Intent live = started(add, LiveActivity.class);

        Store.Rec meeting = store.first("meeting", m -> m.i("memberid") == uid);
        assertEquals("心电图判读", meeting.s("title"));
        // A class is stored with category_id 2, and with status 1 just as the instant meeting is.
        assertEquals(2, meeting.i("category_id"));
        assertEquals(1, meeting.i("status"));
        assertEquals(1, store.first("mmember", r -> r.i("meeting_id") == meeting.id() && r.i("uid") == uid).i("in_room"));
        // liveType reads as 0 if missing, so getting 3 shows the class's own value was passed.
        assertEquals(3, live.getIntExtra("liveType", 0));
    }
}
