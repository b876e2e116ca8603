/*
 * Opens the second featured meeting card's detail from Discover and checks that its title is on
 * screen, then toggles favourite twice. The first press must select the button, show a toast, and
 * add a collect row for meetings with tid 2. The second press must deselect the button and leave
 * no meetings collect row for this user at all.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinginfo;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.live.DiscoverLiveTest;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** B5: a featured meeting card on Discover opens its detail; favourite stores it, a second tap takes it back. */
@RunWith(RobolectricTestRunner.class)
public class MeetingFavoriteTest {

    @Test
    public void favouriteIsStoredAndCancelled() {
        MainActivity main = TestServer.login("13800006203", "收藏会议人");
        DiscoverLiveTest.showRecommendTab(main);
        ViewGroup meetings = main.discoverFragment.discoverLiveFragment.layoutDiscoverLiveBinding.groupMeetingContent;
        // Waits for both meeting cards before pressing the one at index 1.
        TestServer.waitFor(() -> meetings.getChildCount() == 2);
        press(meetings.getChildAt(1));
        GoodMeetingInfoActivity info = Robolectric.buildActivity(GoodMeetingInfoActivity.class, started(main, GoodMeetingInfoActivity.class)).setup().get();
        TestServer.waitFor(() -> info.viewModel.mutableLiveData.getValue() != null);
        ArrayList<View> title = new ArrayList<>();
        // findViewsWithText collects every view carrying that text; the check passes if any of
        // them is on screen, so a hidden copy of the title is not enough.
        info.getWindow().getDecorView().findViewsWithText(title, "基层影像诊断经验交流", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(true, title.stream().anyMatch(TestServer::onScreen));

        View favourite = TestServer.shown(info, R.id.group_favorite);
        press(favourite);
        // Polled, because the selected state may change only after the favourite request replies.
        TestServer.waitFor(favourite::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        int uid = UserUtil.getInstance().getUid();
        // Tid 2 identifies the meeting behind the card at index 1.
        assertNotNull(TestServer.get().store().first("collect", c -> c.i("uid") == uid && c.s("target").equals("meetings") && c.i("tid") == 2));

        press(favourite);
        TestServer.waitFor(() -> !favourite.isSelected());
        // Checks that no meetings favourite remains for the user at all, not just the one with tid
        // 2.
        assertNull(TestServer.get().store().first("collect", c -> c.i("uid") == uid && c.s("target").equals("meetings")));
    }
}
