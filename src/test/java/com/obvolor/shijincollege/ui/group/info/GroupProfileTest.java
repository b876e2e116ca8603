package com.obvolor.shijincollege.ui.group.info;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.circle.hotcirclelist.HotCircleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** F2: a group from the hot-group list shows its profile as the server holds it; applying to join stores the request. */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileTest {

    @Test
    public void profileShowsServerGroupAndApplyIsStored() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000602", "abc12345", "王主任").id();
        store.rows("group").add(new Store.Rec().with("id", 701).with("number", "12345678").with("group_name", "心内科交流群")
                .with("avatar", "").with("content", "心内科病例讨论"));
        store.rows("member").add(new Store.Rec().with("group_id", 701).with("uid", owner).with("type", 3));
        TestServer.login("13800000601", "孙医生");
        int uid = store.first("user", u -> "13800000601".equals(u.s("cellphone"))).id();

        HotCircleListActivity hot = Robolectric.buildActivity(HotCircleListActivity.class,
                new Intent().putExtra("action", "signInGroup")).setup().get();
        RecyclerView list = hot.findViewById(R.id.recycler);
        TestServer.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        tap(list.getChildAt(0));
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, started(hot, GroupInfoActivity.class)).setup().get();
        TextView name = info.findViewById(R.id.tv_group_name);
        TestServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("心内科交流群", name.getText().toString());
        assertEquals("1人已加入", ((TextView) info.findViewById(R.id.tv_member_count)).getText().toString());
        TextView join = info.findViewById(R.id.btn_join);
        assertEquals("申请加入", join.getText().toString());

        tap(join);
        TestServer.waitFor(() -> "申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(store.first("apply", a -> a.i("group_id") == 701 && a.i("uid") == uid && a.i("apply_status") == 0));
        assertNotNull(store.first("sysmsg", m -> m.i("uid") == owner && m.s("sub").equals("group")));
        assertFalse(join.isEnabled());
    }
}
