/*
 * Drives the 我的会议 screen end to end against the stub server's store. It logs a user in, makes that
 * user a verified worker, seeds four meetings and one invitation, then reads the titles on the
 * hosted, attended and booked pages in turn. Each page is reached by switching the ViewPager and
 * settling the activity, and its rows are read only once its adapter holds data. Each row title
 * joins the host's truename to the meeting title, so the expected strings depend on the truenames
 * set in the store.
 */
package com.obvolor.shijincollege.ui.meeting.mine;

import static com.obvolor.shijincollege.TestServer.press;
import static com.obvolor.shijincollege.TestServer.started;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.TestServer;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.Store.Rec;

/** H1: Mine › 我的会议 lists the meetings the server holds for the user: hosted, attended and booked. */
@RunWith(RobolectricTestRunner.class)
public class MineMeetingListsTest {

    @Test
    public void listsShowHostedAttendedAndBookedMeetings() {
        Store store = TestServer.get().store();
        MainActivity main = TestServer.login("13800000441", "赵医生");
        int me = UserUtil.getInstance().getUid(), other = store.addUser("13800000442", "abc12345", "张主任").id();
        // The status bean must be loaded before the refetch, because the wait after it calls
        // getIs_worker on the bean directly.
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean() != null);
        // The reviewer passes the user's verification (real names included); the app refetches it as on "checkUser".
        store.first("cert", c -> c.i("uid") == me).with("is_realname", 1).with("is_worker", 1);
        store.first("user", u -> u.id() == me).with("truename", "赵医生");
        store.first("user", u -> u.id() == other).with("truename", "张主任");
        AuthenticationUtil.getAuthenticationInfo();
        TestServer.waitFor(() -> UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() == 1);
        store.rows("meeting").add(new Rec().with("id", 901).with("memberid", me).with("title", "晨会").with("status", 2).with("start_time", "2024-05-01 08:00").with("end_time", "2024-05-01 09:00"));
        store.rows("meeting").add(new Rec().with("id", 902).with("memberid", other).with("title", "读片会").with("status", 0).with("start_time", "2030-05-01 08:00").with("end_time", "2030-05-01 09:00"));
        store.rows("meeting").add(new Rec().with("id", 903).with("memberid", other).with("title", "内部会").with("status", 0).with("start_time", "2030-05-01 08:00").with("end_time", "2030-05-01 09:00"));
        store.rows("meeting").add(new Rec().with("id", 904).with("memberid", me).with("title", "周会").with("status", 0).with("start_time", "2030-05-02 08:00").with("end_time", "2030-05-02 09:00"));
        store.rows("mmember").add(new Rec().with("id", 1).with("meeting_id", 902).with("uid", me).with("invited", 1));

        press(TestServer.openMine(main), R.id.group_meeting_mine);
        MineMeetingActivity mine = Robolectric.buildActivity(MineMeetingActivity.class, started(main, MineMeetingActivity.class)).setup().get();
        assertEquals(List.of("赵医生发起的周会", "赵医生发起的晨会"), titles(mine.hostFragment.getView()));
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestServer.settle(mine);
        assertEquals(List.of("张主任发起的读片会"), titles(mine.attendFragment.getView()));
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(2);
        TestServer.settle(mine);
        assertEquals(List.of("赵医生发起的周会", "张主任发起的读片会"), titles(mine.appointmentFragment.getView()));
    }

    /** The row titles the page's list shows once it has loaded. */
    private static List<String> titles(View page) {
        RecyclerView list = page.findViewById(R.id.recycler);
        // The wait holds until the adapter is set and holds data, so this helper can't check a
        // page that is expected to be empty.
        TestServer.waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i++) {
            TextView title = TestServer.shownRow(list, i).findViewById(R.id.tv_title);
            // Rows without a tv_title view are skipped rather than counted.
            if (title != null) out.add(TestServer.shownText(title, R.id.tv_title));
        }
        return out;
    }
}
