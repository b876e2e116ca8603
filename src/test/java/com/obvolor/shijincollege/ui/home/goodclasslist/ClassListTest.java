/*
 * Opens the class list from Discover's more control and checks the third row's title and teachers.
 * It then checks that pressing that row starts the class detail with classId 3, and that the back
 * control finishes the list.
 */
package com.obvolor.shijincollege.ui.home.goodclasslist;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.shownRow;
import static com.obvolor.shijincollege.TestServer.shownText;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.discover.live.DiscoverLiveTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** B2: Discover's "more classes" lists every class with its teacher; a row opens that class, the back control closes the list. */
@RunWith(RobolectricTestRunner.class)
public class ClassListTest {

    @Test
    public void listsClassesAndOpensOne() {
        MainActivity main = TestServer.login("13800006201", "看课人");
        DiscoverLiveTest.showRecommendTab(main);
        press(main.discoverFragment.discoverLiveFragment.layoutDiscoverLiveBinding.groupClassMore);
        GoodClassListActivity list = Robolectric.buildActivity(GoodClassListActivity.class, started(main, GoodClassListActivity.class)).setup().get();
        // Waits on the adapter's data, so all three rows are bound before one is fetched.
        TestServer.waitFor(() -> list.adapter.getData().size() == 3);
        // Row 2 is the third class, whose teacher text joins two names with the Chinese list
        // comma.
        View row = shownRow(list.dataBinding.recycler, 2);
        assertEquals("社区慢病随访要点", shownText(row, R.id.tv_good_class_title1));
        assertEquals("陈老师、林老师", shownText(row, R.id.tv_good_class_user1));

        press(row);
        Intent intent = started(list, GoodClassInfoActivity.class);
        // The default of 0 makes a missing extra fail the equality check instead of throwing.
        assertEquals(3, intent.getIntExtra("classId", 0));
        press(list, R.id.group_back);
        // isFinishing is true once finish has been called, and that is all the back control has to
        // do here.
        assertEquals(true, list.isFinishing());
    }
}
