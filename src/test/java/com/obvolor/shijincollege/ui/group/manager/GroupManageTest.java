/*
 * Logs in as a group's owner, seeds two ordinary members and walks group settings › 群管理 through
 * three edits. The rename and the introduction edit each run in a child screen that must finish,
 * after which the same Rec added to the store holds the new values. The admin step picks a member
 * in the member selector and hands its result back to the admin screen by hand. The store must
 * then give that member type 2, while the other member keeps type 1.
 */
package com.obvolor.shijincollege.ui.group.manager;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.admin.GroupAdminActivity;
import com.obvolor.shijincollege.ui.group.introduceedit.GroupIntroduceEditActivity;
import com.obvolor.shijincollege.ui.group.memberselect.GroupMemberSelectActivity;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;
import com.obvolor.shijincollege.ui.setting.editview.EditViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * F5: the owner renames the group, edits its introduction (an empty one is refused) and makes the second of two members admin from
 * group settings › 群管理; the server stores all three and the screens show them.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {

    @Test
    public void nameIntroAndAdminAreStored() {
        Store store = TestServer.get().store();
        int other = store.addUser("13800000833", "abc12345", "韩医生").id();
        int member = store.addUser("13800000832", "abc12345", "卫医生").id();
        TestServer.login("13800000831", "蒋主任");
        int me = store.first("user", u -> "13800000831".equals(u.s("cellphone"))).id();
        // The group Rec is kept in a variable because both edits are checked on this same object,
        // which the stub server updates in place.
        Rec group = new Rec().with("id", 831).with("number", "62345678").with("group_name", "口腔科群").with("avatar", "").with("content", "口腔科病例");
        store.rows("group").add(group);
        store.rows("member").add(new Rec().with("group_id", 831).with("uid", me).with("type", 3));
        for (int uid : new int[]{other, member}) store.rows("member").add(new Rec().with("group_id", 831).with("uid", uid).with("type", 1));
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 831)).setup().get();
        // The manager entry is pressed only after the group has loaded into the view model's live
        // data.
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        press(setting, R.id.group_manager);
        GroupManagerActivity manager = Robolectric.buildActivity(GroupManagerActivity.class, started(setting, GroupManagerActivity.class)).setup().get();
        assertEquals("口腔科群", shownText(manager, R.id.tv_name_content));
        press(manager, R.id.group_name);
        EditViewActivity name = Robolectric.buildActivity(EditViewActivity.class, started(manager, EditViewActivity.class)).setup().get();
        enter(name, R.id.edt_content, "口腔医学交流群");
        press(name, R.id.btn_complete);
        // Waiting for the edit screen to finish marks the end of the rename before the
        // introduction is opened.
        TestServer.waitFor(name::isFinishing);
        press(manager, R.id.group_introduce);
        GroupIntroduceEditActivity intro = Robolectric.buildActivity(GroupIntroduceEditActivity.class, started(manager, GroupIntroduceEditActivity.class)).setup().get();
        // An empty introduction is committed first and must raise the empty-content toast; the
        // real text is then entered on the same screen.
        enter(intro, R.id.edt_introduce, "");
        press(intro, R.id.btn_commit);
        assertEquals(intro.getString(R.string.check_empty_content), ShadowToast.getTextOfLatestToast());
        enter(intro, R.id.edt_introduce, "口腔科病例与技术交流");
        press(intro, R.id.btn_commit);
        TestServer.waitFor(intro::isFinishing);
        // Both edits are read straight from the seeded Rec, not looked up again.
        assertEquals("口腔医学交流群", group.s("group_name"));
        assertEquals("口腔科病例与技术交流", group.s("content"));
        press(manager, R.id.group_admin);
        GroupAdminActivity admin = Robolectric.buildActivity(GroupAdminActivity.class, started(manager, GroupAdminActivity.class)).setup().get();
        // The admin screen names the owner as host.
        assertEquals("蒋主任", shownText(admin, R.id.tv_host_name));
        press(admin, R.id.group_list_item_add);
        Intent selectIntent = started(admin, GroupMemberSelectActivity.class);
        GroupMemberSelectActivity select = Robolectric.buildActivity(GroupMemberSelectActivity.class, selectIntent).setup().get();
        RecyclerView members = select.findViewById(R.id.recycler);
        // With a header above each member, 韩医生 is at row 1 and 卫医生 at row 3, which is the row
        // pressed next.
        assertEquals("韩医生", shownText(shownRow(members, 1), R.id.tv_member_name)); // each under its letter
        press(shownRow(members, 3));
        // The selector's result intent is delivered to the admin screen through its shadow, as
        // returning from the selector would deliver it.
        shadowOf(admin).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // Waits for the picked member's type to become 2, then checks that the other member still
        // has type 1.
        TestServer.waitFor(() -> store.first("member", m -> m.i("group_id") == 831 && m.i("uid") == member).i("type") == 2);
        assertEquals(1, store.first("member", m -> m.i("group_id") == 831 && m.i("uid") == other).i("type"));
        // The admin list's first row must show the new admin once the screen refreshes.
        TestServer.waitFor(() -> "卫医生".equals(shownText(shownRow(admin.findViewById(R.id.recycler), 0), R.id.tv_list_name)));
    }
}
