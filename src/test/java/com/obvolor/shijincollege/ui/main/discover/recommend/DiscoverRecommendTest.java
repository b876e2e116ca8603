/*
 * Seeds another user's moment, logs in, and adds a new recommended page to Main's content view.
 * The test waits until the header's teachers and classes, the banners and the moment list are all
 * loaded. It then likes the moment, whose row sits after the adapter's header rows, and checks
 * both the shown count and the stored like.
 */
package com.obvolor.shijincollege.ui.main.discover.recommend;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * B8: the recommended page (built but never shown by the app, so the test puts it on screen) shows the teachers, the classes,
 * the banners and the recommended moments; a like on a moment is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRecommendTest {

    @Test
    public void showsRecommendationsAndStoresLike() {
        Store store = TestServer.get().store();
        int other = store.addUser("13800006218", "abc12345", "孙医生").id();
        // Moment 9801 belongs to the other user and is stamped with the current time in seconds.
        store.rows("moment").add(new Rec().with("id", 9801).with("uid", other).with("content", "病例讨论记录").with("imgs", "")
                .with("media_type", 1).with("group_id", 0).with("hits", 0).with("create_time", System.currentTimeMillis() / 1000));
        // Login comes after seeding, so the page's first load already sees the moment.
        MainActivity main = TestServer.login("13800006208", "看推荐");
        DiscoverRecommendFragment page = DiscoverRecommendFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewGroup speakers = page.layoutDiscoverRecommendHeadBinding.groupSpeaker, classes = page.layoutDiscoverRecommendHeadBinding.groupLive;
        // All four counts must hold at once: three teachers, three classes, two banners and one
        // moment.
        TestServer.waitFor(() -> speakers.getChildCount() == 3 && classes.getChildCount() == 3 && page.viewModel.bannerLiveData.getList().size() == 2
                && page.adapter.getData().size() == 1);
        assertEquals("周老师", shownText(speakers.getChildAt(1), R.id.tv_list_username));
        assertEquals("胸部影像读片基础", shownText(classes.getChildAt(1), R.id.tv_meeting_title));

        // The list's header rows come first, so the header count is the index of the first
        // moment's row.
        View row = shownRow(page.dataBinding.recycler, page.adapter.getHeaderLayoutCount());
        assertEquals("孙医生", shownText(row, R.id.tv_list_name));
        // On this page the like is pressed on the count text, tv_item_thumbs.
        press(row, R.id.tv_item_thumbs);
        assertEquals("1", shownText(shownRow(page.dataBinding.recycler, page.adapter.getHeaderLayoutCount()), R.id.tv_item_thumbs));
        int me = UserUtil.getInstance().getUid();
        // The like must be stored for the logged-in uid with target moment and tid 9801.
        TestServer.waitFor(() -> store.first("like", l -> l.i("uid") == me && l.s("target").equals("moment") && l.i("tid") == 9801) != null);
    }
}
