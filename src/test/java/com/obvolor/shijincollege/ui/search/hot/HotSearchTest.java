/*
 * Logs in, taps the Discover search bar and builds the hot-search screen from the intent that tap
 * started. It waits for the server's three keywords and checks that an empty search is refused.
 * Two keywords are then pressed in turn, and each results screen is built from the intent that
 * press started. For each, the class and meeting sections are read.
 */
package com.obvolor.shijincollege.ui.search.hot;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.search.main.MainSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** L1/L2: the Discover search bar shows the server's hot keywords, refuses an empty search, and each keyword opens the results found in the seed content. */
@RunWith(RobolectricTestRunner.class)
public class HotSearchTest {

    @Test
    public void hotKeywordOpensMatchingClassesAndMeetings() {
        MainActivity main = TestServer.login("13800005102", "搜索人");
        press(main.discoverFragment.getView().findViewById(R.id.edt_simple_search));
        // Robolectric records the started intent but does not launch it, so the screen is built
        // here from that intent.
        HotSearchActivity hot = Robolectric.buildActivity(HotSearchActivity.class, started(main, HotSearchActivity.class)).setup().get();
        ViewGroup flow = hot.findViewById(R.id.flow_layout);
        // The keyword chips arrive from the server, so the test waits until all three are added.
        TestServer.waitFor(() -> flow.getChildCount() == 3);
        assertEquals("高血压", shownText(flow.getChildAt(0), R.id.item_button));
        assertEquals("影像", shownText(flow.getChildAt(1), R.id.item_button));

        // Firing the search action with an empty field must only toast, with no results screen
        // started.
        hot.dataBinding.edtSimpleSearch.getEdt_search().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hot).peekNextStartedActivity());

        // The second keyword, 影像, should match exactly one seed class and one seed meeting.
        press(flow.getChildAt(1), R.id.item_button);
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, started(hot, MainSearchActivity.class)).setup().get();
        ViewGroup classes = search.allSearchFragment.getView().findViewById(R.id.group_class_content);
        ViewGroup meetings = search.allSearchFragment.getView().findViewById(R.id.group_meeting_content);
        // Results load asynchronously, so the class section is awaited before its count is
        // checked.
        TestServer.waitFor(() -> classes.getChildCount() > 0);
        assertEquals(1, classes.getChildCount());
        assertEquals("胸部影像读片基础", shownText(classes.getChildAt(0), R.id.tv_good_class_title1));
        assertEquals(1, meetings.getChildCount());
        assertEquals("基层影像诊断经验交流", shownText(meetings.getChildAt(0), R.id.tv_list_meeting_name));

        // The third chip's text is not asserted; only the class it finds is checked.
        press(flow.getChildAt(2), R.id.item_button);
        MainSearchActivity chronic = Robolectric.buildActivity(MainSearchActivity.class, started(hot, MainSearchActivity.class)).setup().get();
        ViewGroup found = chronic.allSearchFragment.getView().findViewById(R.id.group_class_content);
        TestServer.waitFor(() -> found.getChildCount() > 0);
        assertEquals("社区慢病随访要点", shownText(found.getChildAt(0), R.id.tv_good_class_title1));
    }
}
