package com.obvolor.shijincollege.ui.group.manager;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import stubserver.Store;
import stubserver.Store.Rec;

/** F5: the owner renames the group, edits its introduction and makes a member admin from group settings › 群管理; the server stores all three. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {

    @Test
    public void nameIntroAndAdminAreStored() {
        Store store = TestServer.get().store();
        int member = store.addUser("13800000832", "abc12345", "卫医生").id();
        TestServer.login("13800000831", "蒋主任");
        int me = store.first("user", u -> "13800000831".equals(u.s("cellphone"))).id();
        Rec group = new Rec().with("id", 831).with("number", "62345678").with("group_name", "口腔科群").with("avatar", "").with("content", "口腔科病例");
        store.rows("group").add(group);
        store.rows("member").add(new Rec().with("group_id", 831).with("uid", me).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 831).with("uid", member).with("type", 1));

        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 831)).setup().get();
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        tap(setting.findViewById(R.id.group_manager));
        GroupManagerActivity manager = Robolectric.buildActivity(GroupManagerActivity.class, started(setting, GroupManagerActivity.class)).setup().get();
        TestServer.waitFor(() -> manager.viewModel.mutableLiveData.getValue() != null);

        tap(manager.findViewById(R.id.group_name));
        EditViewActivity name = Robolectric.buildActivity(EditViewActivity.class, started(manager, EditViewActivity.class)).setup().get();
        TestServer.type(name, R.id.edt_content, "口腔医学交流群");
        tap(name.findViewById(R.id.btn_complete));
        TestServer.waitFor(name::isFinishing);

        tap(manager.findViewById(R.id.group_introduce));
        GroupIntroduceEditActivity intro = Robolectric.buildActivity(GroupIntroduceEditActivity.class, started(manager, GroupIntroduceEditActivity.class)).setup().get();
        TestServer.type(intro, R.id.edt_introduce, "口腔科病例与技术交流");
        tap(intro.findViewById(R.id.btn_commit));
        TestServer.waitFor(intro::isFinishing);

        tap(manager.findViewById(R.id.group_admin));
        GroupAdminActivity admin = Robolectric.buildActivity(GroupAdminActivity.class, started(manager, GroupAdminActivity.class)).setup().get();
        tap(admin.findViewById(R.id.group_list_item_add));
        Intent selectIntent = started(admin, GroupMemberSelectActivity.class);
        GroupMemberSelectActivity select = Robolectric.buildActivity(GroupMemberSelectActivity.class, selectIntent).setup().get();
        RecyclerView members = select.findViewById(R.id.recycler);
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 1080, 1920);
        tap(members.getChildAt(1)); // row 0 is the letter header
        shadowOf(admin).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        TestServer.waitFor(() -> store.first("member", m -> m.i("group_id") == 831 && m.i("uid") == member).i("type") == 2);

        assertEquals("口腔医学交流群", group.s("group_name"));
        assertEquals("口腔科病例与技术交流", group.s("content"));
        RecyclerView admins = admin.findViewById(R.id.recycler);
        admins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        admins.layout(0, 0, 1080, 1920);
        assertEquals("卫医生", ((TextView) admins.getChildAt(0).findViewById(R.id.tv_list_name)).getText().toString());
    }
}
