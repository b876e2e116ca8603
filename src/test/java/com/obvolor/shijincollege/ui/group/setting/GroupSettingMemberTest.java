package com.obvolor.shijincollege.ui.group.setting;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.remark.GroupRemarkActivity;
import com.obvolor.shijincollege.ui.group.userRemark.GroupUserRemarkActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * F4: a member of a two-member group sees both in group settings; renaming the group is refused to a member; the group's remark and
 * the member's own nickname are stored and shown, then the member quits the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingMemberTest {

    /**
     * The owner is seeded as type 3 and the signed-in user as type 1, so the screen runs with
     * member rights.
     */
    @Test
    public void remarksAreStoredAndQuitLeavesTheGroup() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000822", "abc12345", "陈主任").id();
        TestServer.login("13800000821", "褚医生");
        int me = store.first("user", u -> "13800000821".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 821).with("number", "52345678").with("group_name", "皮肤科交流群")
                .with("avatar", "").with("content", "皮肤科病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 821).with("uid", owner).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 821).with("uid", me).with("type", 1));
        ActivityController<GroupSettingActivity> screen = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 821)).setup();
        GroupSettingActivity setting = screen.get();
        // Owner is expected in the first member slot, the signed-in member in the second.
        assertEquals("陈主任", shownText(setting, R.id.tv_member1));
        assertEquals("褚医生", shownText(setting, R.id.tv_member2));
        // A member tapping the name gets a dialog titled with the refusal text, not the rename
        // screen.
        press(setting, R.id.group_name);
        assertEquals(setting.getString(R.string.group_setting_dont_edit_name), shownText(TestServer.dialogWith(R.id.dialog_title).getWindow().getDecorView(), R.id.dialog_title));
        // Closed so the exit sheet found later by btn_cancel is the only dialog on screen.
        TestServer.dialogWith(R.id.dialog_title).dismiss();
        press(setting, R.id.group_remark);
        Intent remarkIntent = started(setting, GroupRemarkActivity.class);
        // Settings is paused while the remark screen is in front and resumed after its result, as
        // on a device.
        screen.pause();
        GroupRemarkActivity remark = Robolectric.buildActivity(GroupRemarkActivity.class, remarkIntent).setup().get();
        enter(remark, R.id.edt_content, "皮肤科");
        press(remark, R.id.btn_complete);
        TestServer.waitFor(remark::isFinishing);
        shadowOf(setting).receiveResult(remarkIntent, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        screen.resume();
        // Both text and visibility are waited for, since the row refreshes asynchronously after
        // resume.
        TestServer.waitFor(() -> "皮肤科".equals(setting.dataBinding.tvRemarkContent.getText().toString()) && TestServer.onScreen(setting.dataBinding.tvRemarkContent));
        press(setting, R.id.group_user_remark);
        GroupUserRemarkActivity nick = Robolectric.buildActivity(GroupUserRemarkActivity.class,
                started(setting, GroupUserRemarkActivity.class)).setup().get();
        enter(nick, R.id.edt_content, "褚医生（皮肤科）");
        press(nick, R.id.btn_complete);
        TestServer.waitFor(nick::isFinishing);
        // Both remarks live on the user's own member row.
        Rec mine = store.first("member", m -> m.i("group_id") == 821 && m.i("uid") == me);
        assertEquals("皮肤科", mine.s("group_remark"));
        assertEquals("褚医生（皮肤科）", mine.s("remark_name"));
        press(setting, R.id.btn_exit);
        Dialog sheet = TestServer.onDevice(TestServer.dialogWith(R.id.btn_cancel));
        // Index 2 is the sheet's third child beside the cancel button; reordering the sheet's
        // buttons breaks this press.
        press(((ViewGroup) sheet.findViewById(R.id.btn_cancel).getParent()).getChildAt(2)); // 退出
        // Quitting goes back to MainActivity and deletes the member row.
        started(setting, MainActivity.class);
        assertEquals("已退出群聊", ShadowToast.getTextOfLatestToast());
        assertNull(store.first("member", m -> m.i("group_id") == 821 && m.i("uid") == me));
    }
}
