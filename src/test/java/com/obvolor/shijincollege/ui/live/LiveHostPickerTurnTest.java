/*
 * Checks that the pick-next-host dialog survives a rotation. The test seeds a meeting created by
 * the logged-in user and joins it through the detail and check screens. A second engine then logs
 * another member into the same room, and the test confirms the member list. Finally it leaves the
 * meeting and reads the picker dialog before and after a landscape configuration change. Each
 * dialog is found anew by a button it contains.
 */
package com.obvolor.shijincollege.ui.live;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.meeting.detail.MeetingDetailActivity;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import stubserver.Store.Rec;

/** H7: the host leaving while a member is in the room picks the next host from a list; turning the phone keeps the meeting and the list. */
@RunWith(RobolectricTestRunner.class)
public class LiveHostPickerTurnTest {

    @Test
    public void hostPickerStaysWhenPhoneTurns() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800000591", "abc12345", "陈主任").with("truename", "陈主任").id();
        int member = store.addUser("13800000592", "abc12345", "李医生").with("truename", "李医生").id();
        store.rows("meeting").add(new Rec().with("id", 991).with("memberid", me).with("number", "591000444").with("title", "术前讨论").with("status", 0)
                .with("category_id", 1).with("max_people", 30).with("password", "").with("start_time", "2030-01-01 08:00").with("end_time", "2030-01-01 09:00"));
        MainActivity main = TestServer.login("13800000591", "陈主任");
        // Camera and microphone permissions are granted before the meeting screens start.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        Intent open = new Intent(main, MeetingDetailActivity.class).putExtra("id", 991).putExtra("type", 1).putExtra("showDelete", true);
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, open).setup().get();
        press(detail, R.id.btn_join);
        MeetingJoinActivity check = Robolectric.buildActivity(MeetingJoinActivity.class, started(detail, MeetingJoinActivity.class)).setup().get();
        press(check, R.id.btn_join);
        // The controller is kept, not just the activity, so that the rotation below can run
        // through it.
        ActivityController<LiveActivity> screen = Robolectric.buildActivity(LiveActivity.class, started(check, LiveActivity.class)).setup();
        LiveActivity live = screen.get();

        // A member's phone joins the room.
        ZegoExpressEngine phone = ZegoExpressEngine.createEngine(0, "", false, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), null);
        // isUserStatusNotify is set so the room reports users, and the member logs in under their
        // id and name to the room named by the meeting's number.
        ZegoRoomConfig config = new ZegoRoomConfig();
        config.isUserStatusNotify = true;
        phone.loginRoom("591000444", new ZegoUser(member + "", "李医生"), config);
        // Opening the member drawer and settling must show the member in the list's second row;
        // the drawer is closed again before leaving.
        press(live, R.id.btn_video_member);
        TestServer.settle(live);
        assertEquals("李医生", TestServer.shownText(TestServer.shownRow(TestServer.shown(live, R.id.recycler_class), 1), R.id.tv_member_username));
        press(live, R.id.group_drawer_back);
        TestServer.settle(live);

        press(live, R.id.group_finish);
        // The leave menu is the dialog with a cancel button; its leave entry is pressed through
        // the label's parent view.
        Dialog menu = TestServer.onDevice(TestServer.dialogWith(R.id.btn_cancel));
        press((View) TestServer.withText(menu.getWindow().getDecorView(), "退出会议").getParent());
        // The host picker dialog, found by its OK button, must list the member in row 0.
        Dialog picker = TestServer.dialogWith(R.id.btn_ok);
        assertEquals("李医生", TestServer.shownText(TestServer.shownRow(TestServer.shown(picker.getWindow().getDecorView(), R.id.recycler), 0), R.id.tv_name));

        // Adding the land qualifier and calling configurationChange turns the phone; the picker is
        // then looked up again and must still list the member.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        Dialog turned = TestServer.dialogWith(R.id.btn_ok);
        assertEquals("李医生", TestServer.shownText(TestServer.shownRow(TestServer.shown(turned.getWindow().getDecorView(), R.id.recycler), 0), R.id.tv_name));
    }
}
