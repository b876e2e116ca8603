package com.obvolor.shijincollege.ui.group.noticeedit;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.noticelist.GroupNoticeListActivity;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** F6: the owner adds a notice from the group's notice list; it is stored and heads the list. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticeAddTest {

    @Test
    public void addedNoticeIsStoredAndListed() {
        Store store = TestServer.get().store();
        TestServer.login("13800000711", "钱主任");
        int me = store.first("user", u -> "13800000711".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 721).with("number", "32345678").with("group_name", "儿科交流群")
                .with("avatar", "").with("content", "儿科病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 721).with("uid", me).with("type", 3));
        store.rows("notice").add(new Rec().with("id", 0).with("group_id", 721).with("uid", me).with("content", "本群禁止广告").with("imgs", "").with("update_time", System.currentTimeMillis() / 1000 - 60));

        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 721).putExtra("bGroupInfo", true)).setup().get();
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        tap(setting.findViewById(R.id.group_notice));
        GroupNoticeListActivity list = Robolectric.buildActivity(GroupNoticeListActivity.class,
                started(setting, GroupNoticeListActivity.class)).setup().get();
        tap(list.findViewById(R.id.btn_commit));
        Intent editIntent = started(list, GroupNoticeEditActivity.class);
        GroupNoticeEditActivity edit = Robolectric.buildActivity(GroupNoticeEditActivity.class, editIntent).setup().get();
        TestServer.type(edit, R.id.edt_notice, "周五下午病例讨论改到三楼会议室");
        tap(edit.findViewById(R.id.btn_commit));

        TestServer.waitFor(edit::isFinishing);
        Rec n = store.first("notice", x -> x.s("content").startsWith("周五"));
        assertEquals(721, n.i("group_id"));
        assertEquals(me, n.i("uid"));
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        TestServer.waitFor(() -> TestServer.shownText(TestServer.shownRow(recycler, 0), R.id.tv_list_content).startsWith("周五"));
        assertEquals("本群禁止广告", TestServer.shownText(TestServer.shownRow(recycler, 1), R.id.tv_list_content));
    }
}
