package com.obvolor.shijincollege.ui.group.setting;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** F4: a member sets the group's remark and their own nickname from group settings (stored), then quits the group. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingMemberTest {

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

        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 821)).setup().get();
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        tap(setting.findViewById(R.id.group_remark));
        Intent remarkIntent = started(setting, GroupRemarkActivity.class);
        GroupRemarkActivity remark = Robolectric.buildActivity(GroupRemarkActivity.class, remarkIntent).setup().get();
        TestServer.type(remark, R.id.edt_content, "皮肤科");
        tap(remark.findViewById(R.id.btn_complete));
        TestServer.waitFor(remark::isFinishing);
        shadowOf(setting).receiveResult(remarkIntent, Activity.RESULT_OK, shadowOf(remark).getResultIntent());

        tap(setting.findViewById(R.id.group_user_remark));
        GroupUserRemarkActivity nick = Robolectric.buildActivity(GroupUserRemarkActivity.class,
                started(setting, GroupUserRemarkActivity.class)).setup().get();
        TestServer.type(nick, R.id.edt_content, "褚医生（皮肤科）");
        tap(nick.findViewById(R.id.btn_complete));
        TestServer.waitFor(nick::isFinishing);
        Rec mine = store.first("member", m -> m.i("group_id") == 821 && m.i("uid") == me);
        assertEquals("皮肤科", mine.s("group_remark"));
        assertEquals("褚医生（皮肤科）", mine.s("remark_name"));

        tap(setting.findViewById(R.id.btn_exit));
        ViewGroup sheet = (ViewGroup) TestServer.dialogWith(R.id.btn_cancel).findViewById(R.id.btn_cancel).getParent();
        tap(sheet.getChildAt(2)); // 退出
        started(setting, MainActivity.class);
        assertEquals("已退出群聊", ShadowToast.getTextOfLatestToast());
        assertNull(store.first("member", m -> m.i("group_id") == 821 && m.i("uid") == me));
    }
}
