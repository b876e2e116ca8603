package com.obvolor.shijincollege.ui.member.invitation;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;
import com.obvolor.shijincollege.ui.member.invitationfriend.MemberInvitationFriendActivity;
import com.obvolor.shijincollege.utils.FriendUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** E6: group settings › add member: the picker's "friends" page lists my friends; the one I tick is added to the group. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendToGroupTest {

    @Test
    public void pickedFriendIsAddedToGroup() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800009361", "abc12345", "施主任").id();
        int friend = store.addUser("13800009362", "abc12345", "张医生").id();
        store.rows("follow").add(new Rec().with("id", 9361).with("uid", me).with("to_uid", friend));
        store.rows("follow").add(new Rec().with("id", 9362).with("uid", friend).with("to_uid", me));
        store.rows("group").add(new Rec().with("id", 9361).with("number", "93619361").with("group_name", "麻醉科群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 9361).with("uid", me).with("type", 3));
        TestServer.login("13800009361", "施主任");
        TestServer.waitFor(() -> FriendUtil.getFriendBeans() != null && FriendUtil.getFriendBeans().size() == 1);

        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 9361).putExtra("bGroupInfo", true)).setup().get();
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        tap(setting.findViewById(R.id.group_member_add));
        Intent invitationIntent = started(setting, MemberInvitationActivity.class);
        MemberInvitationActivity invitation = Robolectric.buildActivity(MemberInvitationActivity.class, invitationIntent).setup().get();

        tap(invitation.findViewById(R.id.btn_invitation_sj));
        Intent pickIntent = started(invitation, MemberInvitationFriendActivity.class);
        MemberInvitationFriendActivity pick = Robolectric.buildActivity(MemberInvitationFriendActivity.class, pickIntent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recycler);
        TestServer.waitFor(() -> list.getChildCount() == 2); // the letter heading, then the friend
        assertEquals("张医生", ((TextView) list.getChildAt(1).findViewById(R.id.tv_member_name)).getText().toString());
        tap(list.getChildAt(1).findViewById(R.id.group_list_item));
        tap(pick.findViewById(R.id.btn_commit));
        shadowOf(invitation).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        tap(invitation.findViewById(R.id.btn_commit));
        assertEquals(Activity.RESULT_OK, shadowOf(invitation).getResultCode());
        shadowOf(setting).receiveResult(invitationIntent, Activity.RESULT_OK, shadowOf(invitation).getResultIntent());
        TestServer.waitFor(() -> store.first("member", m -> m.i("group_id") == 9361 && m.i("uid") == friend) != null);
        assertNotNull(store.first("member", m -> m.i("group_id") == 9361 && m.i("uid") == me && m.i("type") == 3));
    }
}
