/*
 * Seeds a running meeting with its host already in the room, then logs in as a second user. It
 * starts the app's socket service by hand so the server can push an invitation. The host's invite
 * is sent as a plain HTTP request carrying the host's token. It reaches the app over the socket,
 * which opens the call screen, and answering puts the user in the room.
 */
package com.obvolor.shijincollege.ui.meeting.call;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.Store;
import stubserver.Store.Rec;

/** H8: the host of a running meeting invites the user; the invitation rings over the socket and answering enters the room. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCallTest {

    @Test
    public void invitationRingsAndJoins() throws Exception {
        Store store = TestServer.get().store();
        // The host gets a truename, which the call screen shows, and a token that the invite
        // request below uses to act as the host.
        int host = store.addUser("13800000592", "abc12345", "黄主任").with("truename", "黄主任").with("token", "host-592").id();
        store.rows("meeting").add(new Rec().with("id", 991).with("memberid", host).with("number", "591000555").with("title", "急会诊").with("status", 1)
                .with("category_id", 1).with("max_people", 30).with("password", "").with("start_time", "2026-01-01 08:00").with("end_time", "2026-01-01 09:00"));
        store.rows("mmember").add(new Rec().with("id", 991).with("meeting_id", 991).with("uid", host).with("in_room", 1));
        MainActivity main = TestServer.login("13800000591", "林医生");
        // Registers media info for the ring sound's data source; ShadowMediaPlayer has nothing to
        // play for a source it was not given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());
        int me = UserUtil.getInstance().getUid();
        Intent service;
        // Walks the queue of started services until the socket service's intent comes up, skipping
        // any others the app started.
        do {
            service = shadowOf(main.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(SocketService.class.getName()));
        // Robolectric does not run started services by itself, so the service is created and given
        // its start command here.
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        // The invite is sent only once the socket is connecting, so the pushed message has a
        // listener.
        TestServer.waitFor(() -> SocketService.isConnecting);

        // The host invites the user from inside the meeting.
        ((HttpURLConnection) new URL("https://api.service.example/v2/meeting/inviteMember?meeting_id=991&invite_uid=" + me + "&token=host-592")
                .openConnection()).getResponseCode();
        // The invite request above is sent from the test itself; the call screen is then built
        // from the intent main started on the pushed message.
        MeetingCallActivity call = Robolectric.buildActivity(MeetingCallActivity.class, started(main, MeetingCallActivity.class)).setup().get();
        // The name shown is the host's truename, then 发起的, then the meeting title.
        assertEquals("黄主任发起的急会诊", shownText(call, R.id.tv_meeting_name));
        press(call, R.id.btn_join);
        Intent live = started(call, LiveActivity.class);

        assertEquals(1, store.first("mmember", r -> r.i("meeting_id") == 991 && r.i("uid") == me).i("in_room"));
        // With -1 as the default, a missing extra would fail the check; the expected value is 0.
        assertEquals(0, live.getIntExtra("liveType", -1));
    }
}
