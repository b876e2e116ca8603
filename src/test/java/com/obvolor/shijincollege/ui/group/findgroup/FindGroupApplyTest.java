/*
 * Seeds one group with its owner, logs in another user and searches for the group by number on the
 * find-group screen. A three-digit search only raises an error toast, while the full eight-digit
 * number lists the group. Applying from the found row must store a request with apply_status 0,
 * disable the row's button and leave a group system message for the owner.
 */
package com.obvolor.shijincollege.ui.group.findgroup;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.Store.Rec;

/** F1: Discover › 查找群组: a number too short is refused; the group found by its number is listed; applying stores the request and disables the button. */
@RunWith(RobolectricTestRunner.class)
public class FindGroupApplyTest {

    @Test
    public void foundGroupIsListedAndApplyIsStored() {
        Store store = TestServer.get().store();
        int owner = store.addUser("13800000812", "abc12345", "郑主任").id();
        store.rows("group").add(new Rec().with("id", 811).with("number", "42345678").with("group_name", "眼科交流群")
                .with("avatar", "").with("content", "眼科病例讨论"));
        store.rows("member").add(new Rec().with("group_id", 811).with("uid", owner).with("type", 3));
        TestServer.login("13800000811", "冯医生");
        int me = store.first("user", u -> "13800000811".equals(u.s("cellphone"))).id();
        FindGroupActivity find = Robolectric.buildActivity(FindGroupActivity.class, new Intent()).setup().get();
        SimpleSearchView search = TestServer.shown(find, R.id.edt_simple_search);
        // A search runs when IME_ACTION_SEARCH is fired on the search view's edit text, as the
        // keyboard's search key would fire it.
        search.setText("423");
        search.getEdt_search().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "423" is too short and must raise the group-number error toast; the full number is then
        // typed into the same field.
        assertEquals(find.getString(R.string.check_error_group_number), ShadowToast.getTextOfLatestToast());
        search.setText("42345678");
        search.getEdt_search().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = find.findViewById(R.id.recycler);
        // The row name carries the member count in brackets, here (1) for the owner alone.
        assertEquals("眼科交流群(1)", shownText(shownRow(list, 0), R.id.tv_list_name));
        assertEquals("申请加入", shownText(shownRow(list, 0), R.id.btn_list_ok));
        press(shownRow(list, 0), R.id.btn_list_ok);
        // The apply row is waited for, not asserted at once, because it is written in the
        // background after the press.
        TestServer.waitFor(() -> store.first("apply", a -> a.i("group_id") == 811 && a.i("uid") == me && a.i("apply_status") == 0) != null);
        TestServer.waitFor(() -> !shownRow(list, 0).findViewById(R.id.btn_list_ok).isEnabled());
        assertEquals("已申请", shownText(shownRow(list, 0), R.id.btn_list_ok));
        // The owner must receive a sysmsg row whose sub is group.
        assertNotNull(store.first("sysmsg", m -> m.i("uid") == owner && m.s("sub").equals("group")));
    }
}
