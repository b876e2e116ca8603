/*
 * Builds the target picker from an empty intent and opens its groups page. It checks that only
 * groups with a member row for the current user are listed, each name followed by its member count
 * in brackets. Tapping a row finishes the group page, and its result is handed back to the picker.
 * The picker then finishes with RESULT_OK and the chosen GroupBean in its result.
 */
package com.obvolor.shijincollege.ui.member.pickselect;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.member.groupselect.GroupSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** E7: the forward/share target picker (as a preview's "send" opens it): "groups" lists my two groups, not the others; the one tapped goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PickGroupTargetTest {

    @Test
    public void pickedGroupIsReturned() {
        TestServer.login("13800009371", "曹医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009371")).id();
        // Three groups: the user is a member of 9371 with type 1 and of 9373 with type 3, and is
        // not a member of 9372.
        store.rows("group").add(new Rec().with("id", 9371).with("number", "93719371").with("group_name", "影像科群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 9372).with("number", "93729372").with("group_name", "别人的群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 9373).with("number", "93739373").with("group_name", "检验科群").with("avatar", "").with("content", ""));
        store.rows("member").add(new Rec().with("group_id", 9371).with("uid", me).with("type", 1));
        store.rows("member").add(new Rec().with("group_id", 9373).with("uid", me).with("type", 3));
        PickSelectActivity pick = Robolectric.buildActivity(PickSelectActivity.class, new Intent()).setup().get();
        press(pick, R.id.group_group);
        Intent groupsIntent = started(pick, GroupSelectActivity.class);
        GroupSelectActivity groups = Robolectric.buildActivity(GroupSelectActivity.class, groupsIntent).setup().get();
        RecyclerView list = groups.findViewById(R.id.recycler);
        // Each listed group has exactly one member row, which the name shows as (1).
        assertEquals("影像科群(1)", shownText(shownRow(list, 0), R.id.tv_list_name));
        assertEquals("检验科群(1)", shownText(shownRow(list, 1), R.id.tv_list_name));
        // Two rows, so 9372 is left out even though it exists in the store.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The tap goes to the row itself, with no child view id, and picks 检验科群.
        press(shownRow(list, 1));
        assertTrue(groups.isFinishing());
        // The group page's result code and intent are passed on unchanged to the picker as its
        // result.
        shadowOf(pick).receiveResult(groupsIntent, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        GroupBean group = shadowOf(pick).getResultIntent().getParcelableExtra("groupBean");
        // The returned bean is the tapped group, 9373, not the first one listed.
        assertEquals(9373, group.getGroup_id());
    }
}
