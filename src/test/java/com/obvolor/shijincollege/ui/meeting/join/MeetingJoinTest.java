/*
 * Seeds a running meeting that has a password and adds the logged-in user as an invitee. It opens
 * the detail straight from an intent and goes through the device-check screen into the room. The
 * microphone and speaker buttons are each pressed once. The test checks that LiveParameter in the
 * live screen's intent reflects those presses, and that the store has an in-room row for the user.
 */
package com.obvolor.shijincollege.ui.meeting.join;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** H6: an invitee enters a meeting from its detail through the device check; the chosen microphone and speaker go with them into the room. */
@RunWith(RobolectricTestRunner.class)
public class MeetingJoinTest {

    @Test
    public void deviceChoicesAreCarriedIntoTheRoom() {
        Store store = TestServer.get().store();
        int host = store.addUser("13800000572", "abc12345", "郑主任").id();
        store.rows("meeting").add(new Rec().with("id", 971).with("memberid", host).with("number", "571000333").with("title", "科室例会").with("status", 1)
                .with("category_id", 1).with("max_people", 30).with("password", "135790").with("start_time", "2026-01-01 08:00").with("end_time", "2026-01-01 09:00"));
        MainActivity main = TestServer.login("13800000571", "冯医生");
        int me = UserUtil.getInstance().getUid();
        // The invitee row is added after login, because the user's id is known only then.
        store.rows("mmember").add(new Rec().with("id", 971).with("meeting_id", 971).with("uid", me).with("invited", 1));
        // Only RECORD_AUDIO is granted; the camera is asserted off in the parameters below.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // The detail as the attended-meetings list opens it; an invitee needs no password.
        Intent open = new Intent(main, MeetingDetailActivity.class).putExtra("id", 971).putExtra("type", 2).putExtra("showDelete", true);
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, open).setup().get();
        // Joining from the detail leads first to the device-check screen, not straight to the live
        // screen.
        press(detail, R.id.btn_join);
        MeetingJoinActivity check = Robolectric.buildActivity(MeetingJoinActivity.class, started(detail, MeetingJoinActivity.class)).setup().get();
        assertEquals("科室例会", TestServer.shownText(check, R.id.tv_video_name));
        press(check, R.id.btn_microphone);
        press(check, R.id.btn_voice);
        // After the press the speaker button is selected, which LiveParameter below reports as
        // voice disabled.
        assertTrue(TestServer.shown(check, R.id.btn_voice).isSelected());
        press(check, R.id.btn_join);
        Intent live = started(check, LiveActivity.class);

        // Joining turns the invitee's mmember row to in_room 1.
        assertEquals(1, store.first("mmember", r -> r.i("meeting_id") == 971 && r.i("uid") == me).i("in_room"));
        LiveParameter devices = live.getParcelableExtra("liveParameter");
        assertTrue(devices.isEnableMicrophone());
        assertFalse(devices.isEnableVoice());
        assertFalse(devices.isEnableCamera());
        // With -1 as the default, a missing extra would fail the check; an invitee joining from
        // the detail is expected to pass 0.
        assertEquals(0, live.getIntExtra("liveType", -1));
    }
}
