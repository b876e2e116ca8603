package com.obvolor.shijincollege.ui.group.notification;

import static com.obvolor.shijincollege.TestServer.enter;
import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.group.joinapply.GroupJoinApplyActivity;
import com.obvolor.shijincollege.ui.group.refuseedit.GroupRefuseEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * F7: the group owner's join-request list (an orphan screen, started plainly): one request agreed in the list, one refused with a
 * reason (an empty reason is refused); both stored and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestsTest {

    /**
     * Two pending requests (apply_status 0): the later one is agreed in the list, the earlier
     * refused through detail screens.
     */
    @Test
    public void agreeAndRefuseAreStoredAndShown() {
        Store store = TestServer.get().store();
        int first = store.addUser("13800000842", "abc12345", "沈医生").id();
        int second = store.addUser("13800000843", "abc12345", "韩医生").id();
        TestServer.login("13800000841", "杨主任");
        int me = store.first("user", u -> "13800000841".equals(u.s("cellphone"))).id();
        store.rows("group").add(new Rec().with("id", 841).with("number", "72345678").with("group_name", "麻醉科群")
                .with("avatar", "").with("content", "麻醉科病例"));
        // The signed-in user is seeded as the group's type-3 member, as the owner is in the other
        // group tests.
        store.rows("member").add(new Rec().with("group_id", 841).with("uid", me).with("type", 3));
        store.rows("apply").add(new Rec().with("id", 8411).with("group_id", 841).with("uid", first).with("apply_status", 0));
        store.rows("apply").add(new Rec().with("id", 8412).with("group_id", 841).with("uid", second).with("apply_status", 0));
        // Started with an empty intent: the screen takes no extras.
        GroupNotificationActivity list = Robolectric.buildActivity(GroupNotificationActivity.class, new Intent()).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The later request (8412, 韩医生) is expected at row 0, above the earlier one.
        assertEquals("韩医生", shownText(shownRow(recycler, 0), R.id.tv_list_name));
        assertEquals("沈医生", shownText(shownRow(recycler, 1), R.id.tv_list_name));
        press(shownRow(recycler, 0), R.id.btn_list_ok); // 同意
        // Agreeing is asynchronous; the wait ends once the server has added the member row.
        TestServer.waitFor(() -> store.first("member", m -> m.i("group_id") == 841 && m.i("uid") == second) != null);
        // Tapping the row itself, not its button, opens the request's detail.
        press(shownRow(recycler, 1));
        Intent applyIntent = started(list, GroupJoinApplyActivity.class);
        GroupJoinApplyActivity apply = Robolectric.buildActivity(GroupJoinApplyActivity.class, applyIntent).setup().get();
        assertEquals("沈医生", shownText(apply, R.id.tv_name));
        press(apply, R.id.btn_refuse);
        Intent refuseIntent = started(apply, GroupRefuseEditActivity.class);
        GroupRefuseEditActivity refuse = Robolectric.buildActivity(GroupRefuseEditActivity.class, refuseIntent).setup().get();
        // Committing an empty reason must raise the empty-content toast and not finish the screen.
        press(refuse, R.id.btn_commit);
        assertEquals(refuse.getString(R.string.check_empty_content), ShadowToast.getTextOfLatestToast());
        enter(refuse, R.id.edt_content, "本群仅限麻醉科医生");
        press(refuse, R.id.btn_commit);
        TestServer.waitFor(refuse::isFinishing);
        // Results travel back innermost first: refuse to apply, then apply to list; reversing them
        // gives the list a stale apply result.
        shadowOf(apply).receiveResult(refuseIntent, Activity.RESULT_OK, shadowOf(refuse).getResultIntent());
        shadowOf(list).receiveResult(applyIntent, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        // A refusal must add no member row.
        assertNull(store.first("member", m -> m.i("group_id") == 841 && m.i("uid") == first));
        // Refusing is expected to set apply_status to 2 and keep the reason in deny_message.
        assertEquals("本群仅限麻醉科医生", store.first("apply", a -> a.id() == 8411 && a.i("apply_status") == 2).s("deny_message"));
        assertEquals("已同意", shownText(shownRow(recycler, 0), R.id.tv_status));
        assertEquals("已拒绝", shownText(shownRow(recycler, 1), R.id.tv_status));
    }
}
