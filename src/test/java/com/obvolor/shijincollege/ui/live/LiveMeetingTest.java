/*
 * Walks one host through the meeting detail, the device check and the live room on Robolectric,
 * checking the stub server's store after each step. The meeting is seeded before login, and each
 * activity is built from the intent the one before it started, so the steps only work in this
 * order. The chat is checked twice: an empty send must show a toast, and a real send must appear
 * both in the message list and as a stored msg record. The test ends by locking the meeting from
 * the settings drawer, confirming the dialog and waiting for is_lock in the store.
 */
package com.obvolor.shijincollege.ui.live;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** H7: the creator entering his meeting is its host: he chats in the room (the server stores the text) and locks the meeting from the settings. */
@RunWith(RobolectricTestRunner.class)
public class LiveMeetingTest {

    @Test
    public void hostChatsAndLocksMeeting() {
        Store store = TestServer.get().store();
        // me is the store id of the seeded user; later assertions compare it with the meeting's
        // memberid and the stored message's send_uid.
        int me = store.addUser("13800000581", "abc12345", "陈主任").with("truename", "陈主任").id();
        // memberid set to me makes this user the creator, and status starts at 0 so that the
        // assertion after the live room opens shows that entering moved it to 1.
        store.rows("meeting").add(new Rec().with("id", 981).with("memberid", me).with("number", "581000444").with("title", "术前讨论").with("status", 0)
                .with("category_id", 1).with("max_people", 30).with("password", "").with("start_time", "2030-01-01 08:00").with("end_time", "2030-01-01 09:00"));
        MainActivity main = TestServer.login("13800000581", "陈主任");
        // The permissions are granted on the application's shadow before any meeting screen is
        // built.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The host enters from the meeting's detail (as the hosted list opens it) through the device check.
        Intent open = new Intent(main, MeetingDetailActivity.class).putExtra("id", 981).putExtra("type", 1).putExtra("showDelete", true);
        // The extras are the ones the hosted list passes; building the detail from this intent is
        // how the test stands in for that tap.
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, open).setup().get();
        press(detail, R.id.btn_join);
        // started returns the intent that detail launched, so the device check gets the same
        // extras the app gave it.
        MeetingJoinActivity check = Robolectric.buildActivity(MeetingJoinActivity.class, started(detail, MeetingJoinActivity.class)).setup().get();
        press(check, R.id.btn_join);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, started(check, LiveActivity.class)).setup().get();
        // The status is read from the store only after the live room has been set up, so this
        // checks the server-side change from 0 to 1.
        assertEquals(1, store.first("meeting", m -> m.id() == 981).i("status"));
        assertEquals("管理成员", shownText(live, R.id.tv_video_member));
        TestServer.shownWord(live, R.id.btn_camera_ori, "翻转");
        TestServer.shownWord(live, R.id.img_title, "详情");

        // slide presses and then settles, so the chat drawer is laid out before edt_message is
        // looked up.
        slide(live, R.id.btn_video_message);
        EditText field = TestServer.shown(live, R.id.edt_message);
        // Send is triggered through the editor action before any text is entered, which must be
        // refused with the toast below.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        enter(live, R.id.edt_message, "请准备影像资料");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The sent text must appear at once in row 0 of the message list.
        assertEquals("请准备影像资料", shownText(TestServer.shownRow(TestServer.shown(live, R.id.recycler_message), 0), R.id.tv_message_content));
        // The msg record is looked up by meeting_number ("581000444"), not by the meeting id 981,
        // and it is only read after waitFor's condition holds.
        TestServer.waitFor(() -> store.first("msg", m -> m.s("meeting_number").equals("581000444")) != null);
        Rec msg = store.first("msg", m -> m.s("meeting_number").equals("581000444"));
        // body is a nested Rec, so the text sits one level down under content.
        assertEquals("请准备影像资料", ((Rec) msg.get("body")).s("content"));
        assertEquals(me, msg.i("send_uid"));

        // Each drawer is closed through group_drawer_back before the next one is opened.
        slide(live, R.id.group_drawer_back);
        slide(live, R.id.btn_video_member);
        // Only the host has entered, so he is row 0 of the member list.
        assertEquals("陈主任", shownText(TestServer.shownRow(TestServer.shown(live, R.id.recycler_class), 0), R.id.tv_member_username));
        slide(live, R.id.group_drawer_back);
        slide(live, R.id.btn_video_setting);
        press(live, R.id.switch_lock);
        // Toggling the lock opens a dialog, and dialog_btn2 confirms it; the lock is checked only
        // after this press.
        press(TestServer.dialogWith(R.id.dialog_btn2).getWindow().getDecorView(), R.id.dialog_btn2);
        // is_lock is polled from the store, which the app updates after the confirmation.
        TestServer.waitFor(() -> store.first("meeting", m -> m.id() == 981).i("is_lock") == 1);
        slide(live, R.id.group_drawer_back);
        slide(live, R.id.tv_title);
    }

    /** A tap that opens or closes the side panel. */
    private static void slide(LiveActivity live, int id) {
        // settle runs after the press so the drawer's open or close has finished before the caller
        // looks up views inside it.
        press(live, id);
        TestServer.settle(live);
    }
}
