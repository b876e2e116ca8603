package com.obvolor.shijincollege.ui.main.discover.news;

import static com.obvolor.shijincollege.TestServer.rowAfterASecond;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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
        TestServer.waitFor(() -> feed.dataBinding.tabNews.getTabCount() == 2 && feed.homeNewsAdapter.getData().size() == 1);
        assertEquals("基层医院开展远程会诊的几点体会", title(rowAfterASecond(feed.dataBinding.recyclerNews, 0)));

        tap(feed.dataBinding.tabNews.getTabAt(1).view);
        TestServer.waitFor(() -> feed.homeNewsAdapter.getData().size() == 2);
        View row = rowAfterASecond(feed.dataBinding.recyclerNews, 1);
        assertEquals("胸部CT检查前需要注意什么", title(row));

        row.findViewById(R.id.img_item_thumbs).performClick();
        assertEquals("1", ((TextView) rowAfterASecond(feed.dataBinding.recyclerNews, 1).findViewById(R.id.tv_item_thumbs)).getText().toString());
        int uid = UserUtil.getInstance().getUid();
        TestServer.waitFor(() -> TestServer.get().store().first("like", l -> l.i("uid") == uid && l.s("target").equals("article") && l.i("tid") == 4) != null);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString();
    }
}
