package com.obvolor.shijincollege.ui.user.userhomepage;

import static com.obvolor.shijincollege.TestServer.started;
import static com.obvolor.shijincollege.TestServer.tap;
import static com.obvolor.shijincollege.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubserver.Store;
import stubserver.Store.Rec;

/** A17: Mine › my header opens my home page: my name, follow/fan/friend/favourite counts and only my moments; liking one is stored. */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageTest {

    @Test
    public void showsMyCountsAndMomentsAndStoresALike() {
        Store store = TestServer.get().store();
        int me = store.addUser("13800001701", "abc12345", "吴主页").id();
        int a = store.addUser("13800001702", "abc12345", "甲").id(), b = store.addUser("13800001703", "abc12345", "乙").id();
        store.rows("follow").add(new Rec().with("id", 1701).with("uid", me).with("to_uid", a));
        store.rows("follow").add(new Rec().with("id", 1702).with("uid", a).with("to_uid", me));
        store.rows("follow").add(new Rec().with("id", 1703).with("uid", b).with("to_uid", me));
        store.rows("collect").add(new Rec().with("id", 1701).with("uid", me).with("target", "articles").with("tid", 1));
        long now = System.currentTimeMillis() / 1000;
        List<Rec> moments = store.rows("moment");
        moments.add(new Rec().with("id", 1701).with("uid", me).with("content", "第一条").with("media_type", 1).with("create_time", now - 60));
        moments.add(new Rec().with("id", 1702).with("uid", me).with("content", "今天的门诊").with("media_type", 1).with("create_time", now));
        moments.add(new Rec().with("id", 1703).with("uid", a).with("content", "别人的").with("media_type", 1).with("create_time", now));

        MainActivity main = TestServer.login("13800001701", "吴主页");
        tap(main.findViewById(R.id.group_tab_circle));
        tap(main.mineFragment.getView().findViewById(R.id.group_user));
        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, started(main, UserHomePageActivity.class)).setup().get();
        RecyclerView recycler = home.findViewById(R.id.recycler);
        TestServer.waitFor(() -> home.adapter.getData().size() == 2 && !"".equals(text(home, R.id.tv_fans)));
        assertEquals("吴主页", text(home, R.id.tv_username));
        assertEquals("1", text(home, R.id.tv_follow));
        assertEquals("2", text(home, R.id.tv_fans));
        assertEquals("1", text(home, R.id.tv_friends));
        assertEquals("1", text(home, R.id.tv_favorite));

        // Laid out as a screen would, then tapped at once: a pending list update would leave the row without a position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View first = recycler.getChildAt(0);
        assertEquals("今天的门诊", ((TextView) first.findViewById(R.id.tv_list_content)).getText().toString());
        first.findViewById(R.id.img_item_thumbs).performClick();
        TestServer.waitFor(() -> store.first("like", l -> l.s("target").equals("moment") && l.i("tid") == 1702) != null);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_item_thumbs)).getText().toString());
        assertEquals(me, store.first("like", l -> l.i("tid") == 1702).i("uid"));
    }
}
