/*
 * Opens a set of screens in turn and checks that each shows something or stays open. Most screens
 * are reached from the screen that leads to them: a helper presses a view there and builds the
 * activity from the intent that press recorded. Before login, the test seeds the stub store with a
 * verification record for the user about to sign in. Later it adds folders, a moment and comments,
 * so the share list and reply screens have data to load. The share list, group files, comment
 * replies and meeting call screens are built directly from hand-made intents.
 */
package com.obvolor.shijincollege.ui;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.circle.comment.TrendCommentActivity;
import com.obvolor.shijincollege.ui.circle.release.CircleReleaseActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.add.AddMeetingActivity;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.call.MeetingCallActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.doc.FilePickerDocActivity;
import com.obvolor.shijincollege.ui.pan.groupfile.PanGroupFileActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;
import com.obvolor.shijincollege.ui.pan.sharelist.PanShareListActivity;
import com.obvolor.shijincollege.ui.setting.about.AboutActivity;
import com.obvolor.shijincollege.ui.setting.menuList.MenuListActivity;
import com.obvolor.shijincollege.ui.setting.message.SettingMessageActivity;
import com.obvolor.shijincollege.ui.setting.messageinteraction.SettingMessageInteractionActivity;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubserver.Store;
import stubserver.Store.Rec;

/** Screens written late: each opens from its caller and shows without crashing. */
@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {

    /**
     * Presses the view with the given id, then builds cls from the intent that press started on
     * the from screen. setup takes the new screen through creation to resumed, so its views can be
     * read at once.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        press(from, id);
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    @Test
    public void lateScreensShow() {
        Store store = TestServer.get().store();
        // The uid is taken as the user table's size plus one, the id expected for the user the
        // login below signs in. The cert row must carry that id to apply to that user.
        int uid = store.rows("user").size() + 1;
        // A doctor whose work verification passed may start and book meetings.
        store.rows("cert").add(new Rec().with("uid", uid).with("is_realname", 1).with("is_worker", 1));
        MainActivity main = TestServer.login("13800000611", "周明");
        // The verification status loads after login, so the test waits for it before using the
        // meeting entries that rely on the seeded record.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The release screen must show a non-empty group name.
        assertTrue(shownText(open(main, R.id.btn_release, CircleReleaseActivity.class), R.id.tv_group).length() > 0);
        // Switching Main to the mine tab brings up the meeting, message, setting and pan entries
        // that are pressed from main below.
        press(main, R.id.group_tab_mine);
        AddMeetingActivity add = open(main, R.id.group_meeting_create, AddMeetingActivity.class);
        assertEquals(main.getString(R.string.meeting_detail_type_video), shownText(add, R.id.tv_video_title));
        // The appointment screen passes as long as it has not started finishing.
        assertFalse(open(main, R.id.group_meeting_appointment, MeetingAppointmentActivity.class).isFinishing());

        SettingMessageActivity msg = open(main, R.id.group_more_message, SettingMessageActivity.class);
        assertEquals(main.getString(R.string.setting_message_interaction_title),
                shownText(open(msg, R.id.group_interaction, SettingMessageInteractionActivity.class), R.id.tv_title));
        assertEquals(main.getString(R.string.setting_message_notification_title),
                shownText(open(msg, R.id.group_notification, SettingMessageNotificationActivity.class), R.id.tv_title));

        SettingActivity setting = open(main, R.id.group_more_setting, SettingActivity.class);
        assertTrue(shownText(open(setting, R.id.group_about, AboutActivity.class), R.id.tv_version).length() > 0);
        // Five taps on the settings title, each after the main looper idles 600 ms, must start
        // MenuListActivity. The test reads that start from the settings screen's started
        // activities.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            setting.findViewById(R.id.tv_title).performClick();
        }
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, started(setting, MenuListActivity.class)).setup().get();
        // The menu list must have at least one row in its adapter.
        assertTrue(((RecyclerView) menu.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);

        PanMainActivity pan = open(main, R.id.group_more_pan, PanMainActivity.class);
        press(pan, R.id.group_tab_mine);
        // The pan screen's mine fragment gets its view only after the tab press, so the test waits
        // for it before reading the path.
        TestServer.waitFor(() -> pan.mineFragment.getView() != null);
        assertTrue(shownText(pan, R.id.tv_path).length() > 0);
        // Storage access is granted before the add button is pressed, so the upload-document row
        // leads on to the document picker.
        shadowOf(pan.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(pan, R.id.btn_add);
        // The upload-document row sits in a dialog, so the dialog holding that row is found by the
        // row's id and the row is pressed inside its decor view.
        press(TestServer.onDevice(TestServer.dialogWith(R.id.group_more_upload_doc)).getWindow().getDecorView(), R.id.group_more_upload_doc);
        FilePickerDocActivity doc = Robolectric.buildActivity(FilePickerDocActivity.class, started(pan, FilePickerDocActivity.class)).setup().get();
        assertTrue(shownText(doc, R.id.btn_upload).length() > 0);

        // A shared folder (sent in a chat) and a comment with one reply, as the server keeps them.
        store.rows("folder").add(new Rec().with("id", 900).with("uid", uid).with("group_id", 0).with("dir", "/")
                .with("folder_name", "资料").with("real_path", "/资料").with("type", "folder").with("delete_time", 0));
        // Folder 901 has dir /资料, the path of folder 900, which makes it a child of the shared
        // folder the share list is opened on.
        store.rows("folder").add(new Rec().with("id", 901).with("uid", uid).with("group_id", 0).with("dir", "/资料")
                .with("folder_name", "病例").with("real_path", "/资料/病例").with("type", "folder").with("delete_time", 0));
        // The share list takes its folder id and title from extras. It must load at least one row
        // and show the folder name as its title.
        PanShareListActivity share = Robolectric.buildActivity(PanShareListActivity.class, new Intent(main, PanShareListActivity.class)
                .putExtra("folderId", 900).putExtra("folderName", "资料")).setup().get();
        TestServer.waitFor(() -> ((RecyclerView) share.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        assertEquals("资料", shownText(share, R.id.tv_title));
        // The group files screen must title itself with the group name passed in its extras.
        PanGroupFileActivity group = Robolectric.buildActivity(PanGroupFileActivity.class, new Intent(main, PanGroupFileActivity.class)
                .putExtra("groupId", 1).putExtra("groupName", "内科群")).setup().get();
        assertEquals("内科群", shownText(group, R.id.tv_title));
        store.rows("moment").add(new Rec().with("id", 900).with("uid", uid).with("content", "病例分享"));
        store.rows("comment").add(new Rec().with("id", 900).with("target", "moment").with("tid", 900).with("uid", uid).with("content", "好").with("parent", 0));
        // Comment 901 points to comment 900 through its parent field, and both target moment 900,
        // so 900 has exactly one reply.
        store.rows("comment").add(new Rec().with("id", 901).with("target", "moment").with("tid", 900).with("uid", uid).with("content", "同意").with("parent", 900));
        // The reply screen opens on comment 900 of moment 900. Its title must equal the
        // comment-count string formatted with 1, matching the single reply seeded above.
        TrendCommentActivity reply = Robolectric.buildActivity(TrendCommentActivity.class, new Intent(main, TrendCommentActivity.class)
                .putExtra("commentId", 900).putExtra("id", 900).putExtra("position", 0)).setup().get();
        TestServer.waitFor(() -> ((RecyclerView) reply.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        assertEquals(String.format(main.getString(R.string.news_comment_count), 1), shownText(reply, R.id.tv_title));

        // A bean with id 1, status 1 and an empty invite list goes straight to the meeting call
        // screen as an extra, and the screen must not finish on it.
        MeetingBean meeting = new MeetingBean();
        meeting.setId(1);
        meeting.setStatus(1);
        meeting.setInviteMember(new java.util.ArrayList<>());
        // Robolectric plays only media it is told about: the ring tone is given as a known source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo());
        MeetingCallActivity call = Robolectric.buildActivity(MeetingCallActivity.class,
                new Intent(main, MeetingCallActivity.class).putExtra("meetingBean", meeting)).setup().get();
        assertFalse(call.isFinishing());
    }
}
