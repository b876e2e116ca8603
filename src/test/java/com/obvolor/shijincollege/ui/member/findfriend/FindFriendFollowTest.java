/*
 * Checks the friend finder reached from Discover's top-right button, whose label must read 添加好友. A
 * seven-digit query is refused with the phone-number error toast. The second user's full number
 * lists that user with a 关注 button. Pressing the button writes a follow row to the store and
 * relabels the button 已关注.
 */
package com.obvolor.shijincollege.ui.member.findfriend;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.widget.SimpleSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** E1: Discover's top-right button opens the friend finder; a number that is no phone number is refused; a phone number finds the user and "关注" follows them. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendFollowTest {

    @Test
    public void findByPhoneAndFollow() {
        MainActivity main = TestServer.login("13800000201", "王医生");
        Store store = TestServer.get().store();
        int other = store.addUser("13800000202", "abc12345", "张老师").id();
        TestServer.shownWord(main.discoverFragment.getView(), R.id.btn_more, "添加好友");
        press(main.discoverFragment.getView(), R.id.btn_more);
        FindFriendActivity find = Robolectric.buildActivity(FindFriendActivity.class,
                started(main, FindFriendActivity.class)).setup().get();
        SimpleSearchView search = TestServer.shown(find, R.id.edt_simple_search);
        // Seven digits, so the search must be answered by the phone-number error toast.
        search.setText("1380000");
        // The search runs from the keyboard's search action, not from a button.
        search.getEdt_search().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(find.getString(R.string.check_error_phone_number), ShadowToast.getTextOfLatestToast());
        search.setText("13800000202");
        search.getEdt_search().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = find.adapter.getRecyclerView();
        assertEquals("张老师", shownText(shownRow(list, 0), R.id.tv_list_name));
        assertEquals("关注", shownText(shownRow(list, 0), R.id.btn_list_ok));
        press(shownRow(list, 0), R.id.btn_list_ok);
        // The follow completes asynchronously, so the test waits for the success toast before it
        // reads the store.
        TestServer.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(store.first("follow", f -> f.i("to_uid") == other));
        // The label is polled as well, since it may change only after the response is handled.
        TestServer.waitFor(() -> "已关注".equals(shownText(shownRow(list, 0), R.id.btn_list_ok)));
    }
}
