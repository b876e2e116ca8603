/*
 * Seeds an earlier chat message for a featured meeting's room, logs a user in, and raises that
 * user's cert to verified, then waits until the app has refetched the status. It opens the meeting
 * detail directly and presses replay. Then the replay screen must seat the user in the room, show
 * the seeded history, and serve a readable recording URL. Finally a typed text is sent; the Store
 * must hold it, keyed to the room's number, and the chat adapter must list it first.
 */
package com.obvolor.shijincollege.ui.home.goodmeetingvideo;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import stubserver.Store;
import stubserver.Store.Rec;

/** B5/B6: a verified user's replay from a featured meeting's detail plays the stored video, enters its chat room, lists the room's history, and a sent text is stored for the room. */
@RunWith(RobolectricTestRunner.class)
public class ReplayChatTest {

    @Test
    public void replayChatShowsHistoryAndStoresText() throws Exception {
        Store store = TestServer.get().store();
        Rec room = store.first("meeting", m -> m.s("title").equals("基层影像诊断经验交流"));
        int other = store.addUser("13800006219", "abc12345", "钱医生").id();
        // Seeds one earlier room message of kind 3 from another user, keyed to the meeting's
        // number and carrying a text body.
        store.rows("msg").add(new Rec().with("id", 9901).with("kind", 3).with("send_uid", other).with("meeting_number", room.s("number"))
                .with("body", new Rec().with("content", "讲得很清楚").with("extra", new Rec().with("messageType", "TxtMsg"))));
        MainActivity main = TestServer.login("13800006209", "看回放");
        int me = UserUtil.getInstance().getUid();
        // Waits until the status bean exists, so the later wait compares a value fetched after the
        // cert edit.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The reviewer passes the user's work verification; the app refetches it as on the server's "checkUser" message.
        store.first("cert", c -> c.i("uid") == me).with("is_realname", 1).with("is_worker", 1);
        // Refetches the status so the edited cert reaches UserUtil; the next line waits until
        // is_worker reads 1.
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);

        // Opens the detail directly with meetingId 2, skipping Discover.
        Intent detail = new Intent(main, GoodMeetingInfoActivity.class).putExtra("meetingId", 2);
        GoodMeetingInfoActivity info = Robolectric.buildActivity(GoodMeetingInfoActivity.class, detail).setup().get();
        TestServer.waitFor(() -> info.viewModel.mutableLiveData.getValue() != null);
        press(info, R.id.btn_video);
        GoodMeetingVideoActivity replay = Robolectric.buildActivity(GoodMeetingVideoActivity.class, started(info, GoodMeetingVideoActivity.class)).setup().get();
        // Waiting until the seeded message appears in the chat adapter confirms that the history
        // was fetched after entering the room.
        TestServer.waitFor(() -> replay.adapter.getData().stream().anyMatch(m -> "讲得很清楚".equals(m.messageContent)));
        assertEquals(1, store.first("mmember", r -> r.i("meeting_id") == room.id() && r.i("uid") == me).i("in_room"));
        assertFalse(ShadowToast.showedToast("暂无视频地址"));
        // Requires bytes 4 to 7 of the first eight bytes fetched from the recording URL to read
        // ftyp.
        assertEquals("ftyp", new String(new URL(replay.viewModel.recordUrl).openStream().readNBytes(8), 4, 4));

        // Before sending, the only incoming message is the seeded one, so tv_message_in shows its
        // text.
        assertEquals("讲得很清楚", shownText(replay, R.id.tv_message_in));
        enter(replay, R.id.edt_chat_input, "请问课件在哪里下载");
        press(replay, R.id.btn_chat_send);
        // Polled until the Store has a message from this user keyed to the room's number.
        TestServer.waitFor(() -> store.first("msg", m -> m.i("send_uid") == me && room.s("number").equals(m.s("meeting_number"))) != null);
        assertEquals("请问课件在哪里下载", ((Rec) store.first("msg", m -> m.i("send_uid") == me).get("body")).s("content"));
        // After sending, index 0 of the adapter holds the new text, ahead of the history.
        assertEquals("请问课件在哪里下载", replay.adapter.getData().get(0).messageContent);
    }
}
