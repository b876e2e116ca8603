/*
 * Opens a seeded two-member group from the hot list as a third user who is not a member, then
 * checks what the profile screen loads from the stub store. The profile shows the name, the count
 * and both members in order, and its member arrow opens the full member list with headers. The
 * join button stores a request, notifies the owner and is then disabled. Each screen is built from
 * the intent the previous one started, so every step also checks the navigation.
 */
package com.obvolor.shijincollege.ui.group.info;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;


import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.circle.hotcirclelist.HotCircleListActivity;
import com.obvolor.shijincollege.ui.group.member.GroupMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** F2: a group from the hot-group list shows its profile and its two members as the server holds them; the members entry opens the member list; applying to join stores the request. */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {

    @Test
    public void profileShowsServerGroupAndApplyIsStored() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000602", "abc12345", "王主任").id();
        int member = store.addUser("13800000603", "abc12345", "李医生").id();
        store.rows("group").add(new Store.Rec().with("id", 701).with("number", "12345678").with("group_name", "心内科交流群")
                .with("avatar", "").with("content", "心内科病例讨论"));
        // The owner and member rows differ only in type, 3 and 1, and the member list checks below
        // expect the two under different headers.
        store.rows("member").add(new Store.Rec().with("group_id", 701).with("uid", owner).with("type", 3));
        store.rows("member").add(new Store.Rec().with("group_id", 701).with("uid", member).with("type", 1));
        TestServer.login("13800000601", "孙医生");
        int uid = store.first("user", u -> "13800000601".equals(u.s("cellphone"))).id();
        HotCircleListActivity hot = Robolectric.buildActivity(HotCircleListActivity.class,
                new Intent().putExtra("action", "signInGroup")).setup().get();
        // Row 0 of the hot list is pressed to open the seeded group.
        press(shownRow(hot.findViewById(R.id.recycler), 0));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, started(hot, GroupInfoActivity.class)).setup().get();
        // The profile loads in the background, so the group name is awaited before the count and
        // members are read.
        TestServer.waitFor(() -> "心内科交流群".equals(shownText(info, R.id.tv_group_name)));
        // The count of 2 covers the owner and the member, not the viewer.
        assertEquals("2人已加入", shownText(info, R.id.tv_member_count));
        ViewGroup members = TestServer.shown(info, R.id.group_member);
        assertEquals("王主任", shownText(members.getChildAt(0), R.id.tv_list_name));
        assertEquals("李医生", shownText(members.getChildAt(1), R.id.tv_list_name));
        press(info, R.id.img_member_arrow);
        GroupMemberActivity all = Robolectric.buildActivity(GroupMemberActivity.class, started(info, GroupMemberActivity.class)).setup().get();
        // Headers take their own rows in the full list, so the two members sit at rows 1 and 3.
        assertEquals("王主任", shownText(TestServer.shownRow(all.findViewById(R.id.recycler), 1), R.id.tv_member_name)); // under 群主、管理员
        assertEquals("李医生", shownText(TestServer.shownRow(all.findViewById(R.id.recycler), 3), R.id.tv_member_name)); // under L
        // The profile still offers 申请加入 after the member list was opened, since the viewer is not
        // a member.
        assertEquals("申请加入", shownText(info, R.id.btn_join));
        press(info, R.id.btn_join);
        // Once the success toast appears, the apply row, the owner's group sysmsg and the disabled
        // button are checked.
        TestServer.waitFor(() -> "申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(store.first("apply", a -> a.i("group_id") == 701 && a.i("uid") == uid && a.i("apply_status") == 0));
        assertNotNull(store.first("sysmsg", m -> m.i("uid") == owner && m.s("sub").equals("group")));
        assertFalse(info.findViewById(R.id.btn_join).isEnabled());
    }
}
