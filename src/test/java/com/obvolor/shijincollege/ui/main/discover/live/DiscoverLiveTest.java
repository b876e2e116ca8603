/*
 * Opens Discover's 推荐 tab the way a person would and waits for the live page's class and meeting
 * sections to fill from the seeded data. It checks the first and last class titles and both
 * meeting names. showRecommendTab is public static so other tests can reach the same page.
 */
package com.obvolor.shijincollege.ui.main.discover.live;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** B1: Discover's second tab shows the seed classes and featured meetings under their section titles. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLiveTest {

    @Test
    public void showsSeedClassesAndMeetings() {
        MainActivity main = TestServer.login("13800005103", "浏览人");
        DiscoverLiveFragment live = showRecommendTab(main);
        ViewGroup classes = live.layoutDiscoverLiveBinding.groupClassContent;
        ViewGroup meetings = live.layoutDiscoverLiveBinding.groupMeetingContent;
        // Three classes and two meetings are the seeded counts; the test waits until both sections
        // reach them.
        TestServer.waitFor(() -> classes.getChildCount() == 3 && meetings.getChildCount() == 2);
        // A resumed fragment shows the pager really moved to this page.
        assertEquals(true, live.isResumed());
        assertEquals("高血压规范化诊治入门", shownText(classes.getChildAt(0), R.id.tv_good_class_title1));
        assertEquals("社区慢病随访要点", shownText(classes.getChildAt(2), R.id.tv_good_class_title1));
        assertEquals("心血管疾病诊疗进展研讨会", shownText(meetings.getChildAt(0), R.id.tv_list_meeting_name));
        assertEquals("基层影像诊断经验交流", shownText(meetings.getChildAt(1), R.id.tv_list_meeting_name));
    }

    /** A person taps Discover's 推荐 tab and the pager scrolls to it. */
    public static DiscoverLiveFragment showRecommendTab(MainActivity main) {
        ArrayList<View> tabs = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view under the indicator whose text contains 推荐,
        // ignoring case, and the first match is pressed.
        main.discoverFragment.getView().findViewById(R.id.magic_indicator1).findViewsWithText(tabs, "推荐", View.FIND_VIEWS_WITH_TEXT);
        press(tabs.get(0));
        // settle lets the pager finish scrolling before the fragment is returned.
        TestServer.settle(main);
        // The fragment comes from the Discover field and is the same instance the pager shows.
        return main.discoverFragment.discoverLiveFragment;
    }

}
