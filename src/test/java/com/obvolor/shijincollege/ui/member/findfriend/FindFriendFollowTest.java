package com.obvolor.shijincollege.ui.member.findfriend;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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

/** E1: Discover's top-right button opens the friend finder; a phone number finds the user and "关注" follows them. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendFollowTest {

    @Test
    public void findByPhoneAndFollow() {
        MainActivity main = TestServer.login("13800000201", "王医生");
        Store store = TestServer.get().store();
        int other = store.addUser("13800000202", "abc12345", "张老师").id();

        tap(main.discoverFragment.getView().findViewById(R.id.btn_more));
        FindFriendActivity find = Robolectric.buildActivity(FindFriendActivity.class,
                started(main, FindFriendActivity.class)).setup().get();
        SimpleSearchView search = find.findViewById(R.id.edt_simple_search);
        search.setText("13800000202");
        search.getEdt_search().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = find.adapter.getRecyclerView();
        TestServer.waitFor(() -> list.getChildCount() == 1);
        assertEquals("张老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_list_name)).getText().toString());
        TextView button = list.getChildAt(0).findViewById(R.id.btn_list_ok);
        assertEquals("关注", button.getText().toString());

        tap(button);
        TestServer.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(store.first("follow", f -> f.i("to_uid") == other));
        TestServer.waitFor(() -> "已关注".equals(((TextView) list.getChildAt(0).findViewById(R.id.btn_list_ok)).getText().toString()));
    }
}
