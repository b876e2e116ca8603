package com.obvolor.shijincollege.ui.main.message;

import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.widget.SimpleSearchView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/** G1: the chat tab (no tab hosts it, so it is added to Main) lists a friend's message; search finds the friend; delete is stored. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Test
    public void receivedMessageShowsSearchAndDelete() {
        Store store = TestServer.get().store();
        int me = store.addUser("13900001101", "abc12345", "王医生").id();
        int friend = store.addUser("13900001102", "abc12345", "张老师").id();
        store.rows("follow").add(new Rec().with("id", 1).with("uid", me).with("to_uid", friend));
        store.rows("follow").add(new Rec().with("id", 2).with("uid", friend).with("to_uid", me));
        store.rows("msg").add(new Rec().with("id", 1).with("kind", 1).with("send_uid", friend).with("to_uid", me).with("read", 0)
                .with("create_time", 1700000000L).with("body", new Rec().with("content", "明天查房改到九点")
                        .with("extra", new Rec().with("messageType", "TxtMsg").with("sentTime", 1700000000000L))));
        MainActivity main = TestServer.login("13900001101", "王医生");
        MainMessageFragment tab = new MainMessageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.dataBinding.recycler;
        TestServer.waitFor(() -> tab.adapter.getData().size() == 1 && list.getChildCount() > 1);
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        assertEquals("张老师", ((TextView) row.findViewById(R.id.tv_list_name)).getText().toString());
        assertEquals("明天查房改到九点", ((TextView) row.findViewById(R.id.tv_list_mesage)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_list_number)).getText().toString());

        ((SimpleSearchView) tab.dataBinding.edtSimpleSearch).setText("1102");
        TestServer.waitFor(() -> tab.friendAdapter.getData().size() > 1 && tab.dataBinding.recyclerFriend.getChildCount() > 1);
        assertEquals("张老师", ((TextView) tab.dataBinding.recyclerFriend.getChildAt(1).findViewById(R.id.tv_member_name)).getText().toString());
        ((SimpleSearchView) tab.dataBinding.edtSimpleSearch).setText("");

        ((SwipeMenuLayout) row).smoothOpenRightMenu(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.computeScroll();
        tap(((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0));
        TestServer.waitFor(() -> store.first("convdel", d -> d.i("uid") == me) != null);
        assertEquals(friend, store.first("convdel", d -> d.i("uid") == me).i("option_id"));
        TestServer.waitFor(() -> tab.adapter.getData().isEmpty());
    }
}
