package com.obvolor.shijincollege.ui.home.goodclasslist;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** B2: Discover's "more classes" lists every class with its teacher; a row opens that class. */
@RunWith(RobolectricTestRunner.class)
public class ClassListTest {

    @Test
    public void listsClassesAndOpensOne() {
        MainActivity main = TestServer.login("13800006201", "看课人");
        ArrayList<View> tabs = new ArrayList<>();
        main.discoverFragment.getView().findViewById(R.id.magic_indicator1).findViewsWithText(tabs, "推荐", View.FIND_VIEWS_WITH_TEXT);
        tap(tabs.get(0));
        RecyclerView discover = main.discoverFragment.discoverLiveFragment.getView().findViewById(R.id.recycler);
        discover.measure(0, 0);
        discover.layout(0, 0, 1080, 4000);
        tap(main.discoverFragment.discoverLiveFragment.layoutDiscoverLiveBinding.getRoot().findViewById(R.id.group_class_more));
        GoodClassListActivity list = Robolectric.buildActivity(GoodClassListActivity.class, started(main, GoodClassListActivity.class)).setup().get();
        TestServer.waitFor(() -> list.adapter.getData().size() == 3);
        list.dataBinding.recycler.measure(0, 0);
        list.dataBinding.recycler.layout(0, 0, 1080, 4000);
        View row = list.dataBinding.recycler.getLayoutManager().findViewByPosition(2);
        assertEquals("社区慢病随访要点", ((TextView) row.findViewById(R.id.tv_good_class_title1)).getText().toString());
        assertEquals("陈老师、林老师", ((TextView) row.findViewById(R.id.tv_good_class_user1)).getText().toString());

        tap(row);
        Intent intent = started(list, GoodClassInfoActivity.class);
        assertEquals(3, intent.getIntExtra("classId", 0));
    }
}
