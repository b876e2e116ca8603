package com.obvolor.shijincollege.ui.search.hot;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.text;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.search.main.MainSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L1/L2: the Discover search bar shows the server's hot keywords; one opens the results found in the seed content. */
@RunWith(RobolectricTestRunner.class)
public class HotSearchTest {

    @Test
    public void hotKeywordOpensMatchingClassesAndMeetings() {
        MainActivity main = TestServer.login("13800005102", "搜索人");
        tap(main.discoverFragment.getView().findViewById(R.id.edt_simple_search));
        HotSearchActivity hot = Robolectric.buildActivity(HotSearchActivity.class, started(main, HotSearchActivity.class)).setup().get();
        ViewGroup flow = hot.findViewById(R.id.flow_layout);
        TestServer.waitFor(() -> flow.getChildCount() == 3);
        assertEquals("高血压", text(flow.getChildAt(0), R.id.item_button));
        TextView imaging = flow.getChildAt(1).findViewById(R.id.item_button);
        assertEquals("影像", imaging.getText().toString());

        tap(imaging);
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class, started(hot, MainSearchActivity.class)).setup().get();
        ViewGroup classes = search.allSearchFragment.getView().findViewById(R.id.group_class_content);
        ViewGroup meetings = search.allSearchFragment.getView().findViewById(R.id.group_meeting_content);
        TestServer.waitFor(() -> classes.getChildCount() > 0);
        assertEquals(1, classes.getChildCount());
        assertEquals("胸部影像读片基础", text(classes.getChildAt(0), R.id.tv_good_class_title1));
        assertEquals(1, meetings.getChildCount());
        assertEquals("基层影像诊断经验交流", text(meetings.getChildAt(0), R.id.tv_list_meeting_name));
    }
}
