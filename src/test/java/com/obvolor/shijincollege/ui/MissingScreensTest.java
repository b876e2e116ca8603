package com.obvolor.shijincollege.ui;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Screens written late: each opens from its caller and shows without crashing. */
@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {

    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from.findViewById(id));
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void lateScreensShow() {
        MainActivity main = TestServer.login("13800000611", "周明");
        assertTrue(text(open(main, R.id.btn_release, CircleReleaseActivity.class), R.id.tv_group).length() > 0);
        tap(main.findViewById(R.id.group_tab_mine));

        SettingMessageActivity msg = open(main, R.id.group_more_message, SettingMessageActivity.class);
        assertEquals(main.getString(R.string.setting_message_interaction_title),
                text(open(msg, R.id.group_interaction, SettingMessageInteractionActivity.class), R.id.tv_title));
        assertEquals(main.getString(R.string.setting_message_notification_title),
                text(open(msg, R.id.group_notification, SettingMessageNotificationActivity.class), R.id.tv_title));

        SettingActivity setting = open(main, R.id.group_more_setting, SettingActivity.class);
        assertTrue(text(open(setting, R.id.group_about, AboutActivity.class), R.id.tv_version).length() > 0);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            setting.findViewById(R.id.tv_title).performClick();
        }
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, started(setting, MenuListActivity.class)).setup().get();
        assertTrue(((RecyclerView) menu.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);

        PanMainActivity pan = open(main, R.id.group_more_pan, PanMainActivity.class);
        tap(pan.findViewById(R.id.group_tab_mine));
        TestServer.waitFor(() -> pan.mineFragment.getView() != null);
        assertTrue(text(pan, R.id.tv_path).length() > 0);
        Intent doc = new Intent(pan, FilePickerDocActivity.class).putExtra("path", pan.mineFragment.getCurrentPath());
        assertTrue(text(Robolectric.buildActivity(FilePickerDocActivity.class, doc).setup().get(), R.id.btn_upload).length() > 0);

        Robolectric.buildActivity(PanShareListActivity.class, new Intent(main, PanShareListActivity.class)
                .putExtra("folderId", 1).putExtra("folderName", "资料")).setup();
        PanGroupFileActivity group = Robolectric.buildActivity(PanGroupFileActivity.class, new Intent(main, PanGroupFileActivity.class)
                .putExtra("groupId", 1).putExtra("groupName", "内科群")).setup().get();
        assertEquals("内科群", text(group, R.id.tv_title));
        Robolectric.buildActivity(TrendCommentActivity.class, new Intent(main, TrendCommentActivity.class)
                .putExtra("commentId", 1).putExtra("id", 1).putExtra("position", 0)).setup();

        AddMeetingActivity add = Robolectric.buildActivity(AddMeetingActivity.class, new Intent(main, AddMeetingActivity.class)).setup().get();
        assertEquals(main.getString(R.string.meeting_detail_type_video), text(add, R.id.tv_video_title));
        Robolectric.buildActivity(MeetingAppointmentActivity.class, new Intent(main, MeetingAppointmentActivity.class)).setup();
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
