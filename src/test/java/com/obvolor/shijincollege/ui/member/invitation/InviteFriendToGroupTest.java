/*
 * Runs group settings › add member on a group of one, where the current user has member type 3 and
 * two mutual friends. The chain is two activities deep: settings starts the member list, and the
 * member list starts the friend picker. Each result is handed back by hand through Robolectric's
 * receiveResult, using the intent that was started. The test then waits for the store to gain the
 * picked friend's member row. It checks that the unpicked friend has no member row and that the
 * current user still has type 3.
 */
package com.obvolor.shijincollege.ui.member.invitation;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/**
 * E6: group settings › add member: the picker lists the members; its "friends" page lists my two friends under their letters;
 * the one I tick is listed as picked and added to the group, and group settings show the new member's name.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendToGroupTest {

    @Test
    public void pickedFriendIsAddedToGroup() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800009361", "abc12345", "施主任").id();
        int other = store.addUser("13800009363", "abc12345", "安医生").id();
        int friend = store.addUser("13800009362", "abc12345", "张医生").id();
        TestServer.friends(me, other);
        TestServer.friends(me, friend);
        store.rows("group").add(new Rec().with("id", 9361).with("number", "93619361").with("group_name", "麻醉科群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 9361).with("uid", me).with("type", 3));
        TestServer.login("13800009361", "施主任");
        // Login comes after the store is seeded, and the wait holds until the app's friend list
        // has all three entries, so the picker reads a full list.
        TestServer.waitFor(() -> FriendUtil.getFriendBeans() != null && FriendUtil.getFriendBeans().size() == 3); // with the customer-service account
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 9361).putExtra("bGroupInfo", true)).setup().get();
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        press(setting, R.id.group_member_add);
        Intent invitationIntent = started(setting, MemberInvitationActivity.class);
        MemberInvitationActivity invitation = Robolectric.buildActivity(MemberInvitationActivity.class, invitationIntent).setup().get();
        assertEquals("施主任", shownText(shownRow(invitation.findViewById(R.id.recycler), 1), R.id.tv_member_name)); // the members, picked
        press(invitation, R.id.btn_invitation_sj);
        Intent pickIntent = started(invitation, MemberInvitationFriendActivity.class);
        MemberInvitationFriendActivity pick = Robolectric.buildActivity(MemberInvitationFriendActivity.class, pickIntent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recycler);
        assertEquals("安医生", shownText(shownRow(list, 1), R.id.tv_member_name)); // each friend under a letter heading
        assertEquals("张医生", shownText(shownRow(list, 5), R.id.tv_member_name)); // after K, the customer-service account
        // Row layout traced from the two assertions: 0 is a heading, 1 is 安医生, 2 and 3 are the K
        // heading and the customer-service account, 4 is a heading, 5 is 张医生. Only row 5 is
        // ticked.
        press(shownRow(list, 5), R.id.group_list_item);
        press(pick, R.id.btn_commit);
        // Robolectric does not deliver results by itself, so the picker's result intent is handed
        // to the member list as its activity result.
        shadowOf(invitation).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // The member list shows the picked friend at row 3 before anything is committed.
        assertEquals("张医生", shownText(shownRow(invitation.findViewById(R.id.recycler), 3), R.id.tv_member_name));
        press(invitation, R.id.btn_commit);
        assertEquals(Activity.RESULT_OK, shadowOf(invitation).getResultCode());
        // The same hand-off feeds the member list's result to settings, which then adds the member
        // through the server.
        shadowOf(setting).receiveResult(invitationIntent, Activity.RESULT_OK, shadowOf(invitation).getResultIntent());
        TestServer.waitFor(() -> store.first("member", m -> m.i("group_id") == 9361 && m.i("uid") == friend) != null);
        // 安医生 was a friend but was never ticked, so no member row may exist for them.
        assertNull(store.first("member", m -> m.i("group_id") == 9361 && m.i("uid") == other));
        assertEquals("张医生", shownText(setting, R.id.tv_member2)); // the new member's head in settings, with the name
        assertNotNull(store.first("member", m -> m.i("group_id") == 9361 && m.i("uid") == me && m.i("type") == 3));
    }
}
