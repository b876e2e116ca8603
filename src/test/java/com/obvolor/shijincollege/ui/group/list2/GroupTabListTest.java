/*
 * Seeds three groups: two owned only by the logged-in user, and one owned by someone else that the
 * user joined with a remark. The group list is reached through the invitation screen's group
 * button. Its created fragment must show the two owned groups, and after the second tab title is
 * pressed, the joined fragment must show the joined group under the remark with its member count.
 */
package com.obvolor.shijincollege.ui.group.list2;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** F8: 我的群组 from the new-group picker: the created tab lists the two groups I own, the joined tab (its title pressed) the group I am in, under my remark. */
@RunWith(RobolectricTestRunner.class)
public class GroupTabListTest {

    @Test
    public void createdAndJoinedTabsListMyGroups() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000852", "abc12345", "朱主任").id();
        TestServer.login("13800000851", "秦医生");
        int me = store.first("user", u -> "13800000851".equals(u.s("cellphone"))).id();
        // Groups 851 and 853 hold only me as owner; 852 holds the other user as owner and me as a
        // type 1 member, so it has two members.
        store.rows("group").add(new Rec().with("id", 851).with("number", "82345678").with("group_name", "超声科群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 852).with("number", "82345679").with("group_name", "放射科交流群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 853).with("number", "82345680").with("group_name", "儿科群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 851).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 853).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 852).with("uid", owner).with("type", 3));
        // group_remark is set only on my membership of 852, and the joined tab shows it in place
        // of the group name.
        store.rows("member").add(new Rec().with("group_id", 852).with("uid", me).with("type", 1).with("group_remark", "放射科"));
        MemberInvitationActivity inv = Robolectric.buildActivity(MemberInvitationActivity.class,
                new Intent().putExtra("invitationType", 3)).setup().get();
        press(inv, R.id.btn_invitation_group);
        GroupTabListActivity tabs = Robolectric.buildActivity(GroupTabListActivity.class, started(inv, GroupTabListActivity.class)).setup().get();
        RecyclerView created = tabs.groupCreateListFragment.getView().findViewById(R.id.recycler);
        // Names carry the member count in brackets; both owned groups count 1 and appear in the
        // order they were added.
        assertEquals("超声科群(1)", shownText(shownRow(created, 0), R.id.tv_list_name));
        assertEquals("儿科群(1)", shownText(shownRow(created, 1), R.id.tv_list_name));
        // The joined tab is opened by pressing the second title view of the indicator's
        // CommonNavigator, and settle lets that fragment load before its list is read.
        press((View) ((CommonNavigator) ((MagicIndicator) tabs.findViewById(R.id.magic_indicator1)).getNavigator()).getPagerTitleView(1));
        TestServer.settle(tabs);
        RecyclerView joined = tabs.groupJoinListFragment.getView().findViewById(R.id.recycler);
        // The remark replaces the name, and the count is 2: the owner plus me.
        assertEquals("放射科(2)", shownText(shownRow(joined, 0), R.id.tv_list_name));
    }
}
