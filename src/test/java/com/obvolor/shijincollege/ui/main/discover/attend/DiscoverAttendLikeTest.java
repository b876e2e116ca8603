/*
 * Seeds one followed user and one other user, gives them three moments with the same create_time,
 * and adds the attend feed held by Main's Discover fragment to the content view. The feed must
 * list only the followed user's two moments. A like tapped on the first row must update its count
 * at once and then be stored against that moment.
 */
package com.obvolor.shijincollege.ui.main.discover.attend;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * D2: the following feed (the attend page Discover keeps but never shows, so the test puts it on screen) lists the moments of the user
 * I follow and not those of others; its like button stores my like.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAttendLikeTest {

    @Test
    public void followedMomentIsListedAndLiked() {
        MainActivity main = TestServer.login("13800009301", "陈医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009301")).id();
        int other = store.addUser("13800009302", "abc12345", "孙老师").id();
        int stranger = store.addUser("13800009303", "abc12345", "周老师").id();
        // Only the first added user is followed; the second stays a stranger whose moment must be
        // left out.
        TestServer.follow(me, other);
        // create_time is stored in seconds, so the milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // Ids 9300 and 9301 belong to the followed user and 9302 to the stranger, and all three
        // share the same create_time.
        for (Object[] m : new Object[][]{{9300, other, "周一查房记录"}, {9301, other, "今日门诊小结"}, {9302, stranger, "未关注的人的动态"}})
            store.rows("moment").add(new Rec().with("id", m[0]).with("uid", m[1]).with("content", m[2]).with("imgs", "")
                    .with("media_type", 1).with("group_id", 0).with("hits", 0).with("create_time", now));
        // The fragment is the instance Discover already holds, not a new one, so this is the page
        // Discover keeps.
        DiscoverAttendFragment feed = main.discoverFragment.discoverAttendFragment;
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // Row 0 must hold moment 9301 and row 1 moment 9300.
        View row = shownRow(feed.dataBinding.recycler, 0);
        assertEquals("孙老师", shownText(row, R.id.tv_list_name));
        assertEquals("今日门诊小结", shownText(row, R.id.tv_list_content));
        assertEquals("周一查房记录", shownText(shownRow(feed.dataBinding.recycler, 1), R.id.tv_list_content));
        // Two items in the adapter confirm the stranger's moment was left out.
        assertEquals(2, feed.trendsAdapter.getData().size());
        press(row, R.id.img_item_thumbs);
        // The count shows 1 right after the press, before the store has been checked.
        assertEquals("1", shownText(shownRow(feed.dataBinding.recycler, 0), R.id.tv_item_thumbs));
        // The like is matched on target moment and tid 9301, the moment in row 0.
        TestServer.waitFor(() -> store.first("like", l -> l.s("target").equals("moment") && l.i("tid") == 9301) != null);
        assertEquals(me, store.first("like", l -> l.i("tid") == 9301).i("uid"));
    }
}
