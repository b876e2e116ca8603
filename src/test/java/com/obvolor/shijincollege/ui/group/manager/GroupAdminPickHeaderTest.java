/*
 * Checks that tapping a letter header in the member picker reached from group settings selects no
 * one. The test seeds a group where the logged-in user has type 3 and one other member has type 1.
 * It walks from settings through the manager and admin screens to the picker, then taps row 0.
 * Each screen is built from the intent its predecessor started.
 */
package com.obvolor.shijincollege.ui.group.manager;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.admin.GroupAdminActivity;
import com.obvolor.shijincollege.ui.group.memberselect.GroupMemberSelectActivity;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** F5: a tap on a letter header in the admin's member pick (group settings › 群管理 › 群管理员 › add) picks nobody; the screen stays. */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminPickHeaderTest {

    @Test
    public void headerTapPicksNobody() {
        Store store = TestServer.get().store();
        int member = store.addUser("13800000842", "abc12345", "卫医生").id();
        TestServer.login("13800000841", "蒋主任");
        int me = store.first("user", u -> "13800000841".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 841).with("number", "62345679").with("group_name", "口腔科群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 841).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 841).with("uid", member).with("type", 1));
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 841)).setup().get();
        // The group's data must be loaded before the manager entry is pressed.
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        press(setting, R.id.group_manager);
        GroupManagerActivity manager = Robolectric.buildActivity(GroupManagerActivity.class, started(setting, GroupManagerActivity.class)).setup().get();
        press(manager, R.id.group_admin);
        GroupAdminActivity admin = Robolectric.buildActivity(GroupAdminActivity.class, started(manager, GroupAdminActivity.class)).setup().get();
        press(admin, R.id.group_list_item_add);
        // The intent started by the admin screen's add button builds the member picker.
        GroupMemberSelectActivity select = Robolectric.buildActivity(GroupMemberSelectActivity.class, started(admin, GroupMemberSelectActivity.class)).setup().get();
        RecyclerView members = select.findViewById(R.id.recycler);
        // Row 1 holds the other member, so row 0 above it is the letter header.
        assertEquals("卫医生", shownText(shownRow(members, 1), R.id.tv_member_name));
        press(shownRow(members, 0));
        // isFinishing must still be false after the header tap, which is how the test checks that
        // the screen stays.
        assertFalse(select.isFinishing());
    }
}
