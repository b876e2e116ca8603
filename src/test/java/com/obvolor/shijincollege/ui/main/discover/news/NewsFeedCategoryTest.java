/*
 * Adds Discover's news page to Main's content view and waits for both category tabs and the first
 * category's article. Pressing the second tab must replace the list with that category's two
 * articles. Liking the second one must update its count at once and store a like for article 4 by
 * the logged-in user.
 */
package com.obvolor.shijincollege.ui.main.discover.news;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C1: the news feed (a page Discover keeps but never shows, so the test puts it on screen) lists the first category's
 * articles; the second category tab lists its own, and a like is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedCategoryTest {

    @Test
    public void categoriesListTheirArticlesAndLikeIsStored() {
        MainActivity main = TestServer.login("13800006205", "读新闻");
        DiscoverNewsFragment feed = main.discoverFragment.discoverNewsFragment;
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // Both conditions must hold together: two tabs and one article for the first category.
        TestServer.waitFor(() -> feed.dataBinding.tabNews.getTabCount() == 2 && feed.homeNewsAdapter.getData().size() == 1);
        assertEquals("基层医院开展远程会诊的几点体会", shownText(shownRow(feed.dataBinding.recyclerNews, 0), R.id.tv_item_title));

        // The tab's own view is pressed, just as a person's tap would be.
        press(feed.dataBinding.tabNews.getTabAt(1).view);
        // Two articles mean the list now holds the second category.
        TestServer.waitFor(() -> feed.homeNewsAdapter.getData().size() == 2);
        View row = shownRow(feed.dataBinding.recyclerNews, 1);
        assertEquals("胸部CT检查前需要注意什么", shownText(row, R.id.tv_item_title));

        press(row, R.id.img_item_thumbs);
        // The row is looked up again after the press, so the check reads the redrawn row.
        assertEquals("1", shownText(shownRow(feed.dataBinding.recyclerNews, 1), R.id.tv_item_thumbs));
        // The uid comes from the app's logged-in user, not from the store.
        int uid = UserUtil.getInstance().getUid();
        TestServer.waitFor(() -> TestServer.get().store().first("like", l -> l.i("uid") == uid && l.s("target").equals("article") && l.i("tid") == 4) != null);
    }
}
