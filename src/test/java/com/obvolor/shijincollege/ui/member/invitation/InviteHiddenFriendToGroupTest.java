/*
 * Sets up the same group, friends and activity chain as InviteFriendToGroupTest, but ticks both
 * friends in the picker. It then types a search into the member list that leaves only one picked
 * friend shown. Committing with one picked friend hidden must still send both, and the store
 * confirms this with a member row for each.
 */
package com.obvolor.shijincollege.ui.member.invitation;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;
import com.obvolor.shijincollege.ui.member.invitationfriend.MemberInvitationFriendActivity;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** E6: both picked friends are added to the group when a search hides one of them before the commit. */
@RunWith(RobolectricTestRunner.class)
public class InviteHiddenFriendToGroupTest {

    @Test
    public void pickedFriendHiddenBySearchIsStillAdded() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800009361", "abc12345", "施主任").id();
        int other = store.addUser("13800009363", "abc12345", "安医生").id();
        int friend = store.addUser("13800009362", "abc12345", "张医生").id();
        TestServer.friends(me, other);
        TestServer.friends(me, friend);
        store.rows("group").add(new Rec().with("id", 9361).with("number", "93619361").with("group_name", "麻醉科群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 9361).with("uid", me).with("type", 3));
        TestServer.login("13800009361", "施主任");
        // Three entries: the two friends and the customer-service account.
        TestServer.waitFor(() -> FriendUtil.getFriendBeans() != null && FriendUtil.getFriendBeans().size() == 3);
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 9361).putExtra("bGroupInfo", true)).setup().get();
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        press(setting, R.id.group_member_add);
        Intent invitationIntent = started(setting, MemberInvitationActivity.class);
        MemberInvitationActivity invitation = Robolectric.buildActivity(MemberInvitationActivity.class, invitationIntent).setup().get();
        press(invitation, R.id.btn_invitation_sj);
        Intent pickIntent = started(invitation, MemberInvitationFriendActivity.class);
        MemberInvitationFriendActivity pick = Robolectric.buildActivity(MemberInvitationFriendActivity.class, pickIntent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recycler);
        // Rows 1 and 5 are 安医生 and 张医生, the friend rows among the letter headings and the
        // customer-service account.
        press(shownRow(list, 1), R.id.group_list_item);
        press(shownRow(list, 5), R.id.group_list_item);
        press(pick, R.id.btn_commit);
        // Robolectric leaves result delivery to the test, so the picker's result is handed to the
        // member list with the intent that started it.
        shadowOf(invitation).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        ((SimpleSearchView) TestServer.shown(invitation, R.id.edt_simple_search)).setText("9362");
        RecyclerView members = invitation.findViewById(R.id.recycler);
        // Row 1 now holds 张医生, which shows that the filter has hidden 安医生.
        assertEquals("张医生", shownText(shownRow(members, 1), R.id.tv_member_name));
        press(invitation, R.id.btn_commit);
        assertEquals(Activity.RESULT_OK, shadowOf(invitation).getResultCode());
        // Settings receives the member list's result and sends the additions to the server.
        shadowOf(setting).receiveResult(invitationIntent, Activity.RESULT_OK, shadowOf(invitation).getResultIntent());
        // The awaited row shows the call went through; the check after it needs the hidden friend
        // to have been added too.
        TestServer.waitFor(() -> store.first("member", m -> m.i("group_id") == 9361 && m.i("uid") == friend) != null);
        assertNotNull(store.first("member", m -> m.i("group_id") == 9361 && m.i("uid") == other));
    }
}
