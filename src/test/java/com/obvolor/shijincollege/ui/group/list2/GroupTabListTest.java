package com.obvolor.shijincollege.ui.group.list2;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** F8: 我的群组 from the new-group picker: the created tab lists the group I own, the joined tab the group I am in (under my remark). */
@RunWith(RobolectricTestRunner.class)
public class GroupTabListTest {

    @Test
    public void createdAndJoinedTabsListMyGroups() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000852", "abc12345", "朱主任").id();
        TestServer.login("13800000851", "秦医生");
        int me = store.first("user", u -> "13800000851".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 851).with("number", "82345678").with("group_name", "超声科群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 852).with("number", "82345679").with("group_name", "放射科交流群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 851).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 852).with("uid", owner).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 852).with("uid", me).with("type", 1).with("group_remark", "放射科"));

        MemberInvitationActivity inv = Robolectric.buildActivity(MemberInvitationActivity.class,
                new Intent().putExtra("invitationType", 3)).setup().get();
        tap(inv.findViewById(R.id.btn_invitation_group));
        GroupTabListActivity tabs = Robolectric.buildActivity(GroupTabListActivity.class, started(inv, GroupTabListActivity.class)).setup().get();
        assertEquals("超声科群(1)", firstRow(tabs.groupCreateListFragment.getView().findViewById(R.id.recycler)));
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("放射科(2)", firstRow(tabs.groupJoinListFragment.getView().findViewById(R.id.recycler)));
    }

    private static String firstRow(RecyclerView list) {
        TextView[] row = new TextView[1];
        TestServer.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row[0] = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.tv_list_name) : null;
            return row[0] != null;
        });
        return row[0].getText().toString();
    }
}
