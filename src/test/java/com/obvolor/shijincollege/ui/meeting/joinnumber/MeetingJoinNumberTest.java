/*
 * Seeds a running meeting with a password, logs in a second user, marks them verified in the store
 * and refetches the status. It then joins by number from the Discover meeting page. The number
 * screen first refuses an empty number; on a valid one it opens a password dialog, and the seeded
 * password leads to the live screen. The test checks the user's in-room row, the meeting passed to
 * the live screen and the live type.
 */
package com.obvolor.shijincollege.ui.meeting.joinnumber;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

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
import stubserver.Store.Rec;

/** H4: Discover › 加入会议 with a running meeting's number asks for its password, then enters the room as a watcher. */
@RunWith(RobolectricTestRunner.class)
public class MeetingJoinNumberTest {

    @Test
    public void joinsPasswordMeetingByNumber() {
        Store store = TestServer.get().store();
        int host = store.addUser("13800000562", "abc12345", "周主任").id();
        store.rows("meeting").add(new Rec().with("id", 961).with("memberid", host).with("number", "561000222").with("title", "疑难病例").with("status", 1)
                .with("category_id", 1).with("max_people", 30).with("password", "246810"));
        MainActivity main = TestServer.login("13800000561", "吴医生");
        int me = UserUtil.getInstance().getUid();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The reviewer passes the user's verification; the app refetches it as on the server's "checkUser" message.
        store.first("cert", c -> c.i("uid") == me).with("is_realname", 1).with("is_worker", 1);
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);

        press(main.discoverFragment.discoverMeetingFragment.getView(), R.id.group_meeting_join);
        MeetingJoinNumberActivity join = Robolectric.buildActivity(MeetingJoinNumberActivity.class,
                started(main, MeetingJoinNumberActivity.class)).setup().get();
        press(join, R.id.btn_invitation);
        // An empty number is refused with a toast before any dialog opens.
        assertEquals("请输入会议号", ShadowToast.getTextOfLatestToast());
        enter(join, R.id.edt_video_code, "561000222");
        press(join, R.id.btn_invitation);
        // The password dialog is found by its edit field, and the password is set on that field
        // directly.
        Dialog password = TestServer.dialogWith(R.id.edt_dialog);
        TestServer.<android.widget.EditText>shown(password.getWindow().getDecorView(), R.id.edt_dialog).setText("246810");
        press(password.getWindow().getDecorView(), R.id.btn_dialog);
        // The live intent is read from the number screen, which starts it once the password is
        // accepted.
        Intent live = started(join, LiveActivity.class);

        // The user had no mmember row for this meeting before; joining creates one with in_room 1.
        assertEquals(1, store.first("mmember", r -> r.i("meeting_id") == 961 && r.i("uid") == me).i("in_room"));
        assertEquals("疑难病例", ((MeetingBean) live.getParcelableExtra("meetingBean")).getTitle());
        // The value is 4 here, where an invitee joining from the detail passes 0.
        assertEquals(4, live.getIntExtra("liveType", 0));
    }
}
