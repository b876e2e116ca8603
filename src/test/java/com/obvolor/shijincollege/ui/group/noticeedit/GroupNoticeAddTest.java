/*
 * Seeds a group straight into the Store with the logged-in user as a member, then opens the
 * group's settings and, from there, its notice list. It publishes two notices through the edit
 * screen in a loop. Each pass builds the edit screen from the intent the list started, and
 * afterwards hands RESULT_OK back to the list. The first pass also commits an empty field and
 * checks the refusal toast. At the end the Store row for the second notice and the order of the
 * list are checked.
 */
package com.obvolor.shijincollege.ui.group.noticeedit;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.noticelist.GroupNoticeListActivity;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * F6: the owner opens the group's empty notice list from group settings and publishes the first notice from its empty page (an empty
 * notice is refused), then a second one from the title bar; both are stored and listed, the newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticeAddTest {

    @Test
    public void addedNoticeIsStoredAndListed() {
        Store store = TestServer.get().store();
        TestServer.login("13800000711", "钱主任");
        // Reads the user's id from the user table by cellphone; it is needed for the member row
        // and for the final owner assertion.
        int me = store.first("user", u -> "13800000711".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 721).with("number", "32345678").with("group_name", "儿科交流群")
                .with("avatar", "").with("content", "儿科病例讨论"));
        // Joins the user to group 721 with type 3, the same type that CreateGroupTest expects on a
        // creator's member row.
        store.rows("member").add(new Rec().with("group_id", 721).with("uid", me).with("type", 3));
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent().putExtra("groupId", 721).putExtra("bGroupInfo", true)).setup().get();
        // The notice entry is pressed only after the group has loaded into the settings view
        // model.
        TestServer.waitFor(() -> setting.viewModel.groupBeanMutableLiveData.getValue() != null);
        press(setting, R.id.group_notice);
        GroupNoticeListActivity list = Robolectric.buildActivity(GroupNoticeListActivity.class,
                started(setting, GroupNoticeListActivity.class)).setup().get();
        String[] notices = {"本群禁止广告", "周五下午病例讨论改到三楼会议室"};
        for (int i = 0; i < notices.length; i++) {
            // The list starts empty, so the first notice comes from the empty page's create button
            // and the second from the title bar's commit button.
            press(list, i == 0 ? R.id.btn_empty_create : R.id.btn_commit);
            Intent editIntent = started(list, GroupNoticeEditActivity.class);
            GroupNoticeEditActivity edit = Robolectric.buildActivity(GroupNoticeEditActivity.class, editIntent).setup().get();
            if (i == 0) {
                press(edit, R.id.btn_commit);
                // Committing with nothing typed must show the check_empty_content toast; the same
                // edit screen is then reused for the real text.
                assertEquals(edit.getString(R.string.check_empty_content), ShadowToast.getTextOfLatestToast());
            }
            enter(edit, R.id.edt_notice, notices[i]);
            press(edit, R.id.btn_commit);
            // Waiting for the edit screen to finish makes sure the result is delivered only after
            // its save.
            TestServer.waitFor(edit::isFinishing);
            // Delivers RESULT_OK to the list by hand against the edit request, because separately
            // built activities do not exchange results.
            shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        }
        // Finds the second notice by its opening characters and checks that it was stored for
        // group 721 by this user.
        Rec n = store.first("notice", x -> x.s("content").startsWith("周五"));
        assertEquals(721, n.i("group_id"));
        assertEquals(me, n.i("uid"));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Polled because the list only refreshes after the result arrives; row 0 must hold the
        // newer notice and row 1 the first.
        TestServer.waitFor(() -> shownText(shownRow(recycler, 0), R.id.tv_list_content).startsWith("周五"));
        assertEquals("本群禁止广告", shownText(shownRow(recycler, 1), R.id.tv_list_content));
    }
}
