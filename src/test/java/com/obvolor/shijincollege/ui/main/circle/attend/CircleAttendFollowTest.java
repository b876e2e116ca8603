/*
 * Puts the following feed into Main's content view for a user who follows nobody, so it first
 * lists suggested teachers. One suggested teacher is given a moment in the store before the
 * fragment is created. Following him from his row must replace the suggestions with the feed, and
 * the feed must show that moment.
 */
package com.obvolor.shijincollege.ui.main.circle.attend;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** D2: following a suggested teacher who has a moment swaps the suggestions for the feed, which shows that moment. */
@RunWith(RobolectricTestRunner.class)
public class CircleAttendFollowTest {

    @Test
    public void followingTeacherShowsTheirMoment() {
        MainActivity main = TestServer.login("13800009312", "钱医生");
        Store store = TestServer.get().store();
        // The teacher is not added by this test; he is found by username among the users already
        // in the store.
        int teacher = store.first("user", u -> "周老师".equals(u.s("username"))).id();
        // The moment is stored before the follow, so it can only show once the feed is reloaded
        // after following.
        store.add("moment", new Store.Rec().with("uid", teacher).with("content", "今日门诊小结").with("imgs", "")
                .with("media_type", 1).with("group_id", 0).with("hits", 0));
        CircleAttendFragment feed = CircleAttendFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.dataBinding.recycler;
        // Index 2 counts the header row as row 0.
        assertEquals("周老师", shownText(shownRow(list, 2), R.id.tv_list_name));
        press(shownRow(list, 2), R.id.btn_list_ok);
        // The wait is on the adapter's data reaching one moment, the sign that the suggestions
        // were swapped for the feed.
        TestServer.waitFor(() -> feed.trendsAdapter.getData().size() == 1);
        // After the swap the header is gone, so the moment is row 0.
        View row = shownRow(list, 0);
        assertEquals("周老师", shownText(row, R.id.tv_list_name));
        assertEquals("今日门诊小结", shownText(row, R.id.tv_list_content));
    }
}
