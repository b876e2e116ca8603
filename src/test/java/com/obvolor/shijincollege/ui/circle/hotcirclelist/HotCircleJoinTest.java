/*
 * Seeds two groups in the stub server's store, one with one member and one with two, logs in a
 * third user and opens the hot list with the sign-in task's action extra. The rows must come out
 * with the larger group first. Pressing the first row's button must store a join request for that
 * group and the logged-in user, after which the button is disabled and its word changes.
 */
package com.obvolor.shijincollege.ui.circle.hotcirclelist;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** D4: the hot groups list (the sign-in task "join a group" opens it) lists groups by size; "加入" on a row stores my request, and the row then reads 已申请. */
@RunWith(RobolectricTestRunner.class)
public class HotCircleJoinTest {

    @Test
    public void joinFromHotList() {
        Store store = TestServer.get().store();
        // User a belongs to both groups and b only to 9352, so 9352 has two members and 9351 has
        // one.
        int a = store.addUser("13800009352", "abc12345", "许主任").id();
        int b = store.addUser("13800009353", "abc12345", "何护士").id();
        store.rows("group").add(new Rec().with("id", 9351).with("number", "93519351").with("group_name", "小群").with("avatar", "").with("content", ""));
        store.rows("group").add(new Rec().with("id", 9352).with("number", "93529352").with("group_name", "急诊交流群").with("avatar", "").with("content", "急诊病例"));
        store.rows("member").add(new Rec().with("group_id", 9351).with("uid", a).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 9352).with("uid", a).with("type", 3));
        store.rows("member").add(new Rec().with("group_id", 9352).with("uid", b).with("type", 1));
        TestServer.login("13800009351", "吕医生");
        // The logged-in user is not created with addUser, so its id is read back from the store by
        // cellphone after login.
        int me = store.first("user", u -> u.s("cellphone").equals("13800009351")).id();
        HotCircleListActivity hot = Robolectric.buildActivity(HotCircleListActivity.class,
                new Intent().putExtra("action", "signInGroup")).setup().get();
        RecyclerView list = hot.findViewById(R.id.recycler);
        // Row 0 is the two-member group even though it was added second, which shows the list is
        // ordered by size and not by insertion.
        assertEquals("急诊交流群", shownText(shownRow(list, 0), R.id.tv_list_name));
        assertEquals("成员 2", shownText(shownRow(list, 0), R.id.tv_list_count));
        assertEquals("小群", shownText(shownRow(list, 1), R.id.tv_list_name));
        assertEquals("加入", shownText(shownRow(list, 0), R.id.btn_list_ok));
        press(shownRow(list, 0), R.id.btn_list_ok);
        // The request reaches the store in the background, so the test waits for the apply row and
        // then waits again for the row's button to turn disabled.
        TestServer.waitFor(() -> store.first("apply", x -> x.i("group_id") == 9352 && x.i("uid") == me) != null);
        TestServer.waitFor(() -> !shownRow(list, 0).findViewById(R.id.btn_list_ok).isEnabled());
        assertEquals("已申请", shownText(shownRow(list, 0), R.id.btn_list_ok));
        // The single request for 9352 must carry apply_status 0.
        assertEquals(0, store.first("apply", x -> x.i("group_id") == 9352).i("apply_status"));
    }
}
