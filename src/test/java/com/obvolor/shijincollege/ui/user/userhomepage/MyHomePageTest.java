/*
 * Seeds the store with the user, a friend, a follower, one favourite and three moments, two of
 * them the user's, then logs in and opens the home page from the Mine header. The counts and the
 * list are checked against that seed. The list shows the newest moment first, so row 0 is the one
 * with the later create_time; pressing its thumbs must store a like owned by the logged-in user
 * and raise the row's count to 1.
 */
package com.obvolor.shijincollege.ui.user.userhomepage;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shown;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.Store.Rec;

/** A17: Mine › my header opens my home page: my name, follow/fan/friend/favourite counts and only my moments; liking one is stored. */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageTest {

    @Test
    public void showsMyCountsAndMomentsAndStoresALike() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800001701", "abc12345", "吴主页").id();
        int a = store.addUser("13800001702", "abc12345", "甲").id(), b = store.addUser("13800001703", "abc12345", "乙").id();
        // These two links give the counts asserted below: fans 2 (a and b), follow 1 and friends 1
        // (a).
        TestServer.friends(me, a);
        TestServer.follow(b, me);
        // One collect row gives the favourite count of 1.
        store.rows("collect").add(new Rec().with("id", 1701).with("uid", me).with("target", "articles").with("tid", 1));
        // create_time is in seconds; the first moment is 60 seconds older, so it is listed below
        // the second.
        long now = System.currentTimeMillis() / 1000;
        List<Rec> moments = store.rows("moment");
        moments.add(new Rec().with("id", 1701).with("uid", me).with("content", "第一条").with("media_type", 1).with("create_time", now - 60));
        moments.add(new Rec().with("id", 1702).with("uid", me).with("content", "今天的门诊").with("media_type", 1).with("create_time", now));
        // a's moment must not appear on my page, so the list holds two rows.
        moments.add(new Rec().with("id", 1703).with("uid", a).with("content", "别人的").with("media_type", 1).with("create_time", now));

        MainActivity main = TestServer.login("13800001701", "吴主页");
        press(TestServer.openMine(main), R.id.group_user);
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, started(main, UserHomePageActivity.class)).setup().get();
        // Waiting on the fan count means the profile answer has arrived before the other counts
        // are read.
        TestServer.waitFor(() -> "2".equals(shownText(home, R.id.tv_fans)));
        assertEquals("吴主页", shownText(home, R.id.tv_username));
        assertEquals("1", shownText(home, R.id.tv_follow));
        assertEquals("1", shownText(home, R.id.tv_friends));
        assertEquals("1", shownText(home, R.id.tv_favorite));
        RecyclerView recycler = shown(home, R.id.recycler);
        // The adapter's data must hold only my two moments.
        TestServer.waitFor(() -> home.adapter.getData().size() == 2);
        assertEquals("第一条", shownText(shownRow(recycler, 1), R.id.tv_list_content));
        View first = shownRow(recycler, 0);
        assertEquals("今天的门诊", shownText(first, R.id.tv_list_content));

        press(first, R.id.tv_item_thumbs);
        // Waits until the server stores a like on moment 1702, the row pressed.
        TestServer.waitFor(() -> store.first("like", l -> l.s("target").equals("moment") && l.i("tid") == 1702) != null);
        // The row's thumbs text then redraws as 1.
        TestServer.waitFor(() -> "1".equals(shownText(shownRow(recycler, 0), R.id.tv_item_thumbs)));
        assertEquals(me, store.first("like", l -> l.i("tid") == 1702).i("uid"));
    }
}
