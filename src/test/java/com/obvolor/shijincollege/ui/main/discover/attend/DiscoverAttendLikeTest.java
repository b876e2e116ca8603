package com.obvolor.shijincollege.ui.main.discover.attend;

import static com.obvolor.shijincollege.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.Store.Rec;

/**
 * D2: the following feed (the attend page Discover keeps but never shows, so the test puts it on screen) lists the moment of a
 * user I follow; its like button stores my like.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAttendLikeTest {

    @Test
    public void followedMomentIsListedAndLiked() {
        MainActivity main = TestServer.login("13800009301", "陈医生");
        Store store = TestServer.get().store();
        int me = store.first("user", u -> u.s("cellphone").equals("13800009301")).id();
        int other = store.addUser("13800009302", "abc12345", "孙老师").id();
        store.rows("follow").add(new Rec().with("id", 9301).with("uid", me).with("to_uid", other));
        store.rows("moment").add(new Rec().with("id", 9301).with("uid", other).with("content", "今日门诊小结").with("imgs", "")
                .with("media_type", 1).with("group_id", 0).with("hits", 0).with("create_time", System.currentTimeMillis() / 1000));

        DiscoverAttendFragment feed = main.discoverFragment.discoverAttendFragment;
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        TestServer.waitFor(() -> feed.dataBinding.recycler.getChildCount() > 0);
        View row = feed.dataBinding.recycler.getChildAt(0);
        assertEquals("孙老师", ((TextView) row.findViewById(R.id.tv_list_name)).getText().toString());

        tap(row.findViewById(R.id.img_item_thumbs));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_item_thumbs)).getText().toString());
        TestServer.waitFor(() -> store.first("like", l -> l.s("target").equals("moment") && l.i("tid") == 9301) != null);
        assertEquals(me, store.first("like", l -> l.i("tid") == 9301).i("uid"));
    }
}
