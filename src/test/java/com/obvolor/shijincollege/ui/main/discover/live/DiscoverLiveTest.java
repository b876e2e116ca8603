package com.obvolor.shijincollege.ui.main.discover.live;

import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.text;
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

/** B1: Discover's second tab lists the seed classes and featured meetings. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLiveTest {

    @Test
    public void showsSeedClassesAndMeetings() {
        MainActivity main = TestServer.login("13800005103", "浏览人");
        ArrayList<View> tabs = new ArrayList<>();
        main.discoverFragment.getView().findViewById(R.id.magic_indicator1).findViewsWithText(tabs, "推荐", View.FIND_VIEWS_WITH_TEXT);
        tap(tabs.get(0));
        DiscoverLiveFragment live = main.discoverFragment.discoverLiveFragment;
        ViewGroup classes = live.layoutDiscoverLiveBinding.groupClassContent;
        ViewGroup meetings = live.layoutDiscoverLiveBinding.groupMeetingContent;
        TestServer.waitFor(() -> classes.getChildCount() == 3 && meetings.getChildCount() == 2);
        assertEquals(true, live.isResumed());
        assertEquals("高血压规范化诊治入门", text(classes.getChildAt(0), R.id.tv_good_class_title1));
        assertEquals("社区慢病随访要点", text(classes.getChildAt(2), R.id.tv_good_class_title1));
        assertEquals("心血管疾病诊疗进展研讨会", text(meetings.getChildAt(0), R.id.tv_list_meeting_name));
        assertEquals("基层影像诊断经验交流", text(meetings.getChildAt(1), R.id.tv_list_meeting_name));
    }
}
