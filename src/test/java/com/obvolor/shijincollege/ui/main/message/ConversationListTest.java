/*
 * Seeds two friends who each sent one unread text message and shows the message tab inside Main.
 * It checks that the newer conversation is listed first, below the system row. Searching by digits
 * finds a friend in the friend list, and swiping a row open and pressing its delete button must
 * store a deletion and shrink the list.
 */
package com.obvolor.shijincollege.ui.main.message;

import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** G1: the chat tab (no tab hosts it, so it is added to Main) lists the friends' conversations newest first under the system row; search finds a friend; delete is stored. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Test
    public void conversationsShowSearchAndDelete() {
        Store store = TestServer.get().store();
        int me = store.addUser("13900001101", "abc12345", "王医生").id();
        int friend = store.addUser("13900001102", "abc12345", "张老师").id();
        int nurse = store.addUser("13900001103", "abc12345", "李护士").id();
        // Both users are made friends of me, so their conversations are listed.
        TestServer.friends(me, friend);
        TestServer.friends(me, nurse);
        // Each entry holds the sender id as text and the message content; the id is parsed back to
        // an int when stored.
        String[][] messages = {{friend + "", "明天查房改到九点"}, {nurse + "", "三床已出院"}};
        for (int i = 0; i < messages.length; i++) {
            // For i = 0 and 1, create_time is 1700000000 and 1700000001 and sentTime rises by 1000
            // ms, so the second sender's message is the newer one.
            store.rows("msg").add(new Rec().with("id", i + 1).with("kind", 1).with("send_uid", Integer.parseInt(messages[i][0])).with("to_uid", me).with("read", 0)
                    .with("create_time", 1700000000L + i).with("body", new Rec().with("content", messages[i][1])
                            .with("extra", new Rec().with("messageType", "TxtMsg").with("sentTime", 1700000000000L + i * 1000))));
        }
        MainActivity main = TestServer.login("13900001101", "王医生");
        // A new fragment is created here because no tab holds one.
        MainMessageFragment tab = new MainMessageFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.dataBinding.recycler;
        TestServer.shownWord(tab.getView(), R.id.img_friend, "好友");
        TestServer.shownWord(tab.getView(), R.id.btn_more, "更多");
        // Row 0 is the system row, so the newer conversation is row 1.
        assertEquals("李护士", shownText(shownRow(list, 1), R.id.tv_list_name));
        assertEquals("三床已出院", shownText(shownRow(list, 1), R.id.tv_list_mesage));
        assertEquals("张老师", shownText(shownRow(list, 2), R.id.tv_list_name));
        // read 0 leaves one unread message, shown as the count "1".
        assertEquals("1", shownText(shownRow(list, 2), R.id.tv_list_number));

        ((SimpleSearchView) shown(tab.getView(), R.id.edt_simple_search)).setText("1102");
        assertEquals("张老师", shownText(shownRow(tab.dataBinding.recyclerFriend, 1), R.id.tv_member_name));
        ((SimpleSearchView) shown(tab.getView(), R.id.edt_simple_search)).setText("");

        // Row 2 holds the older conversation, the one that will be deleted.
        SwipeMenuLayout row = (SwipeMenuLayout) shownRow(list, 2);
        row.smoothOpenRightMenu(0);
        // Idling the main looper for a second lets the menu's open animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll applies the scroller's final position so the menu is actually open.
        row.computeScroll();
        // The menu's button has id 0, which TestServer.press cannot name; it is pressed as press does.
        ViewGroup delete = (ViewGroup) ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0);
        // The button must be on screen before it is clicked.
        assertTrue(TestServer.onScreen(delete));
        assertEquals("删除", ((TextView) delete.getChildAt(0)).getText().toString());
        delete.performClick();
        // The convdel record is keyed by my uid, and option_id must be that friend's id.
        TestServer.waitFor(() -> store.first("convdel", d -> d.i("uid") == me) != null);
        assertEquals(friend, store.first("convdel", d -> d.i("uid") == me).i("option_id"));
        // Only one conversation remains in the adapter's data once the deletion is applied.
        TestServer.waitFor(() -> tab.adapter.getData().size() == 1);
    }
}
